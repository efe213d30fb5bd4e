/*
 * Reads the merchant-and-order info screen's arguments from either a Bundle or a SavedStateHandle,
 * and both paths apply the same rules. screenType is required and must not be null.
 * statusIssueText falls back to an empty string when its key is absent, but is rejected if the key
 * is present with a null value. A missing or null argument throws IllegalArgumentException, and an
 * argument type that is neither Parcelable nor Serializable throws UnsupportedOperationException.
 */
package com.soltezo.app.ui.resolve

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

/**
 * The empty-string default here matches the fallback both parsers use, so a missing key and an
 * explicit empty string produce equal objects.
 */
data class ResolveMerchantAndOrderInfoFragmentArgs(
    val screenType: MerchantOrderInfoScreenType,
    val statusIssueText: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        @SuppressWarnings("CyclomaticComplexMethod", "DEPRECATION", "LongMethod")
        fun fromBundle(bundle: Bundle): ResolveMerchantAndOrderInfoFragmentArgs {
            // Points the bundle at this app's class loader so the custom screenType value can be
            // rebuilt from its stored form.
            bundle.setClassLoader(ResolveMerchantAndOrderInfoFragmentArgs::class.java.classLoader)
            val screenType : MerchantOrderInfoScreenType?
            if (bundle.containsKey("screenType")) {
                // The check runs on the class itself, not on the value. A Kotlin enum extends
                // java.lang.Enum, which is Serializable, so an enum type passes.
                if (Parcelable::class.java.isAssignableFrom(MerchantOrderInfoScreenType::class.java) || Serializable::class.java.isAssignableFrom(MerchantOrderInfoScreenType::class.java)) {
                    // The untyped, deprecated getter is why DEPRECATION is suppressed. If the key
                    // holds a value of another type, this cast throws ClassCastException.
                    screenType = bundle.get("screenType") as MerchantOrderInfoScreenType?
                    if (screenType == null) {
                        throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(MerchantOrderInfoScreenType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue")
            }
            val statusIssueText : String?
            if (bundle.containsKey("statusIssueText")) {
                // Bundle's typed getter returns null both for a stored null and for a non-String
                // value, so either case is rejected below.
                statusIssueText = bundle.getString("statusIssueText")
                if (statusIssueText == null) {
                    throw IllegalArgumentException("Argument \"statusIssueText\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key becomes an empty string, so callers cannot tell "not passed" from
                // "passed empty".
                statusIssueText = ""
            }
            return ResolveMerchantAndOrderInfoFragmentArgs(screenType, statusIssueText)
        }

        @JvmStatic
        @SuppressWarnings("CyclomaticComplexMethod", "LongMethod")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResolveMerchantAndOrderInfoFragmentArgs {
            val screenType : MerchantOrderInfoScreenType?
            if (savedStateHandle.contains("screenType")) {
                if (Parcelable::class.java.isAssignableFrom(MerchantOrderInfoScreenType::class.java) || Serializable::class.java.isAssignableFrom(MerchantOrderInfoScreenType::class.java)) {
                    screenType = savedStateHandle.get<MerchantOrderInfoScreenType?>("screenType")
                    if (screenType == null) {
                        throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(MerchantOrderInfoScreenType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue")
            }
            val statusIssueText : String?
            if (savedStateHandle.contains("statusIssueText")) {
                statusIssueText = savedStateHandle["statusIssueText"]
                if (statusIssueText == null) {
                    throw IllegalArgumentException("Argument \"statusIssueText\" is marked as non-null but was passed a null value")
                }
            } else {
                statusIssueText = ""
            }
            return ResolveMerchantAndOrderInfoFragmentArgs(screenType, statusIssueText)
        }
    }
}
