/*
 * Holds the arguments for the order menu screen and rebuilds them either from a navigation Bundle
 * or from a SavedStateHandle. Both factories walk the same keys and apply the same rules. orderId,
 * merchantName, merchantId, openedFrom and nickname must be present, while the flags and
 * shipmentId fall back to defaults when absent. nickname is the one required key whose value may
 * be null. Any broken rule ends the call with an exception before the constructor runs, so callers
 * never get a partly filled object. The two factories must be changed together, or a key or
 * default edited in only one makes restored state disagree with the first navigation.
 */
package com.soltezo.app.ui.orderInfo

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soltezo.app.analytics.events.ScreenViewed
import java.io.Serializable

/**
 * Both factories pass values positionally in this property order, which differs from the order in
 * which fromBundle reads keys, so adding a property means updating both return calls.
 */
data class OrderMenuFragmentArgs(
    val orderId: String,
    val merchantName: String,
    val merchantId: String,
    val openedFrom: ScreenViewed,
    val nickname: String?,
    val isMarkAsDeliveredVisible: Boolean,
    val isDeleteVisible: Boolean,
    val isSharedOrder: Boolean,
    val isRouteInsured: Boolean,
    val shipmentId: String,
    val isShowOnMapOption: Boolean,
    val isDelivered: Boolean,
    val isHomeDelivery: Boolean,
) : NavArgs {
    companion object {
        /**
         * Each key is checked with containsKey first, so a missing key can be told apart from a
         * key stored with a null value; a missing required key and a null value for a non-null
         * property both raise IllegalArgumentException.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderMenuFragmentArgs {
            // Sets the class loader before any read so that app-defined Parcelable values such as
            // openedFrom can be unmarshalled, since a Bundle otherwise may not find the app's
            // classes.
            bundle.setClassLoader(OrderMenuFragmentArgs::class.java.classLoader)
            // Example: a Bundle mapping orderId to null fails with the non-null message below,
            // while a Bundle without the key fails in the else branch with the missing-argument
            // message.
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __merchantName : String?
            if (bundle.containsKey("merchantName")) {
                __merchantName = bundle.getString("merchantName")
                if (__merchantName == null) {
                    throw IllegalArgumentException("Argument \"merchantName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"merchantName\" is missing and does not have an android:defaultValue")
            }
            val __merchantId : String?
            if (bundle.containsKey("merchantId")) {
                __merchantId = bundle.getString("merchantId")
                if (__merchantId == null) {
                    throw IllegalArgumentException("Argument \"merchantId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
            }
            // Flags use Bundle.getBoolean, which returns a primitive, so there is no null to
            // check; an absent key takes the default in the else branch.
            val __isMarkAsDeliveredVisible : Boolean
            if (bundle.containsKey("isMarkAsDeliveredVisible")) {
                __isMarkAsDeliveredVisible = bundle.getBoolean("isMarkAsDeliveredVisible")
            } else {
                __isMarkAsDeliveredVisible = false
            }
            val __isDeleteVisible : Boolean
            if (bundle.containsKey("isDeleteVisible")) {
                __isDeleteVisible = bundle.getBoolean("isDeleteVisible")
            } else {
                // isDeleteVisible is the only flag that defaults to true: a Bundle without it
                // yields true, while every other missing flag comes out false.
                __isDeleteVisible = true
            }
            val __isSharedOrder : Boolean
            if (bundle.containsKey("isSharedOrder")) {
                __isSharedOrder = bundle.getBoolean("isSharedOrder")
            } else {
                __isSharedOrder = false
            }
            val __isRouteInsured : Boolean
            if (bundle.containsKey("isRouteInsured")) {
                __isRouteInsured = bundle.getBoolean("isRouteInsured")
            } else {
                __isRouteInsured = false
            }
            val __openedFrom : ScreenViewed?
            if (bundle.containsKey("openedFrom")) {
                // This tests the declared ScreenViewed class, not the stored value, so its outcome
                // depends only on how that type is declared; if it were neither Parcelable nor
                // Serializable, every call with the key present would throw
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ScreenViewed::class.java) ||
                            Serializable::class.java.isAssignableFrom(ScreenViewed::class.java)) {
                    // The cast throws ClassCastException if the key holds a non-null value of
                    // another type, before the null check below runs.
                    __openedFrom = bundle.get("openedFrom") as ScreenViewed?
                } else {
                    throw UnsupportedOperationException("${ScreenViewed::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__openedFrom == null) {
                    throw IllegalArgumentException("Argument \"openedFrom\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"openedFrom\" is missing and does not have an android:defaultValue")
            }
            val __shipmentId : String
            if (bundle.containsKey("shipmentId")) {
                // A present shipmentId must be non-null, but an absent one is allowed and becomes
                // an empty string, unlike orderId and merchantId, which have no default.
                __shipmentId = bundle.getString("shipmentId")
                    ?: throw IllegalArgumentException("Argument \"shipmentId\" is marked as non-null but was passed a null value.")
            } else {
                __shipmentId = ""
            }
            val __isShowOnMapOption : Boolean
            if (bundle.containsKey("isShowOnMapOption")) {
                __isShowOnMapOption = bundle.getBoolean("isShowOnMapOption")
            } else {
                __isShowOnMapOption = false
            }
            val __isDelivered : Boolean
            if (bundle.containsKey("isDelivered")) {
                __isDelivered = bundle.getBoolean("isDelivered")
            } else {
                __isDelivered = false
            }
            val __isHomeDelivery : Boolean
            if (bundle.containsKey("isHomeDelivery")) {
                __isHomeDelivery = bundle.getBoolean("isHomeDelivery")
            } else {
                __isHomeDelivery = false
            }
            // nickname is required as a key but may hold null: a Bundle mapping nickname to null
            // yields a null nickname, while a Bundle without the key throws.
            val __nickname : String?
            if (bundle.containsKey("nickname")) {
                __nickname = bundle.getString("nickname")
            } else {
                throw IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue")
            }
            // Values go in positionally in constructor order, so openedFrom and nickname must stay
            // between merchantId and the flags.
            return OrderMenuFragmentArgs(__orderId, __merchantName, __merchantId,
                        __openedFrom, __nickname, __isMarkAsDeliveredVisible, __isDeleteVisible,
                        __isSharedOrder, __isRouteInsured, __shipmentId, __isShowOnMapOption,
                        __isDelivered, __isHomeDelivery)
        }

        /**
         * Mirrors fromBundle for a SavedStateHandle, which has no typed getters; every value comes
         * through the generic get, so the flags are read as nullable Boolean and checked for null
         * explicitly.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderMenuFragmentArgs {
            val __orderId : String?
            if (savedStateHandle.contains("orderId")) {
                __orderId = savedStateHandle["orderId"]
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __merchantName : String?
            if (savedStateHandle.contains("merchantName")) {
                __merchantName = savedStateHandle["merchantName"]
                if (__merchantName == null) {
                    throw IllegalArgumentException("Argument \"merchantName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"merchantName\" is missing and does not have an android:defaultValue")
            }
            val __merchantId : String?
            if (savedStateHandle.contains("merchantId")) {
                __merchantId = savedStateHandle["merchantId"]
                if (__merchantId == null) {
                    throw IllegalArgumentException("Argument \"merchantId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
            }
            // Example of how the factories differ: a flag key stored with null makes this path
            // throw, while Bundle.getBoolean in fromBundle returns the default false for the same
            // null.
            val __isMarkAsDeliveredVisible : Boolean?
            if (savedStateHandle.contains("isMarkAsDeliveredVisible")) {
                __isMarkAsDeliveredVisible = savedStateHandle["isMarkAsDeliveredVisible"]
                if (__isMarkAsDeliveredVisible == null) {
                    throw IllegalArgumentException("Argument \"isMarkAsDeliveredVisible\" of type boolean does not support null values")
                }
            } else {
                __isMarkAsDeliveredVisible = false
            }
            val __isDeleteVisible : Boolean?
            if (savedStateHandle.contains("isDeleteVisible")) {
                __isDeleteVisible = savedStateHandle["isDeleteVisible"]
                if (__isDeleteVisible == null) {
                    throw IllegalArgumentException("Argument \"isDeleteVisible\" of type boolean does not support null values")
                }
            } else {
                // The defaults match fromBundle, with isDeleteVisible again true when absent, so
                // restored arguments match those first built from a Bundle.
                __isDeleteVisible = true
            }
            val __isSharedOrder : Boolean?
            if (savedStateHandle.contains("isSharedOrder")) {
                __isSharedOrder = savedStateHandle["isSharedOrder"]
                if (__isSharedOrder == null) {
                    throw IllegalArgumentException("Argument \"isSharedOrder\" of type boolean does not support null values")
                }
            } else {
                __isSharedOrder = false
            }
            val __isRouteInsured : Boolean?
            if (savedStateHandle.contains("isRouteInsured")) {
                __isRouteInsured = savedStateHandle["isRouteInsured"]
                if (__isRouteInsured == null) {
                    throw IllegalArgumentException("Argument \"isRouteInsured\" of type boolean does not support null values")
                }
            } else {
                __isRouteInsured = false
            }
            val __openedFrom : ScreenViewed?
            if (savedStateHandle.contains("openedFrom")) {
                // This is the same declared-type check as in fromBundle; the stored value itself
                // is not inspected until the null check below.
                if (Parcelable::class.java.isAssignableFrom(ScreenViewed::class.java) ||
                            Serializable::class.java.isAssignableFrom(ScreenViewed::class.java)) {
                    __openedFrom = savedStateHandle["openedFrom"]
                } else {
                    throw UnsupportedOperationException("${ScreenViewed::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__openedFrom == null) {
                    throw IllegalArgumentException("Argument \"openedFrom\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"openedFrom\" is missing and does not have an android:defaultValue")
            }
            // shipmentId goes into a nullable local and is checked afterwards, but the rule
            // matches fromBundle: a stored null throws and an absent key gives an empty string.
            val __shipmentId : String?
            if (savedStateHandle.contains("shipmentId")) {
                __shipmentId = savedStateHandle["shipmentId"]
                if (__shipmentId == null) {
                    throw IllegalArgumentException("Argument \"shipmentId\" is marked as non-null but was passed a null value")
                }
            } else {
                __shipmentId = ""
            }
            val __isShowOnMapOption : Boolean?
            if (savedStateHandle.contains("isShowOnMapOption")) {
                __isShowOnMapOption = savedStateHandle["isShowOnMapOption"]
                if (__isShowOnMapOption == null) {
                    throw IllegalArgumentException("Argument \"isShowOnMapOption\" of type boolean does not support null values")
                }
            } else {
                __isShowOnMapOption = false
            }
            val __isDelivered : Boolean?
            if (savedStateHandle.contains("isDelivered")) {
                __isDelivered = savedStateHandle["isDelivered"]
                if (__isDelivered == null) {
                    throw IllegalArgumentException("Argument \"isDelivered\" of type boolean does not support null values")
                }
            } else {
                __isDelivered = false
            }
            val __isHomeDelivery : Boolean?
            if (savedStateHandle.contains("isHomeDelivery")) {
                __isHomeDelivery = savedStateHandle["isHomeDelivery"]
                if (__isHomeDelivery == null) {
                    throw IllegalArgumentException("Argument \"isHomeDelivery\" of type boolean does not support null values")
                }
            } else {
                __isHomeDelivery = false
            }
            // As in fromBundle, a missing nickname key throws, but a stored null passes through as
            // a null nickname.
            val __nickname : String?
            if (savedStateHandle.contains("nickname")) {
                __nickname = savedStateHandle["nickname"]
            } else {
                throw IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue")
            }
            return OrderMenuFragmentArgs(__orderId, __merchantName, __merchantId,
                        __openedFrom, __nickname, __isMarkAsDeliveredVisible, __isDeleteVisible,
                        __isSharedOrder, __isRouteInsured, __shipmentId, __isShowOnMapOption,
                        __isDelivered, __isHomeDelivery)
        }
    }
}
