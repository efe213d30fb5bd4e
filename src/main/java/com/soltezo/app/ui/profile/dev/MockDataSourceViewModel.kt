/*
 * Sorts the injected developer data sources into per-feature lists for a developer screen and lets
 * the user switch each source's active scenario. The init block wraps each source once in a
 * MockDataSource whose callback is onTestSelected, then publishes the lists through LiveData or a
 * StateFlow. The enable flags are seeded from the dev option objects at construction. The two
 * toggle methods clear stored project info or orders in coroutines on viewModelScope.
 */
package com.soltezo.app.ui.profile.dev

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltezo.app.api.CoroutineDispatchers
import com.soltezo.app.api.data.DeveloperDataSource
import com.soltezo.app.core.repositories.util.ArmorPiercerDevOptions
import com.soltezo.app.tracker.repositories.OrderRepository
import com.soltezo.app.tracker.repositories.ProjectRepository
import com.soltezo.app.tracker.repositories.utils.TrackerDevOptions
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MockDataSourceViewModel @Inject constructor(
    dataSources: Set<@JvmSuppressWildcards DeveloperDataSource>,
    val armorPiercerDevOptions: ArmorPiercerDevOptions,
    private val trackerDevOptions: TrackerDevOptions,
    private val orderRepository: OrderRepository,
    private val projectRepository: ProjectRepository,
    private val dispatchers: CoroutineDispatchers,
) :
    ViewModel() {
    val _resolveEntries: MutableLiveData<List<MockDataSource>> = MutableLiveData()
    val _trackingEntries: MutableLiveData<List<MockDataSource>> = MutableLiveData()
    val trackingEntries: LiveData<List<MockDataSource>> = _trackingEntries
    val _armorPiercerEntries: MutableLiveData<List<MockDataSource>> = MutableLiveData()
    val armorPiercerEntries: LiveData<List<MockDataSource>> = _armorPiercerEntries
    /**
     * Held in a StateFlow that starts empty, so collectors see an empty list until init sets the
     * grouped entries.
     */
    val _phoneVerificationEntries: MutableStateFlow<List<MockDataSource>> =
        MutableStateFlow(emptyList())
    /**
     * Read once from the dev options at construction; a later change to the options does not show
     * here unless a new value is posted.
     */
    val _enableTrackingMockedDataSources: MutableLiveData<Boolean> =
        MutableLiveData(trackerDevOptions.enableTrackingMockedDataSources)
    val enableTrackingMockedDataSources: LiveData<Boolean> = _enableTrackingMockedDataSources
    val _enableCarbonMockedDataSources: MutableLiveData<Boolean> =
        MutableLiveData(trackerDevOptions.enableCarbonProjectMockedDataSources)
    val enableCarbonMockedDataSources: LiveData<Boolean> = _enableCarbonMockedDataSources
    val _enableArmorPiercerMockedDataSources: MutableLiveData<Boolean> =
        MutableLiveData(armorPiercerDevOptions.enableArmorPiercerMockedDataSources)
    val enableArmorPiercerMockedDataSources: LiveData<Boolean> =
        _enableArmorPiercerMockedDataSources

    // Switches the data source to the scenario with the given id, if it supports one.
    fun onTestSelected(source: MockDataSource, scenarioId: String) {
        // Reselecting the scenario that is already active leaves the source untouched.
        if (source.source.activeScenario.id != scenarioId) {
            val developerDataSource = source.source
            // An id that no supported scenario has makes firstOrNull return null, so the active
            // scenario stays as it was.
            developerDataSource.getSupportedScenarios().firstOrNull { it.id == scenarioId }?.let {
                if (developerDataSource.getSupportedScenarios().contains(it)) {
                    developerDataSource.activeScenario = it
                }
            }
        }
    }

    init {
        // Grouping runs in a coroutine on viewModelScope, so observers may see the lists a little
        // after construction rather than at once.
        viewModelScope.launch {
            val resolveEntries = mutableListOf<MockDataSource>()
            val trackingEntries = mutableListOf<MockDataSource>()
            val armorEntries = mutableListOf<MockDataSource>()
            val carbonEntries = mutableListOf<MockDataSource>()
            val phoneVerificationEntries = mutableListOf<MockDataSource>()

            dataSources.forEach {
                // Passing ::onTestSelected means a scenario pick from any row comes back through
                // this view model.
                val mockDataSource = MockDataSource(it, ::onTestSelected)
                // A source lands in exactly one list by its id; for example, id "tracking" goes to
                // trackingEntries, and an id not listed here is dropped.
                when (it.dataSourceId) {
                    "resolve-center" -> resolveEntries.add(mockDataSource)
                    "tracking" -> trackingEntries.add(
                        mockDataSource
                    )

                    "armor-piercer" -> armorEntries.add(mockDataSource)
                    "route-year-in-review" -> carbonEntries.add(mockDataSource)
                    "phone-verification" -> phoneVerificationEntries.add(
                        mockDataSource
                    )
                }
            }

            _resolveEntries.postValue(resolveEntries)
            _trackingEntries.postValue(trackingEntries)
            _armorPiercerEntries.postValue(armorEntries)
            // Assigned directly rather than posted, so the new list is visible to collectors as
            // soon as this line runs.
            _phoneVerificationEntries.value = phoneVerificationEntries

        }
    }

    fun toggleCarbonMockedDataSources() {
        viewModelScope.launch {
            projectRepository.db.projectInfoDao().deleteAll()
        }
    }

    fun toggleTrackingMockedDataSources() {
        viewModelScope.launch {
            orderRepository.deleteAllOrders()
        }
    }


    /**
     * Pairs a data source with the callback the screen calls when the user picks a scenario id for
     * it.
     */
    data class MockDataSource(
        val source: DeveloperDataSource,
        val onScenarioSelected: (MockDataSource, String) -> Unit
    ) {
        /**
         * Equality checks both the source and the callback, matching hashCode so that equal
         * wrappers also hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MockDataSource) return false

            if (source != other.source) return false
            if (onScenarioSelected != other.onScenarioSelected) return false

            return true
        }

        /**
         * The ids come back in the order getSupportedScenarios gives, and onTestSelected matches
         * them against that same list.
         */
        fun getOptions(): List<String> {
            return source.getSupportedScenarios().map { it.id }
        }

        override fun hashCode(): Int {
            var result = source.hashCode()
            // Combines the two field hashes with the usual multiplier of 31, so both fields affect
            // the result.
            result = 31 * result + onScenarioSelected.hashCode()
            return result
        }
    }
}
