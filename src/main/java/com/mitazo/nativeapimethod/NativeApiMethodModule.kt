/*
 * Bridges HTTP streaming into React Native: startStream builds an OkHttp request from the given
 * url, method, headers and body, enqueues it, and forwards the response text to JavaScript as
 * device events (onStreamData, onStreamComplete, onStreamError), each carrying one "chunk" string.
 * Only one call is tracked at a time, in currentCall, and starting a new stream cancels the
 * previous one. cancelStream and invalidate set isCancelled and cancel the call. The callback runs
 * on an OkHttp thread and reads isCancelled and streamId, which are volatile so that writes from
 * the bridge side are seen there.
 */
package com.mitazo.nativeapimethod

import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.mitazo.ai.nativeapimethod.NativeApiMethodSpec
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit

@ReactModule(name = NativeApiMethodModule.NAME)
class NativeApiMethodModule(private val context: ReactApplicationContext) :
  NativeApiMethodSpec(context) {

  // A read timeout of 0 keeps long-lived streams open
  private val client: OkHttpClient = OkHttpClient.Builder()
    .retryOnConnectionFailure(true)
    .readTimeout(0, TimeUnit.MILLISECONDS)
    .build()

  private val TAG = "STREAM_DEBUG"
  private var currentCall: Call? = null

  @Volatile
  private var isCancelled = false

  // Counts startStream calls, so a callback can tell that a newer stream has replaced its own.
  @Volatile
  private var streamId = 0

  override fun initialize() {}

  override fun startStream(
    url: String,
    method: String,
    headers: ReadableMap,
    body: String
  ) {

    Log.d(TAG, "startStream called")

    // Incrementing before the cancel below means the old call's callback, whose id stays fixed,
    // now sees a mismatch and stays silent.
    val id = ++streamId
    // Always cancel previous request
    currentCall?.cancel()
    currentCall = null

    // Reset so that an earlier cancelStream does not stop this stream; the callbacks of older
    // streams are silenced by streamId instead.
    isCancelled = false

    val headerMap = mutableMapOf<String, String>()
    headers.keySetIterator().let {
      while (it.hasNextKey()) {
        val key = it.nextKey()
        // A null value is sent as an empty header value.
        headerMap[key] = headers.getString(key) ?: ""
      }
    }

    val requestBuilder = Request.Builder()
      .url(url)

    headerMap.forEach { (k, v) ->
      requestBuilder.addHeader(k, v)
    }

    // The method is compared case-insensitively: "get" sends GET and ignores body, while "post"
    // becomes POST with body sent as JSON.
    if (method.uppercase() == "GET") {
      requestBuilder.get()
    } else {
      val requestBody = body.toRequestBody("application/json".toMediaTypeOrNull())
      requestBuilder.method(method.uppercase(), requestBody)
    }

    val request = requestBuilder.build()
    val call = client.newCall(request)
    // Stored before enqueue so that a cancelStream arriving at once can still reach the call.
    currentCall = call

    call.enqueue(object : Callback {

      // A replaced stream sends no more events and leaves the newer stream's currentCall alone.
      private fun replaced() = id != streamId

      override fun onFailure(call: Call, e: IOException) {
        if (replaced()) return
        // isCancelled is checked too, since cancelStream sets it before cancelling, so a user
        // cancel reports "cancelled" rather than the exception text.
        if (call.isCanceled() || isCancelled) {
          Log.d(TAG, "Request cancelled")
          sendEvent("onStreamError", "cancelled")
        } else {
          Log.e(TAG, "Stream error", e)
          sendEvent("onStreamError", e.toString())
        }
        currentCall = null
      }

      override fun onResponse(call: Call, response: Response) {
        if (replaced()) return response.close()

        // A 404, for example, emits "HTTP 404"; the body is closed because it is never read.
        if (!response.isSuccessful) {
          response.close()
          sendEvent("onStreamError", "HTTP ${response.code}")
          currentCall = null
          return
        }

        val responseBody = response.body
        if (responseBody == null) {
          sendEvent("onStreamError", "Body null")
          currentCall = null
          return
        }

        // Decodes across reads, so a character split between two reads stays whole.
        val source = InputStreamReader(responseBody.byteStream(), Charsets.UTF_8)
        val buffer = CharArray(1024)

        try {
          Log.d(TAG, "Streaming started")

          // Cancellation is checked both before and after each blocking read, so a chunk that
          // arrives after a cancel is dropped.
          while (!isCancelled && !call.isCanceled()) {
            val read = source.read(buffer)
            if (read == -1) break
            if (isCancelled || call.isCanceled()) break

            // Each read of up to 1024 characters becomes one onStreamData event, so a body of 3000
            // characters gives at least three events.
            val chunk = String(buffer, 0, read)
            sendEvent("onStreamData", chunk)
          }

          // Unless replaced, each response path sends exactly one final event: onStreamComplete or
          // onStreamError.
          if (isCancelled || call.isCanceled()) {
            Log.d(TAG, "Stream cancelled")
            if (!replaced()) sendEvent("onStreamError", "cancelled")
          } else {
            Log.d(TAG, "Stream completed")
            sendEvent("onStreamComplete", "done")
          }

        } catch (e: IOException) {
          // Cancelling during a read shows up here as an IOException, which is reported as
          // "cancelled".
          if (call.isCanceled() || isCancelled) {
            if (!replaced()) sendEvent("onStreamError", "cancelled")
          } else {
            sendEvent("onStreamError", e.toString())
          }
        } finally {
          // Runs on every path after the body is obtained, including exceptions, so the connection
          // is released.
          responseBody.close()
          // Guarded so that an old stream finishing late does not clear the newer stream's call.
          if (!replaced()) currentCall = null
        }
      }
    })
  }

  override fun cancelStream() {
    Log.d(TAG, "cancelStream called")
    // Set before cancel() so the callback classes the resulting failure as a cancellation.
    isCancelled = true
    currentCall?.cancel()
    currentCall = null
  }

  override fun invalidate() {
    // Same teardown as cancelStream, for when the module is destroyed.
    isCancelled = true
    currentCall?.cancel()
    currentCall = null
  }

  /**
   * Every event is a map with the single key "chunk"; completion, for example, sends "done".
   */
  private fun sendEvent(eventName: String, chunk: String) {
    val params = Arguments.createMap()
    params.putString("chunk", chunk)

    context
      .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
      .emit(eventName, params)
  }

  companion object {
    const val NAME = "NativeApiMethod"
  }
}
