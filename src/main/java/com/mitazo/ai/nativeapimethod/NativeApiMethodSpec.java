/*
 * Abstract React Native bridge module that JavaScript reaches by the NAME string; it fixes the two
 * callable methods, startStream and cancelStream, and leaves both bodies to a subclass.
 */
package com.mitazo.ai.nativeapimethod;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeApiMethodSpec extends ReactContextBaseJavaModule implements TurboModule {
  /**
   * getName returns this value, so JavaScript looks the module up under it.
   */
  public static final String NAME = "NativeApiMethod";

  public NativeApiMethodSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * Both methods return void, so JavaScript gets no direct result from either call.
   */
  @ReactMethod
  public abstract void startStream(String url, String method, ReadableMap headers, String body);
  @ReactMethod
  public abstract void cancelStream();
}
