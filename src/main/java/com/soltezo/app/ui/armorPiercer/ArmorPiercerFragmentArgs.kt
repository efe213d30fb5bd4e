/*
 * Builds ArmorPiercerFragmentArgs from navigation arguments stored either in a Bundle or in a
 * SavedStateHandle, reading six keys named after the properties. Both readers apply the same rule
 * to each key. A missing key yields the constructor's default. A key that is present but holds
 * null throws IllegalArgumentException, with two exceptions: email accepts null, and
 * fromOnboarding read from a Bundle becomes false. Each key is read on its own, so key order does
 * not matter, and the collected values are passed to the constructor by position.
 */
package com.soltezo.app.ui.armorPiercer

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soltezo.app.analytics.events.CustomOpenedFromValues
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import java.io.Serializable

/**
 * Each default here must match the fallback in both readers, so changing one default means
 * repeating the change in fromBundle and fromSavedStateHandle.
 */
data class ArmorPiercerFragmentArgs(
        val orderId: String = "",
        val openedFrom: CustomOpenedFromValues = CustomOpenedFromValues.UNKNOWN,
        val email: String? = null,
        val fromOnboarding: Boolean = false,
        val openVariableOnboarding: OpenVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN,
        val openedFromString: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArmorPiercerFragmentArgs {
            // This is set before any read so that Parcelable or Serializable values are
            // unmarshalled with this class's loader. Without it, those values might fail to
            // resolve their classes.
            bundle.classLoader = ArmorPiercerFragmentArgs::class.java.classLoader
            val __orderId : String
            if (bundle.containsKey("orderId")) {
                // getString returns null both when the key maps to null and when it maps to a
                // non-String value, so either case throws here.
                __orderId = bundle.getString("orderId") ?:
                        throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            } else {
                // Because every missing key falls back to its constructor default, an empty Bundle
                // produces the same object as ArmorPiercerFragmentArgs().
                __orderId = ""
            }
            val __openedFrom : CustomOpenedFromValues
            if (bundle.containsKey("openedFrom")) {
                // This check passes for any Parcelable or Serializable type, which includes every
                // Kotlin enum. For any other type it throws before the bundle is read.
                if (Parcelable::class.java.isAssignableFrom(CustomOpenedFromValues::class.java) ||
                        Serializable::class.java.isAssignableFrom(CustomOpenedFromValues::class.java)) {
                    // A stored value of some other type fails this cast with ClassCastException
                    // rather than IllegalArgumentException.
                    __openedFrom = bundle.get("openedFrom") as CustomOpenedFromValues? ?:
                            throw IllegalArgumentException("Argument \"openedFrom\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(CustomOpenedFromValues::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __openedFrom = CustomOpenedFromValues.UNKNOWN
            }
            val __email : String?
            if (bundle.containsKey("email")) {
                // Unlike the other strings, a present key holding null is kept as null here.
                __email = bundle.getString("email")
            } else {
                __email = null
            }
            val __fromOnboarding : Boolean
            if (bundle.containsKey("fromOnboarding")) {
                // getBoolean returns false for a null or non-Boolean value. For example, a Bundle
                // with fromOnboarding mapped to null yields false here, while fromSavedStateHandle
                // throws for the same input.
                __fromOnboarding = bundle.getBoolean("fromOnboarding")
            } else {
                __fromOnboarding = false
            }
            val __openVariableOnboarding : OpenVariableOnboardingOption
            if (bundle.containsKey("openVariableOnboarding")) {
                if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java) ||
                        Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                    __openVariableOnboarding = bundle.get("openVariableOnboarding") as OpenVariableOnboardingOption? ?:
                            throw IllegalArgumentException("Argument \"openVariableOnboarding\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(OpenVariableOnboardingOption::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __openVariableOnboarding = OpenVariableOnboardingOption.DONT_OPEN
            }
            val __openedFromString : String
            if (bundle.containsKey("openedFromString")) {
                __openedFromString = bundle.getString("openedFromString") ?:
                        throw IllegalArgumentException("Argument \"openedFromString\" is marked as non-null but was passed a null value.")
            } else {
                __openedFromString = ""
            }
            // The arguments are positional and must follow the constructor's parameter order.
            return ArmorPiercerFragmentArgs(__orderId, __openedFrom, __email, __fromOnboarding,
                    __openVariableOnboarding, __openedFromString)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ArmorPiercerFragmentArgs {
            val __orderId : String?
            if (savedStateHandle.contains("orderId")) {
                // contains is true even when the stored value is null, which is why the null check
                // follows.
                __orderId = savedStateHandle["orderId"]
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
                }
            } else {
                __orderId = ""
            }
            val __openedFrom : CustomOpenedFromValues?
            if (savedStateHandle.contains("openedFrom")) {
                if (Parcelable::class.java.isAssignableFrom(CustomOpenedFromValues::class.java) ||
                        Serializable::class.java.isAssignableFrom(CustomOpenedFromValues::class.java)) {
                    // The same type gate as in fromBundle runs before the handle value is read.
                    __openedFrom = savedStateHandle["openedFrom"]
                    if (__openedFrom == null) {
                        throw IllegalArgumentException("Argument \"openedFrom\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(CustomOpenedFromValues::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __openedFrom = CustomOpenedFromValues.UNKNOWN
            }
            val __email : String?
            if (savedStateHandle.contains("email")) {
                __email = savedStateHandle["email"]
            } else {
                __email = null
            }
            val __fromOnboarding : Boolean?
            if (savedStateHandle.contains("fromOnboarding")) {
                // The Boolean? local lets a stored null be detected, which the Bundle path cannot
                // do.
                __fromOnboarding = savedStateHandle["fromOnboarding"]
                if (__fromOnboarding == null) {
                    throw IllegalArgumentException("Argument \"fromOnboarding\" of type boolean does not support null values")
                }
            } else {
                __fromOnboarding = false
            }
            val __openVariableOnboarding : OpenVariableOnboardingOption?
            if (savedStateHandle.contains("openVariableOnboarding")) {
                if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java) ||
                        Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                    __openVariableOnboarding = savedStateHandle["openVariableOnboarding"]
                    if (__openVariableOnboarding == null) {
                        throw IllegalArgumentException("Argument \"openVariableOnboarding\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(OpenVariableOnboardingOption::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __openVariableOnboarding = OpenVariableOnboardingOption.DONT_OPEN
            }
            val __openedFromString : String?
            if (savedStateHandle.contains("openedFromString")) {
                __openedFromString = savedStateHandle["openedFromString"]
                if (__openedFromString == null) {
                    throw IllegalArgumentException("Argument \"openedFromString\" is marked as non-null but was passed a null value")
                }
            } else {
                __openedFromString = ""
            }
            // The null checks above smart-cast the nullable locals, so they can be passed as
            // non-null constructor arguments.
            return ArmorPiercerFragmentArgs(__orderId, __openedFrom, __email, __fromOnboarding, __openVariableOnboarding, __openedFromString)
        }
    }
}
