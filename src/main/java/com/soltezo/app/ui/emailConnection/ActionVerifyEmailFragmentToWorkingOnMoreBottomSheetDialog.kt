/*
 * Carries a connection source, an email address and a Boolean flag as navigation arguments from
 * the verify-email screen to a bottom sheet dialog. Each read of arguments builds a new Bundle.
 * connectionSource is stored as Parcelable or Serializable, depending on which interface its
 * declared type implements. The string and the Boolean are stored directly. Equality and hashing
 * use all three fields.
 */
package com.soltezo.app.ui.emailConnection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ConnectionSource
import java.io.Serializable

class ActionVerifyEmailFragmentToWorkingOnMoreBottomSheetDialog(
    public val connectionSource: ConnectionSource,
    public val emailAddress: String,
    public val temporarilyNotSupported: Boolean,
) : NavDirections {
    override public val actionId: Int =
        R.id.action_verifyEmailFragment_to_workingOnMoreBottomSheetDialog

    override public val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried first, so a type that implements both interfaces is stored with
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
                result.putParcelable("connectionSource", this.connectionSource as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
                result.putSerializable("connectionSource", this.connectionSource as
                        Serializable)
            } else {
                // This throws on every read of arguments if ConnectionSource implements neither
                // interface.
                throw UnsupportedOperationException(ConnectionSource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("emailAddress", this.emailAddress)
            // The flag is stored as a primitive Boolean, so a reader calling getBoolean on a
            // Bundle without this key would get false.
            result.putBoolean("temporarilyNotSupported", this.temporarilyNotSupported)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionVerifyEmailFragmentToWorkingOnMoreBottomSheetDialog

        if (connectionSource != other.connectionSource) return false
        if (emailAddress != other.emailAddress) return false
        if (temporarilyNotSupported != other.temporarilyNotSupported) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = connectionSource.hashCode()
        result = 31 * result + emailAddress.hashCode()
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag changes the
        // combined hash.
        result = 31 * result + temporarilyNotSupported.hashCode()
        return result
    }

    public override fun toString(): String =
            "ActionVerifyEmailFragmentToWorkingOnMoreBottomSheetDialog(connectionSource=${connectionSource}, emailAddress=${emailAddress}, temporarilyNotSupported=${temporarilyNotSupported})"
}
