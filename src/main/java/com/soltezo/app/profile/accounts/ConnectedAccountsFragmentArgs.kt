/*
 * Holds the single navigation argument for the connected-accounts screen and rebuilds it from
 * either a Bundle or a SavedStateHandle. Both factories read the key "action", give an empty
 * string when the key is absent and throw IllegalArgumentException when the key is present but
 * holds null.
 */
package com.soltezo.app.profile.accounts

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConnectedAccountsFragmentArgs(
    val action: String = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectedAccountsFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel its stored values
            // with this class's loader.
            bundle.setClassLoader(ConnectedAccountsFragmentArgs::class.java.classLoader)
            val action =
                if (bundle.containsKey("action")) bundle.getString("action") ?: throw IllegalArgumentException(
                    "Argument \"action\" is marked as non-null but was passed a null value."
                ) else ""
            return ConnectedAccountsFragmentArgs(action)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConnectedAccountsFragmentArgs {
            val action: String = if (savedStateHandle.contains("action")) {
                savedStateHandle.get<String>("action")
                    ?: throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value")
            } else ""
            return ConnectedAccountsFragmentArgs(action)
        }
    }
}
