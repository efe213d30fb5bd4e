/*
 * Builds the navigation request from the add-email screen to the email verification screen. The
 * companion factory wraps six values in a data class. Its actionId names the destination action,
 * and its arguments getter packs every value into a fresh Bundle under a fixed key each time it is
 * read. The outer class has a private constructor and only serves as a namespace.
 */
package com.soltezo.app.ui.emailConnection.addEmail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import java.io.Serializable

class AddEmailFragmentDirections private constructor() {
    data class ActionAddEmailFragmentToVerifyEmailFragment(
        val connectionSource: ConnectionSource,
        val email: String,
        val deeplinkVerificationCode: String,
        val deeplinkEmailId: String,
        val successSource: String,
        val openVariableOnboarding: OpenVariableOnboardingOption,
    ) : NavDirections {
        public override val actionId: Int
            get() = R.id.action_addEmailFragment_to_verifyEmailFragment

        public override val arguments: Bundle
            @Suppress("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable, so a type implementing both is stored
                // with putParcelable. An enum that does not implement Parcelable takes the second
                // branch.
                if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
                    result.putParcelable("connectionSource", this.connectionSource as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ConnectionSource::class.java))
                        {
                    result.putSerializable("connectionSource", this.connectionSource as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(ConnectionSource::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Keys must match the names used when the destination reads the Bundle back. The
                // four strings go in as given, and there is no null case because each field is
                // non-null.
                result.putString("email", this.email)
                result.putString("deeplinkVerificationCode", this.deeplinkVerificationCode)
                result.putString("deeplinkEmailId", this.deeplinkEmailId)
                result.putString("successSource", this.successSource)
                if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java))
                        {
                    result.putParcelable("openVariableOnboarding", this.openVariableOnboarding as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java))
                        {
                    result.putSerializable("openVariableOnboarding", this.openVariableOnboarding as
                            Serializable)
                }
                return result
            }
    }

    companion object {
        /**
         * The return type is the NavDirections interface, so callers pass it straight to
         * navigation without seeing the data class. Data-class equality compares all six fields.
         */
        fun actionAddEmailFragmentToVerifyEmailFragment(
            connectionSource: ConnectionSource,
          email: String,
          deeplinkVerificationCode: String,
          deeplinkEmailId: String,
          successSource: String,
          openVariableOnboarding: OpenVariableOnboardingOption,
        ): NavDirections =
                ActionAddEmailFragmentToVerifyEmailFragment(connectionSource, email,
                deeplinkVerificationCode, deeplinkEmailId, successSource, openVariableOnboarding)
    }
}
