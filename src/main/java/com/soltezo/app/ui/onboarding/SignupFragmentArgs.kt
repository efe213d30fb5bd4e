/*
 * Holds the signup screen's two navigation arguments and rebuilds them from a Bundle or a
 * SavedStateHandle. Both paths apply the same rules. A missing key becomes "", and a key that is
 * present with a null value throws.
 */
package com.soltezo.app.ui.onboarding

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SignupFragmentArgs(
    val code: String = "",
    val eid: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignupFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any values are read.
            bundle.classLoader = SignupFragmentArgs::class.java.classLoader
            val __code : String
            if (bundle.containsKey("code")) {
                // Only a key that is present with a null value throws here. For example, a bundle
                // without "code" yields "".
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
            return SignupFragmentArgs(__code, __eid)
        }
        
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SignupFragmentArgs {
            // The value is read as nullable, and the null check below rejects null before the
            // non-null constructor is called.
            val __code : String?
            if (savedStateHandle.contains("code")) {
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
            // The !! operators cannot throw here, because every null path above has already thrown
            // or been set to "".
            return SignupFragmentArgs(__code!!, __eid!!)
        }
    }
}
