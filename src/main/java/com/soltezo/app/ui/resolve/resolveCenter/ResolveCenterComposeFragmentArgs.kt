/*
 * Carries the three navigation arguments of the resolve-center screen and rebuilds them from a
 * Bundle or from a SavedStateHandle. Both factories check keys in the same order: orderId, then
 * merchantId, then openedFrom. orderId falls back to an empty string when its key is absent, while
 * merchantId and openedFrom must be present. A key that is present but holds null throws
 * IllegalArgumentException. Equality, hashing and text output all use the same three fields, so
 * two instances built from equal values compare equal.
 */
package com.soltezo.app.ui.resolve.resolveCenter

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soltezo.app.analytics.events.ScreenViewed
import java.io.Serializable

/**
 * The constructor does no checks of its own; non-null typing alone keeps all three fields set.
 */
class ResolveCenterComposeFragmentArgs(
    val openedFrom: ScreenViewed,
    val merchantId: String,
    val orderId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResolveCenterComposeFragmentArgs {
            // The app's class loader lets the Bundle unparcel app-defined types such as
            // ScreenViewed when bundle.get reads it below.
            bundle.setClassLoader(ResolveCenterComposeFragmentArgs::class.java.classLoader)
            // An absent orderId leaves this empty string; a present key holding null throws
            // instead of defaulting.
            var orderId = ""
            if(bundle.containsKey("orderId")) {
                val value = bundle.getString("orderId")
                if(value == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
                orderId = value
            }
            // Unlike orderId, merchantId has no fallback, and a missing key ends in the exception
            // at the bottom of this method.
            val merchantId: String?
            if(bundle.containsKey("merchantId")) {
                merchantId = bundle.getString("merchantId")
                if(merchantId == null) {
                    throw IllegalArgumentException("Argument \"merchantId\" is marked as non-null but was passed a null value.")
                } else {
                    val openedFrom: ScreenViewed?
                    if(bundle.containsKey("openedFrom")) {
                        // If ScreenViewed is neither Parcelable nor Serializable, the method fails
                        // before reading the value. Otherwise both branches read openedFrom the
                        // same way.
                        if(!Parcelable::class.java.isAssignableFrom(ScreenViewed::class.java)) {
                            if(!Serializable::class.java.isAssignableFrom(ScreenViewed::class.java)) {
                                throw UnsupportedOperationException("${ScreenViewed::class.java.name} must implement Parcelable or Serializable" +
                                            " or must be an Enum.")
                            }
                            // The unchecked cast means a stored value of another type throws
                            // ClassCastException rather than IllegalArgumentException.
                            openedFrom =  bundle.get("openedFrom") as ScreenViewed?
                            if(openedFrom == null) {
                                throw IllegalArgumentException("Argument \"openedFrom\" is marked as non-null but was passed a null value.")
                            } else {
                                return ResolveCenterComposeFragmentArgs(openedFrom, merchantId, orderId)
                            }
                        } else {
                            openedFrom =  bundle.get("openedFrom") as ScreenViewed?
                            if(openedFrom == null) {
                                throw IllegalArgumentException("Argument \"openedFrom\" is marked as non-null but was passed a null value.")
                            } else {
                                return ResolveCenterComposeFragmentArgs(openedFrom, merchantId, orderId)
                            }
                        }
                    } else {
                        // openedFrom is checked only after merchantId passes, so a bundle missing
                        // both keys reports merchantId.
                        throw IllegalArgumentException("Required argument \"openedFrom\" is missing and does not have an android:defaultValue")
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResolveCenterComposeFragmentArgs {
            // Follows the same rules as fromBundle, but presence is tested with contains, so a key
            // explicitly saved as null counts as present and throws.
            var orderId: String = ""
            if(savedStateHandle.contains("orderId")) {
                val value = savedStateHandle.get<Any>("orderId") as String?
                if(value == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
                }
                orderId = value
            }
            val merchantId: String?
            if(savedStateHandle.contains("merchantId")) {
                // The cast to String? means a non-string value under this key throws
                // ClassCastException.
                merchantId = savedStateHandle.get<Any>("merchantId") as String?
                if(merchantId == null) {
                    throw IllegalArgumentException("Argument \"merchantId\" is marked as non-null but was passed a null value")
                }
                val openedFrom: ScreenViewed?
                if(savedStateHandle.contains("openedFrom")) {
                    if(!Parcelable::class.java.isAssignableFrom(ScreenViewed::class.java)) {
                        if(!Serializable::class.java.isAssignableFrom(ScreenViewed::class.java)) {
                            throw UnsupportedOperationException("${ScreenViewed::class.java.name} must implement Parcelable or Serializable" +
                                        " or must be an Enum.")
                        }
                        // The ScreenViewed type check and this read mirror fromBundle, so the same
                        // cast failure applies.
                        openedFrom = savedStateHandle.get<Any>("openedFrom") as ScreenViewed?
                        if(openedFrom == null) {
                            throw IllegalArgumentException("Argument \"openedFrom\" is marked as non-null but was passed a null value")
                        } else {
                            return ResolveCenterComposeFragmentArgs(openedFrom, merchantId, orderId)
                        }
                    } else {
                        openedFrom = savedStateHandle.get<Any>("openedFrom") as ScreenViewed?
                        if(openedFrom == null) {
                            throw IllegalArgumentException("Argument \"openedFrom\" is marked as non-null but was passed a null value")
                        } else {
                            return ResolveCenterComposeFragmentArgs(openedFrom, merchantId, orderId)
                        }
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"openedFrom\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
            }
        }
    }

    /**
     * Comparison order only affects which mismatch returns first; the result depends on all three
     * fields.
     */
    public override fun equals(other: Any?): Boolean {
        if(this === other) {
            return true
        } else if(other !is ResolveCenterComposeFragmentArgs) {
            return false
        } else if(this.merchantId != other.merchantId) {
            return false
        } else if(this.openedFrom != other.openedFrom) {
            return false
        } else if(this.orderId != other.orderId) {
            return false
        } else {
            return true
        }
    }

    public override fun hashCode(): Int {
        // The fields are folded in with multiplier 31, giving ((h(merchantId) * 31) +
        // h(openedFrom)) * 31 + h(orderId). This uses the same fields as equals, so equal
        // instances hash alike.
        var result: Int = this.merchantId.hashCode()
        result = 31 * result + openedFrom.hashCode()
        result = 31 * result + orderId.hashCode()
        return result
    }

    public override fun toString(): String {
        // Prints the values unmasked, including both IDs.
        return "ResolveCenterComposeFragmentArgs(merchantId=${this.merchantId}, openedFrom=${this.openedFrom}, orderId=${this.orderId})"
    }
}
