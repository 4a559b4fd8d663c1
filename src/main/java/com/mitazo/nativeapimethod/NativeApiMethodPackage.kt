/*
 * A host finds the module by name in the map from getReactModuleInfoProvider and then asks
 * getModule for it. Each matching call to getModule builds a new NativeApiMethodModule.
 */
package com.mitazo.nativeapimethod

import com.facebook.react.BaseReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider

/** Hands the React host [NativeApiMethodModule] under its JavaScript name, as a TurboModule. */
class NativeApiMethodPackage : BaseReactPackage() {

  /**
   * Any name other than NativeApiMethodModule.NAME gives null, so the host moves on to the next
   * package.
   */
  override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? =
    if (name == NativeApiMethodModule.NAME) NativeApiMethodModule(reactContext) else null

  override fun getReactModuleInfoProvider() = ReactModuleInfoProvider {
    mapOf(
      NativeApiMethodModule.NAME to ReactModuleInfo(
        NativeApiMethodModule.NAME,
        NativeApiMethodModule::class.java.name,
        false, // canOverrideExistingModule
        false, // needsEagerInit
        false, // isCxxModule
        true // isTurboModule
      )
    )
  }
}
