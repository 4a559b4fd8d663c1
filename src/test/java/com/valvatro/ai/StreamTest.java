/*
 * Runs NativeApiMethod's startStream against a local MockWebServer and reads what it emits from
 * JsSide's queue: any number of onStreamData chunks, then one onStreamComplete or onStreamError.
 * Each test gets a fresh server and module, and @After invalidates the module before shutting the
 * server down. assertStopsMidStream serves both the cancel and the invalidate paths.
 */
package com.valvatro.ai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.JavaOnlyMap;
import com.mitazo.ai.nativeapimethod.NativeApiMethodSpec;
import host.JsSide;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StreamTest {
  private final MockWebServer server = new MockWebServer();
  private JsSide js;
  private NativeApiMethodSpec module;
  private int chunks;

  @Before
  public void startApp() throws Exception {
    server.start(InetAddress.getByName("127.0.0.1"), 0);
    js = new JsSide();
    module = (NativeApiMethodSpec) js.turboModule("NativeApiMethod");
  }

  @After
  public void stopServer() throws Exception {
    module.invalidate();
    server.shutdown();
  }

  private String[] next() throws InterruptedException {
    // Ten seconds bounds every wait, so a module that never emits fails with the message below
    // instead of hanging.
    String[] event = js.events.poll(10, TimeUnit.SECONDS);
    assertNotNull("no event in time", event);
    return event;
  }

  /** Counts and joins the onStreamData chunks; returns the final event, {name, chunk, data}. */
  private String[] untilFinal() throws InterruptedException {
    StringBuilder data = new StringBuilder();
    // chunks is reset on each call, so afterwards it counts only the data events of this one
    // stream.
    chunks = 0;
    for (String[] event = next(); ; event = next()) {
      if (!event[0].equals("onStreamData")) {
        return new String[] {event[0], event[1], data.toString()};
      }
      data.append(event[1]);
      chunks++;
    }
  }

  private static String text(int length) {
    StringBuilder text = new StringBuilder();
    for (int i = 0; i < length; i++) {
      text.append((char) ('a' + i % 26));
    }
    return text.toString();
  }

  private String url(String path) {
    return server.url(path).toString();
  }

  @Test
  public void postStreamsTheAnswerInChunks() throws Exception {
    // 1023 ASCII bytes and then the two-byte é put that character on bytes 1024 and 1025, across
    // the first 1024-byte boundary; the whole answer is 3025 bytes.
    String answer = text(1023) + "\u00e9" + text(2000); // é straddles the first 1024 bytes
    server.enqueue(new MockResponse().setBody(answer));
    String body = "{\"q\":\"" + text(2100) + "\"}";
    // The method is passed as lower-case "post", yet the server must see POST.
    module.startStream(url("/a"), "post",
        JavaOnlyMap.of("Authorization", "Bearer t", "X-Trace", "7"), body);

    assertArrayEquals(new String[] {"onStreamComplete", "done", answer}, untilFinal());
    // 3025 bytes give at least three chunks when each chunk holds at most 1024 bytes, so a body
    // sent in one or two pieces fails here.
    assertTrue(chunks >= 3);

    RecordedRequest request = server.takeRequest();
    assertEquals("POST", request.getMethod());
    assertEquals("Bearer t", request.getHeader("Authorization"));
    assertEquals("7", request.getHeader("X-Trace"));
    assertEquals("application/json; charset=utf-8", request.getHeader("Content-Type"));
    assertEquals(body, request.getBody().readUtf8());
  }

  private void assertStopsMidStream(Consumer<NativeApiMethodSpec> stop) throws Exception {
    // The server sends 1024 bytes every 2 seconds, so after the first chunk the module's read
    // blocks for about 2 seconds; stopping has to end it in under 1 second.
    server.enqueue(new MockResponse().setBody(text(4000)).throttleBody(1024, 2, TimeUnit.SECONDS));
    module.startStream(url("/slow"), "GET", new JavaOnlyMap(), "");
    assertEquals("onStreamData", next()[0]);
    long stopped = System.nanoTime();
    stop.accept(module);
    String[] end = untilFinal(); // chunks read before the stop may still arrive
    assertTrue("the blocked read went on", System.nanoTime() - stopped < 1_000_000_000L);
    assertEquals("onStreamError", end[0]);
    assertEquals("cancelled", end[1]);
    assertNull(js.events.poll(500, TimeUnit.MILLISECONDS));
  }

  @Test
  public void cancelStreamStopsTheStream() throws Exception {
    assertStopsMidStream(NativeApiMethodSpec::cancelStream);
  }

  @Test
  public void invalidateStopsTheStream() throws Exception {
    assertStopsMidStream(NativeApiMethodSpec::invalidate);
  }

  @Test
  public void getSendsNoBodyAndNullHeadersAsEmpty() throws Exception {
    server.enqueue(new MockResponse().setBody("ok"));
    module.startStream(url("/g"), "GET", JavaOnlyMap.of("X-Empty", null), "ignored");
    assertArrayEquals(new String[] {"onStreamComplete", "done", "ok"}, untilFinal());
    RecordedRequest request = server.takeRequest();
    assertEquals("GET", request.getMethod());
    assertEquals(0, request.getBodySize());
    assertEquals("", request.getHeader("X-Empty"));
  }

  @Test
  public void failuresEndWithOnStreamError() throws Exception {
    server.enqueue(new MockResponse().setResponseCode(404).setBody("missing"));
    module.startStream(url("/none"), "GET", new JavaOnlyMap(), "");
    // A 404 ends with the status as the message and no chunks: its body "missing" is never
    // emitted, so the joined data is empty.
    assertArrayEquals(new String[] {"onStreamError", "HTTP 404", ""}, untilFinal());

    String refused = url("/");
    // Once the server is shut down, the same address refuses connections, and the error message
    // begins with the exception's class name.
    server.shutdown();
    module.startStream(refused, "GET", new JavaOnlyMap(), "");
    String[] event = untilFinal();
    assertEquals("onStreamError", event[0]);
    assertTrue(event[1], event[1].startsWith("java.net.ConnectException"));
  }

  @Test
  public void secondStartReplacesTheFirst() throws Exception {
    // The header delay holds the first answer back for a second, so a first stream that went on
    // would later emit "first" and onStreamComplete, which assertStopsMidStream would catch.
    server.enqueue(new MockResponse().setBody("first").setHeadersDelay(1, TimeUnit.SECONDS));
    module.startStream(url("/1"), "GET", new JavaOnlyMap(), "");
    // Waiting for the request means the first stream is connected before the second one starts.
    server.takeRequest();
    assertStopsMidStream(NativeApiMethodSpec::cancelStream); // the first sends nothing more
  }
}
