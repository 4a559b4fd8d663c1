/*
 * Each call to getPackages returns a new ArrayList holding only MainReactPackage, so a caller can
 * add its own packages to it without touching the list later calls get.
 */
package com.facebook.react;

import android.app.Application;
import com.facebook.react.shell.MainReactPackage;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The autolinked packages, as React Native's autolinking generates them. The app links no native
 * library besides React Native's core.
 */
public class PackageList {
  public PackageList(Application application) {}

  public ArrayList<ReactPackage> getPackages() {
    return new ArrayList<>(Arrays.<ReactPackage>asList(new MainReactPackage()));
  }
}
