package com.valvatro.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.shell.MainReactPackage;
import com.mitazo.nativeapimethod.NativeApiMethodModule;
import com.mitazo.nativeapimethod.NativeApiMethodPackage;
import host.JsSide;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AppStartTest {
  @Test
  public void startsMainApplicationAndHandsTheHostTheModule() {
    JsSide js = new JsSide();
    assertTrue(js.getApplicationContext() instanceof MainApplication);
    // onCreate ran loadReactNative, which loads the new architecture.
    assertTrue(DefaultNewArchitectureEntryPoint.getBridgelessEnabled());

    List<ReactPackage> packages = js.packages();
    // Exactly two, in this order: one more package handed to the host changes the count and the
    // indices below.
    assertEquals(2, packages.size());
    assertTrue(packages.get(0) instanceof MainReactPackage);
    assertTrue(packages.get(1) instanceof NativeApiMethodPackage);
    // turboModule returns null when no package lists the name, so a renamed module fails this
    // check instead of throwing.
    assertTrue(js.turboModule("NativeApiMethod") instanceof NativeApiMethodModule);
  }
}
