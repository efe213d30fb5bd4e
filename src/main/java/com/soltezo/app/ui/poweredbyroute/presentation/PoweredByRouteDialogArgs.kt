/*
 * Rebuilds the dialog's three string arguments either from a navigation Bundle or from a
 * SavedStateHandle, and both paths follow one rule. A missing key falls back to the literal text
 * "false". A key that is present but holds null stops construction with an
 * IllegalArgumentException.
 */
package com.soltezo.app.ui.poweredbyroute.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every field defaults to the string "false", not a Boolean, null or empty text, so code testing
 * for an absent value must compare against that exact string.
 */
data class PoweredByRouteDialogArgs(
    val endpoint: String = "false",
    val variantUrl: String = "false",
    val productId: String = "false",
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PoweredByRouteDialogArgs {
            // Sets the class loader once, before any of the three reads, so the Bundle can
            // unparcel its contents using this app's classes.
            bundle.setClassLoader(PoweredByRouteDialogArgs::class.java.classLoader)
            // Present-but-null throws rather than falling back. For example, a Bundle holding
            // endpoint=null fails here, while one without the key yields "false".
            val __endpoint =
                if (bundle.containsKey("endpoint")) {
                    val endpoint = bundle.getString("endpoint")
                    if (endpoint == null) {
                        throw IllegalArgumentException("Argument \"endpoint\" is marked as non-null but was passed a null value.")
                    } else {
                        endpoint
                    }
                } else {
                    "false"
                }
            // Same rule as endpoint. If endpoint throws above, this lookup never runs.
            val __variantUrl =
                if (bundle.containsKey("variantUrl")) {
                    val variantUrl = bundle.getString("variantUrl")
                    if (variantUrl == null) {
                        throw IllegalArgumentException("Argument \"variantUrl\" is marked as non-null but was passed a null value.")
                    } else {
                        variantUrl
                    }
                } else {
                    "false"
                }
            val __productId =
                if (bundle.containsKey("productId")) {
                    val productId = bundle.getString("productId")
                    if (productId == null) {
                        throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
                    } else {
                        productId
                    }
                } else {
                    "false"
                }
            // Arguments are positional, so their order must match the constructor: endpoint,
            // variantUrl, productId.
            return PoweredByRouteDialogArgs(__endpoint, __variantUrl, __productId)
        }

        /**
         * Mirrors fromBundle for a SavedStateHandle, giving a ViewModel the same defaults and the
         * same null checks. There is no class-loader step on this path.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PoweredByRouteDialogArgs {
            val __endpoint =
                if (savedStateHandle.contains("endpoint")) {
                    // contains() is true even for a key stored with a null value, so that case
                    // reaches the throw below instead of the "false" default.
                    val endpoint: String? = savedStateHandle["endpoint"]
                    if (endpoint == null) {
                        throw IllegalArgumentException("Argument \"endpoint\" is marked as non-null but was passed a null value")
                    } else {
                        endpoint
                    }
                } else {
                    "false"
                }
            val __variantUrl =
                if (savedStateHandle.contains("variantUrl")) {
                    val variantUrl: String? = savedStateHandle["variantUrl"]
                    if (variantUrl == null) {
                        throw IllegalArgumentException("Argument \"variantUrl\" is marked as non-null but was passed a null value")
                    } else {
                        variantUrl
                    }
                } else {
                    "false"
                }
            val __productId =
                if (savedStateHandle.contains("productId")) {
                    val productId: String? = savedStateHandle["productId"]
                    if (productId == null) {
                        throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
                    } else {
                        productId
                    }
                } else {
                    "false"
                }
            return PoweredByRouteDialogArgs(__endpoint, __variantUrl, __productId)
        }
    }
}
