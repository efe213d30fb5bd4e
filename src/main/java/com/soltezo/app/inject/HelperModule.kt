/*
 * Dagger module providing one shared FileLocationProvider. It also holds a plain helper, not a
 * provider, that builds the navigation action to the email connection graph. The helper defaults
 * every string to empty and the onboarding option to DONT_OPEN, so callers need pass only the
 * connection source.
 */
package com.soltezo.app.inject

import com.soltezo.app.EmailConnectionNavGraphDirections
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import com.soltezo.app.discover.media.FileLocationProvider
import androidx.navigation.NavDirections
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object HelperModule {

    @Provides
    @Singleton
    fun provideFileLocationProvider(): FileLocationProvider = FileLocationProvider()

    /**
     * Creates an instance of [EmailConnectionNavGraphDirections.ActionToEmailConnectionNavGraph].
     *
     * This factory function provides default values for the individual arguments of the
     * target class.
     */
    fun actionToEmailConnectionNavGraph(
        connectionSource: ConnectionSource,
        email: String = "",
        deeplinkVerificationCode: String = "",
        deeplinkEmailId: String = "",
        successSource: String = "",
        openVariableOnboarding: OpenVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN,
    ): NavDirections {
        // The arguments pass positionally to the directions factory, so their order must match its
        // parameters; for example, actionToEmailConnectionNavGraph(source) sends source, four
        // empty strings and DONT_OPEN.
        return EmailConnectionNavGraphDirections.actionToEmailConnectionNavGraph(
            connectionSource,
            email,
            deeplinkVerificationCode,
            deeplinkEmailId,
            successSource,
            openVariableOnboarding
        )
    }
}
