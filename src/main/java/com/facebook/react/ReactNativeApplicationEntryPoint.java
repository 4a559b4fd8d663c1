/*
 * loadReactNative sets up SoLoader with the merged-library mapping and then loads the new
 * architecture, which AppStartTest checks through getBridgelessEnabled(). An IOException from
 * SoLoader is rethrown unchecked, so callers need no throws clause.
 */
package com.facebook.react;

import android.content.Context;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.soloader.OpenSourceMergedSoMapping;
import com.facebook.soloader.SoLoader;
import java.io.IOException;

/** Loads React Native at app start, as React Native's build plugin generates it (new architecture). */
public class ReactNativeApplicationEntryPoint {
  public static void loadReactNative(Context context) {
    try {
      SoLoader.init(context, OpenSourceMergedSoMapping.INSTANCE);
    } catch (IOException error) {
      throw new RuntimeException(error);
    }
    DefaultNewArchitectureEntryPoint.load();
  }
}
