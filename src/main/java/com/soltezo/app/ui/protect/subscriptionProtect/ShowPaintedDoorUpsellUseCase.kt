package com.soltezo.app.ui.protect.subscriptionProtect

import com.soltezo.app.settings.repositories.SettingsRepository
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject

// For deep links the upsell is shown whenever the deep link counter is at 1; otherwise at most once per day

class ShowPaintedDoorUpsellUseCase @Inject constructor(
    val getSubscriptionPaintedDoorFlagInfo: GetSubscriptionPaintedDoorFlagInfoUseCase,
    val settingsRepository: SettingsRepository,
) {

    /**
     * The counter advances before the flag check, so deep links count even when no flag info is
     * available.
     */
    suspend operator fun invoke(deepLink: Boolean): Boolean {
        if (deepLink) {
            updateDeepLinkCounter()
        }

        // Without flag info the painted door isn't offered
        getSubscriptionPaintedDoorFlagInfo(ignoreSeenProperty = false)
            ?: return false

        if (deepLink) {
            val deepLinkCounter =
                (settingsRepository.userDataStore.getValue(UserSettingsKey.SubscriptionPaintedDoorDeepLinkCounter) as Number).toInt()

            // The counter cycles 1, 2, 3, 1, so the first of every three deep links shows the
            // upsell.
            return (deepLinkCounter == 1) ||
                (deepLinkCounter > 3)
        } else {
            // Otherwise, ignore the counter and only display the Painted Door to a user once/day
            val lastSeenDate = settingsRepository.getLastSeenSubscriptionPaintedDoorDate()?.toInstant()
                ?.atZone(ZoneId.systemDefault())?.toLocalDate()
            // A null date (never seen) shows the dialog; days end at device-local midnight.
            val shouldShowDialog = lastSeenDate != LocalDate.now()

            return shouldShowDialog
        }
    }

    suspend fun updateDeepLinkCounter() {
        val deepLinkCounter =
            (settingsRepository.userDataStore.getValue(UserSettingsKey.SubscriptionPaintedDoorDeepLinkCounter) as Number).toInt()
        // Wraps at 3: e.g. 2 becomes 3, 3 becomes 1.
        val newCounterValue = if (deepLinkCounter >= 3) 1 else deepLinkCounter + 1
        settingsRepository.userDataStore.updateValue(
            key = UserSettingsKey.SubscriptionPaintedDoorDeepLinkCounter,
            value = newCounterValue,
        )
    }
}
