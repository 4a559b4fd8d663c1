/*
 * Tests build one of these to start the app and then read each emitted event from the queue in
 * order.
 */
package host;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.runtime.ReactHostDelegate;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the app's JavaScript side, which no JavaScript runtime runs on the JVM: a React
 * context whose RCTDeviceEventEmitter prints each event (name and chunk, one line each) and queues
 * it, and the host's part of finding a TurboModule among the packages MainApplication handed to
 * reactHost. ShadowArguments stands in for Arguments' native maps with JavaOnlyMap.
 */
public class JsSide extends BridgeReactContext {
  /** Each event received, as {name, chunk}. */
  public final BlockingQueue<String[]> events = new LinkedBlockingQueue<>();

  public JsSide() {
    super(ReactNativeJvm.start());
  }

  @Override
  public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
    // DeviceEventManagerModule's emitter; BridgeReactContext has one of the same simple name.
    DeviceEventManagerModule.RCTDeviceEventEmitter emitter = (name, data) -> {
      // Only the chunk entry is kept, and data has to be a ReadableMap; React Native's emitter
      // passes the whole payload on to JavaScript.
      String chunk = ((ReadableMap) data).getString("chunk");
      System.out.println(name + " " + chunk);
      events.add(new String[] {name, chunk});
    };
    return type.cast(emitter);
  }

  /** The packages MainApplication handed to reactHost. */
  public List<ReactPackage> packages() {
    ReactApplication app = (ReactApplication) getApplicationContext();
    ReactHostDelegate delegate = ReflectionHelpers.getField(app.getReactHost(), "reactHostDelegate");
    return delegate.getReactPackages();
  }

  /** As React Native's TurboModule manager does: the package that lists the name makes the module. */
  public NativeModule turboModule(String name) {
    for (ReactPackage reactPackage : packages()) {
      if (reactPackage instanceof BaseReactPackage) {
        BaseReactPackage base = (BaseReactPackage) reactPackage;
        ReactModuleInfo info = base.getReactModuleInfoProvider().getReactModuleInfos().get(name);
        if (info != null && info.isTurboModule()) {
          return base.getModule(name, this);
        }
      }
    }
    return null;
  }

  @Implements(Arguments.class)
  public static class ShadowArguments {
    @Implementation
    public static WritableMap createMap() {
      return new JavaOnlyMap();
    }
  }
}
