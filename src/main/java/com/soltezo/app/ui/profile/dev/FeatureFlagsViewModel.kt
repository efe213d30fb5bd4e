/*
 * Backs a developer screen that lists feature flags and lets them be overridden locally. One-off
 * UI events, such as showing the sort menu or which flag's override dialog to show, go through
 * shared flows that buffer one value and drop the oldest, so tryEmit never suspends or fails. Flag
 * lists and sort state are read as flows from the manager. Writes run in viewModelScope and go to
 * the manager or its override provider.
 */
package com.soltezo.app.ui.profile.dev

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.featureFlag.DeveloperFeatureFlag
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.api.featureFlag.SortOption
import com.soltezo.app.discover.repositories.DiscoverRepository
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

@HiltViewModel
class FeatureFlagsViewModel @Inject constructor(
    val discoverRepository: DiscoverRepository,
    val featureFlagManager: FeatureFlagManager,
    val dispatchers: CoroutineDispatchProvider,
) : ViewModel() {

    /**
     * With no replay, a collector that subscribes after an emit misses it. A second emit before
     * collection replaces the first.
     */
    val _showSortOptions = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * A flag opens the dialog for that flag, and null closes it.
     */
    val _showOverrideDialog = MutableSharedFlow<DeveloperFeatureFlag?>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val scrollToTop = MutableStateFlow(false)

    val showOverrideDialog: SharedFlow<DeveloperFeatureFlag?> = _showOverrideDialog.asSharedFlow()
    val showSortOptions: SharedFlow<Boolean> = _showSortOptions.asSharedFlow()

    val featureFlags: Flow<List<DeveloperFeatureFlag>> = featureFlagManager.localOverrides
    /**
     * Emits again whenever either the sort option or the scroll request changes. The UI gets the
     * option together with whether to scroll to the top.
     */
    val selectedSortOption: Flow<Pair<SortOption, Boolean>> = combine(
        featureFlagManager.selectedSortOption,
        scrollToTop,
    ) { sortOption, scroll ->
        Pair(sortOption, scroll)
    }.onCompletion {
        // The scroll request is consumed once the collector is done
        scrollToTop.value = false
    }
    /**
     * For example, three flags with two overridden gives 2.
     */
    val overriddenCount: Flow<Int> = featureFlags.map { flags -> flags.count { it.isOverridden } }

    fun clearFlags() {
        viewModelScope.launch {
            featureFlagManager.featureFlagOverrideProvider.clear()
        }
    }

    fun enableOverride(properties: String, flag: FeatureFlagType, treatment: String) {
        viewModelScope.launch {
            // Properties that are not valid JSON fall back to "{}".
            val jsonObject = try {
                JSONObject(properties)
            } catch (e: JSONException) {
                null
            }
            // The treatment comes first, then the JSON text. If the treatment equals that text,
            // for example "{}" with empty properties, the set holds one element.
            val overrideSet: Set<String> = setOf(treatment, jsonObject?.toString() ?: "{}")

            // The in-memory map is updated before the override is persisted.
            featureFlagManager.localOverride[flag] = overrideSet
            featureFlagManager.featureFlagOverrideProvider.saveOverride(flag, overrideSet)
        }
    }

    fun resetOverride(flag: FeatureFlagType) {
        viewModelScope.launch {
            featureFlagManager.removeLocalOverride(flag)
        }
    }

    fun sortSelected(sort: SortOption) {
        viewModelScope.launch {
            // Raised before the sort is saved, so the combined flow carries a scroll request along
            // with the new order.
            scrollToTop.value = true
            featureFlagManager.featureFlagOverrideProvider.setSort(sort)
        }
    }

    fun onLifecycleEvent(event: Lifecycle.Event) = Unit

    fun dismissSortMenu() {
        _showSortOptions.tryEmit(false)
    }

    fun selectSortOption(sort: SortOption) {
        sortSelected(sort)
        dismissSortMenu()
    }

    fun toggleFlagOverride(flag: DeveloperFeatureFlag) {
        _showOverrideDialog.tryEmit(flag)
    }

    fun dismissOverrideDialog() {
        _showOverrideDialog.tryEmit(null)
    }

    fun confirmOverride(flag: FeatureFlagType, treatment: String, properties: String?) {
        // A null properties value is stored as an empty JSON object.
        enableOverride(properties ?: "{}", flag, treatment)
        dismissOverrideDialog()
    }
}
