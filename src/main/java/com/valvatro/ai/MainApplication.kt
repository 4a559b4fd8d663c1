/*
 * Creates the React host lazily from the autolinked package list plus NativeApiMethodPackage,
 * which is added by hand, and loads React Native when the application starts.
 */
package com.valvatro.ai

import android.app.Application
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeApplicationEntryPoint.loadReactNative
import com.facebook.react.defaults.DefaultReactHost
import com.mitazo.nativeapimethod.NativeApiMethodPackage

class MainApplication : Application(), ReactApplication {

  override val reactHost: ReactHost by lazy {
    val packages =
      PackageList(this).packages.toMutableList().apply {
        add(NativeApiMethodPackage())
      }

    DefaultReactHost.getDefaultReactHost(
      applicationContext,
      packages
    )
  }

  override fun onCreate() {
    super.onCreate()
    loadReactNative(this)
  }
}
