/*
 * Holds the fragment's isFromDeepLink navigation argument, which fromBundle reads from a Bundle.
 */
package com.soltezo.app.ui.profile.emails

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConnectedEmailsFragmentArgs(val isFromDeepLink: Boolean = true) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectedEmailsFragmentArgs {
            bundle.setClassLoader(ConnectedEmailsFragmentArgs::class.java.classLoader)
            val __isFromDeepLink : Boolean
            if (bundle.containsKey("isFromDeepLink")) {
                __isFromDeepLink = bundle.getBoolean("isFromDeepLink")
            } else {
                // A missing key counts as true, the same as the constructor default, so navigating
                // without arguments behaves like a deep link.
                __isFromDeepLink = true
            }
            return ConnectedEmailsFragmentArgs(__isFromDeepLink)
        }
    }
}
