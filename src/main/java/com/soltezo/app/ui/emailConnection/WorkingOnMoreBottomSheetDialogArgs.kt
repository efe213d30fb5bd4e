/*
 * Carries the three arguments of a bottom sheet dialog and rebuilds them from either a Bundle or a
 * SavedStateHandle. Both readers look up connectionSource, then emailAddress, then
 * temporarilyNotSupported. They throw when a required key is missing or holds null, and they fill
 * the flag with false when it is absent. equals, hashCode and toString all cover the same three
 * fields, so two instances read from equal inputs compare equal and hash alike.
 */
package com.soltezo.app.ui.emailConnection

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soltezo.app.analytics.events.ConnectionSource
import java.io.Serializable

class WorkingOnMoreBottomSheetDialogArgs(
    val connectionSource: ConnectionSource,
    val emailAddress: String,
    val temporarilyNotSupported: Boolean,
) : NavArgs {

    @Suppress("CyclomaticComplexMethod")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WorkingOnMoreBottomSheetDialogArgs {
            // The class loader is set before any get so that Parcelable or Serializable values of
            // app classes such as ConnectionSource can be unmarshalled. With the default loader
            // those classes may not be found.
            bundle.setClassLoader(WorkingOnMoreBottomSheetDialogArgs::class.java.classLoader)
            val __connectionSource : ConnectionSource?
            if (bundle.containsKey("connectionSource")) {
                // An enum is Serializable on the JVM, so an enum ConnectionSource passes this
                // check. The else branch is reached only for a type that implements neither
                // interface.
                if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
                    // The cast throws ClassCastException if the key holds a value of another type.
                    // A stored null passes the cast and is rejected just below.
                    __connectionSource = bundle.get("connectionSource") as ConnectionSource?
                } else {
                    throw UnsupportedOperationException(ConnectionSource::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__connectionSource == null) {
                    throw IllegalArgumentException("Argument \"connectionSource\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"connectionSource\" is missing and does not have an android:defaultValue")
            }
            val __emailAddress : String?
            if (bundle.containsKey("emailAddress")) {
                // getString yields null both for a stored null and for a non-String value under
                // this key. Either case ends in the exception below.
                __emailAddress = bundle.getString("emailAddress")
                if (__emailAddress == null) {
                    throw IllegalArgumentException("Argument \"emailAddress\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"emailAddress\" is missing and does not have an android:defaultValue")
            }
            val __temporarilyNotSupported : Boolean
            if (bundle.containsKey("temporarilyNotSupported")) {
                // getBoolean cannot yield null, so there is no null check here. A present key
                // holding a non-Boolean value reads as false, the same as an absent key.
                __temporarilyNotSupported = bundle.getBoolean("temporarilyNotSupported")
            } else {
                __temporarilyNotSupported = false
            }
            return WorkingOnMoreBottomSheetDialogArgs(__connectionSource, __emailAddress,
                    __temporarilyNotSupported)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WorkingOnMoreBottomSheetDialogArgs {
            val __connectionSource : ConnectionSource?
            if (savedStateHandle.contains("connectionSource")) {
                if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
                    __connectionSource = savedStateHandle.get<ConnectionSource?>("connectionSource")
                } else {
                    throw UnsupportedOperationException(ConnectionSource::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__connectionSource == null) {
                    throw IllegalArgumentException("Argument \"connectionSource\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"connectionSource\" is missing and does not have an android:defaultValue")
            }
            val __emailAddress : String?
            if (savedStateHandle.contains("emailAddress")) {
                __emailAddress = savedStateHandle.get<String?>("emailAddress")
                if (__emailAddress == null) {
                    throw IllegalArgumentException("Argument \"emailAddress\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"emailAddress\" is missing and does not have an android:defaultValue")
            }
            val __temporarilyNotSupported : Boolean?
            if (savedStateHandle.contains("temporarilyNotSupported")) {
                // A stored null cannot become a Boolean argument, so where the Bundle path falls
                // back to false, this path throws. Only an absent key gives false here.
                __temporarilyNotSupported = savedStateHandle.get<Boolean>("temporarilyNotSupported")
                if (__temporarilyNotSupported == null) {
                    throw IllegalArgumentException("Argument \"temporarilyNotSupported\" of type boolean does not support null values")
                }
            } else {
                __temporarilyNotSupported = false
            }
            return WorkingOnMoreBottomSheetDialogArgs(__connectionSource, __emailAddress,
                    __temporarilyNotSupported)
        }
    }
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WorkingOnMoreBottomSheetDialogArgs) {
            return false
        }
        // Fields are compared over the same three values that feed hashCode, so instances that are
        // equal here also produce equal hash codes.
        if (connectionSource != other.connectionSource) {
            return false
        }
        if (emailAddress != other.emailAddress) {
            return false
        }
        if (temporarilyNotSupported != other.temporarilyNotSupported) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        // Folds the fields with multiplier 31. With h as connectionSource.hashCode() and e as
        // emailAddress.hashCode(), a true flag gives (h * 31 + e) * 31 + 1231, because
        // Boolean.hashCode() is 1231 for true and 1237 for false. Int overflow wraps around.
        var result = connectionSource.hashCode()
        result = 31 * result + emailAddress.hashCode()
        result = 31 * result + temporarilyNotSupported.hashCode()
        return result
    }

    public override fun toString(): String {
        return "WorkingOnMoreBottomSheetDialogArgs(" +
                "connectionSource=" + connectionSource + ", " +
                "emailAddress=" + emailAddress + ", " +
                "temporarilyNotSupported=" + temporarilyNotSupported +
                ")"
    }
}
