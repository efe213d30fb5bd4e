/*
 * Builds the navigation actions available from the collections profile screen: companion factories
 * return data-class NavDirections whose actionId picks the destination and whose arguments getter
 * packs the fields into a new Bundle on every read.
 */
package com.soltezo.app.ui.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.CustomOpenedFromValues
import java.io.Serializable

class CollectionsProfileFragmentDirections {
    companion object {
        /**
         * Defaults mirror the data class, so a call with no arguments sends an empty email and an
         * UNKNOWN origin.
         */
        fun toArmorPiercerNavGraph(email: String? = "", openedFrom: CustomOpenedFromValues = CustomOpenedFromValues.UNKNOWN): NavDirections =
            ToArmorPiercerNavGraph(email, openedFrom)

        fun toUnknownProviderBottomSheetDialog(temporarilyNotSupported: Boolean, providerName: Int): NavDirections =
            ToUnknownProviderBottomSheetDialog(temporarilyNotSupported, providerName)
    }

    data class ToArmorPiercerNavGraph(
        val email: String? = "",
        val openedFrom: CustomOpenedFromValues = CustomOpenedFromValues.UNKNOWN
    ) : NavDirections {
        /**
         * Assigned once per instance, while the other direction reads R.id on each access; both
         * give the same constant.
         */
        override val actionId: Int = R.id.to_armorPiercerNavGraph

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    // A null email is stored as a null entry under the key, which differs from the
                    // empty-string default.
                    putString("email", email)
                    // The test is on the class, not the value, so every instance takes the same
                    // branch; a type implementing neither interface would leave openedFrom out of
                    // the Bundle.
                    if (Parcelable::class.java.isAssignableFrom(CustomOpenedFromValues::class.java)) {
                        putParcelable("openedFrom", openedFrom as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(CustomOpenedFromValues::class.java)) {
                        putSerializable("openedFrom", openedFrom as Serializable)
                    }
                }
            }
    }

    data class ToUnknownProviderBottomSheetDialog(
        val temporarilyNotSupported: Boolean,
        val providerName: Int
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.to_unknownProviderBottomSheetDialog

        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("temporarilyNotSupported", temporarilyNotSupported)
                putInt("providerName", providerName)
            }
    }
}
