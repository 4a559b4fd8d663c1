/*
 * JsSide's constructor calls start() and builds its context on the Application it returns, so
 * every test and StartApp reach the app through it.
 */
package host;

import android.app.Application;
import com.facebook.jni.HybridData;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsForTests;
import com.facebook.react.runtime.hermes.HermesInstance;
import com.facebook.soloader.NativeLoaderToSoLoaderDelegate;
import com.facebook.soloader.SoLoader;
import com.facebook.soloader.nativeloader.NativeLoader;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for React Native's native runtime (Hermes, JSI and its .so libraries), which is built
 * for Android devices and does not load on a JVM. It sets React Native's own JVM switches, and its
 * shadows give the native halves of HermesInstance and ComponentFactory empty HybridData, so that
 * MainApplication.onCreate and reactHost run for real. robolectric.properties registers the shadows
 * and instruments com.facebook.react.soloader and DefaultComponentsRegistry (native methods no-op).
 * Test classes that use it carry @LazyApplication(LazyLoad.ON).
 */
public final class ReactNativeJvm {
  private ReactNativeJvm() {}

  /** Sets the switches, then has Robolectric start the application from the manifest. */
  public static Application start() {
    SoLoader.setInTestMode();
    NativeLoader.initIfUninitialized(new NativeLoaderToSoLoaderDelegate());
    ReactNativeFeatureFlagsForTests.INSTANCE.setUp();
    return RuntimeEnvironment.getApplication();
  }

  @Implements(HermesInstance.class)
  public static class ShadowHermesInstance {
    @Implementation
    protected static HybridData initHybrid(boolean allocInOldGenBeforeTTI) {
      return new HybridData();
    }
  }

  @Implements(ComponentFactory.class)
  public static class ShadowComponentFactory {
    @Implementation
    protected static HybridData initHybrid() {
      return new HybridData();
    }
  }
}
