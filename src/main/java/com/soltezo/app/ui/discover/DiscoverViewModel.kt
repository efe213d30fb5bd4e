/*
 * On resume, fetches the discover onboarding status from the repository in viewModelScope. A
 * successful result is kept locally and written to settings. A failure that is not generic shows
 * an error message, and generic failures are ignored. After the refresh finishes, a navigation
 * event is always posted, whatever the outcome.
 */
package com.soltezo.app.ui.discover

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.core.model.Event
import com.soltezo.app.discover.model.DiscoverOnboardingStatus
import com.soltezo.app.discover.repositories.DiscoverRepository
import com.soltezo.app.settings.repositories.SettingsRepository
import kotlinx.coroutines.launch

@HiltViewModel
class DiscoverViewModel @Inject constructor(
    private val dispatchers: CoroutineDispatchProvider,
    private val settingsRepository: SettingsRepository,
    private val discoverRepository: DiscoverRepository,
) : ViewModel() {

    /**
     * Stays DEFAULT until the first successful fetch replaces it.
     */
    private var discoverOnboardingStatus = DiscoverOnboardingStatus.DEFAULT

    private val _navigateToFeedPage = MutableLiveData<Event<Unit>>()
    val navigateToFeedPage = _navigateToFeedPage

    /**
     * Refresh the discover onboarding status by querying from the api.
     */
    private suspend fun refreshDiscoverOnboardingStatus() {
        val result = discoverRepository.getOnboardingStatus()

        // A failure leaves both the local value and the stored setting unchanged.
        if (result is DataResult.Success) {
            discoverOnboardingStatus = result.value
            settingsRepository.updateDiscoverOnboardingStatus(discoverOnboardingStatus)
        } else if (result is DataResult.Failure && !result.isGenericError) {
            result.showErrorMessage(false)
        }
    }

    fun handleOnResume() {
        viewModelScope.launch {
            refreshDiscoverOnboardingStatus()

            settingsRepository.getDiscoverOnBoardingStatus()
            // Runs only after the refresh suspend call returns, so observers are notified even
            // after a failed fetch.
            _navigateToFeedPage.postValue(Event(Unit))
        }
    }
}
