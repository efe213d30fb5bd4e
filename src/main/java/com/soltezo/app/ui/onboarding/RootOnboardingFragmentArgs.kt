/*
 * Rebuilds the onboarding fragment's five string arguments from either a Bundle or a
 * SavedStateHandle. Both factories apply the same rule to each key: a missing key yields the empty
 * default, a key present with a null value throws IllegalArgumentException, and any other value is
 * used as is. The defaults match the constructor's, so both sources give equal objects for the
 * same input.
 */
package com.soltezo.app.ui.onboarding

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every property defaults to empty, so RootOnboardingFragmentArgs() equals the result of parsing a
 * bundle that holds none of these keys.
 */
data class RootOnboardingFragmentArgs(
  val code: String = "",
  val eid: String = "",
  val personalEmailKey: String = "",
  val personalOrderId: String = "",
  val personalMerchantName: String = ""
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RootOnboardingFragmentArgs {
      // The class loader is set before any read so that unparcelling the bundle's contents uses
      // this class's loader.
      bundle.setClassLoader(RootOnboardingFragmentArgs::class.java.classLoader)
      val __code : String
      // containsKey is checked first because getString returns null both for a missing key and for
      // a stored null. For example, a bundle without code gives an empty code, while a bundle that
      // maps code to null throws.
      if (bundle.containsKey("code")) {
        __code = bundle.getString("code") ?: throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
      } else {
        __code = ""
      }
      val __eid : String
      if (bundle.containsKey("eid")) {
        __eid = bundle.getString("eid") ?: throw IllegalArgumentException("Argument \"eid\" is marked as non-null but was passed a null value.")
      } else {
        __eid = ""
      }
      val __personalEmailKey : String
      if (bundle.containsKey("personalEmailKey")) {
        __personalEmailKey = bundle.getString("personalEmailKey") ?: throw IllegalArgumentException("Argument \"personalEmailKey\" is marked as non-null but was passed a null value.")
      } else {
        __personalEmailKey = ""
      }
      val __personalOrderId : String
      if (bundle.containsKey("personalOrderId")) {
        __personalOrderId = bundle.getString("personalOrderId") ?: throw IllegalArgumentException("Argument \"personalOrderId\" is marked as non-null but was passed a null value.")
      } else {
        __personalOrderId = ""
      }
      val __personalMerchantName : String
      if (bundle.containsKey("personalMerchantName")) {
        __personalMerchantName = bundle.getString("personalMerchantName") ?: throw IllegalArgumentException("Argument \"personalMerchantName\" is marked as non-null but was passed a null value.")
      } else {
        __personalMerchantName = ""
      }
      // The arguments are positional, so their order must match the constructor: code, eid,
      // personalEmailKey, personalOrderId, personalMerchantName.
      return RootOnboardingFragmentArgs(__code, __eid, __personalEmailKey, __personalOrderId, __personalMerchantName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RootOnboardingFragmentArgs {
      // This is declared nullable because the handle's getter can return null; the explicit check
      // below rejects that case before the value is used.
      val __code : String?
      if (savedStateHandle.contains("code")) {
        // contains is tested first so that a key stored with null is told apart from a key that
        // was never set, as with the bundle.
        __code = savedStateHandle["code"]
        if (__code == null) {
          throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value")
        }
      } else {
        __code = ""
      }
      val __eid : String?
      if (savedStateHandle.contains("eid")) {
        __eid = savedStateHandle["eid"]
        if (__eid == null) {
          throw IllegalArgumentException("Argument \"eid\" is marked as non-null but was passed a null value")
        }
      } else {
        __eid = ""
      }
      val __personalEmailKey : String?
      if (savedStateHandle.contains("personalEmailKey")) {
        __personalEmailKey = savedStateHandle["personalEmailKey"]
        if (__personalEmailKey == null) {
          throw IllegalArgumentException("Argument \"personalEmailKey\" is marked as non-null but was passed a null value")
        }
      } else {
        __personalEmailKey = ""
      }
      val __personalOrderId : String?
      if (savedStateHandle.contains("personalOrderId")) {
        __personalOrderId = savedStateHandle["personalOrderId"]
        if (__personalOrderId == null) {
          throw IllegalArgumentException("Argument \"personalOrderId\" is marked as non-null but was passed a null value")
        }
      } else {
        __personalOrderId = ""
      }
      val __personalMerchantName : String?
      if (savedStateHandle.contains("personalMerchantName")) {
        __personalMerchantName = savedStateHandle["personalMerchantName"]
        if (__personalMerchantName == null) {
          throw IllegalArgumentException("Argument \"personalMerchantName\" is marked as non-null but was passed a null value")
        }
      } else {
        __personalMerchantName = ""
      }
      // Each value has either passed its null check or taken the default, so all five are smart
      // cast to String here.
      return RootOnboardingFragmentArgs(__code, __eid, __personalEmailKey, __personalOrderId,
          __personalMerchantName)
    }
  }
}
