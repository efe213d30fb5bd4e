/*
 * Builds the NavDirections for the to_armorPiercerNavGraph_with_popup action, carrying an optional
 * email and the opened-from and onboarding-option values. The companion factory only wraps its
 * inputs in the data class. The Bundle is assembled anew each time arguments is read, so it always
 * reflects the current field values.
 */
package com.soltezo.app.ui.variableOnboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.CustomOpenedFromValues
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import java.io.Serializable

class AmazonSelectAccountFragmentDirections private constructor() {
    companion object {
        @JvmStatic
        fun toArmorPiercerNavGraphWithPopup(
            email: String?,
            openedFrom: CustomOpenedFromValues,
            openVariableOnboarding: OpenVariableOnboardingOption,
        ): ToArmorPiercerNavGraphWithPopup = ToArmorPiercerNavGraphWithPopup(email, openedFrom, openVariableOnboarding)
    }

    data class ToArmorPiercerNavGraphWithPopup(
        val email: String?,
        val openedFrom: CustomOpenedFromValues,
        val openVariableOnboarding: OpenVariableOnboardingOption,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.to_armorPiercerNavGraph_with_popup

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The email is put even when it is null, so the receiver sees the key holding null
                // rather than a missing key.
                result.putString("email", email)
                // Parcelable is preferred when a type is both Parcelable and Serializable. A type
                // that is neither is left out of the Bundle, so the receiver finds the key
                // missing.
                if (Parcelable::class.java.isAssignableFrom(CustomOpenedFromValues::class.java)) {
                    result.putParcelable("openedFrom", openedFrom as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CustomOpenedFromValues::class.java)) {
                    result.putSerializable("openedFrom", openedFrom as Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                    result.putParcelable("openVariableOnboarding", openVariableOnboarding as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                    result.putSerializable("openVariableOnboarding", openVariableOnboarding as Serializable)
                }
                return result
            }
    }
}
