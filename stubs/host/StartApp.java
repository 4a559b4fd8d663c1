/*
 * Polling every 10 ms lets cancel and invalidate fire on time while no event arrives. Each fires
 * at most once, because its deadline is then set to Long.MAX_VALUE.
 */
package host;

import com.facebook.react.bridge.JavaOnlyMap;
import com.mitazo.ai.nativeapimethod.NativeApiMethodSpec;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Starts the app as the JavaScript side would use it (see README): Robolectric starts
 * MainApplication, the JavaScript side's stand-in gets NativeApiMethod from the host and calls
 * startStream with -Durl, -Dmethod, -Dheaders (a JSON object) and -Dbody, then prints each event
 * until the final one. -DcancelAfterMs calls cancelStream(); a stream still running after
 * -DinvalidateAfterSeconds (60) is torn down with invalidate(). Not a test: `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StartApp {
  @Test
  public void start() throws Exception {
    JsSide js = new JsSide();
    NativeApiMethodSpec module = (NativeApiMethodSpec) js.turboModule(NativeApiMethodSpec.NAME);
    JSONObject json = new JSONObject(System.getProperty("headers", "{}"));
    JavaOnlyMap headers = new JavaOnlyMap();
    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
      String key = keys.next();
      headers.putString(key, json.isNull(key) ? null : json.getString(key));
    }
    long start = System.currentTimeMillis();
    Long cancelAfterMs = Long.getLong("cancelAfterMs");
    long cancelAt = cancelAfterMs == null ? Long.MAX_VALUE : start + cancelAfterMs;
    long invalidateAt = start + 1000 * Long.getLong("invalidateAfterSeconds", 60);
    module.startStream(System.getProperty("url"), System.getProperty("method", "GET"), headers,
        System.getProperty("body", ""));
    String[] event;
    do {
      event = js.events.poll(10, TimeUnit.MILLISECONDS);
      long now = System.currentTimeMillis();
      if (now >= cancelAt) {
        module.cancelStream();
        cancelAt = Long.MAX_VALUE;
      }
      if (now >= invalidateAt) {
        module.invalidate();
        invalidateAt = Long.MAX_VALUE;
      }
    } while (event == null || event[0].equals("onStreamData"));
  }
}
