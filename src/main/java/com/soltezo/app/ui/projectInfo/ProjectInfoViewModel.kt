/*
 * Turns the id in _projectId into a flow of displayable project items. Each new id starts a
 * background fetch and switches to the repository's watch flow for that id, so stored data is
 * shown while the fetch runs. A failed fetch with nothing stored shows an error and pops back.
 * Each emission recomputes hasGreenOrder and filters items, and updateProjectDismissed writes a
 * dismissed flag to stored projects.
 */
package com.soltezo.app.ui.projectInfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.database.model.enums.ProjectStyle
import com.soltezo.app.tracker.repositories.ProjectCopyFunction
import com.soltezo.app.tracker.repositories.ProjectRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProjectInfoViewModel @Inject constructor(
    private val projectRepository: ProjectRepository,
    internal val dispatchers: CoroutineDispatchProvider,
    internal val eventManager: EventManager
) : ViewModel() {

    val navigation = MutableLiveData<Event<NavDirections>>()

    var hasGreenOrder = false
    /**
     * Set on the first emission and never reset, so only one viewed event is tracked per
     * ViewModel, even if the project id changes.
     */
    private var hasLoggedStartEvent = false

    internal val _popBackNavigation = MutableLiveData<Event<Unit>>()
    val popBackNavigation: LiveData<Event<Unit>> = _popBackNavigation

    internal val _projectId = MutableStateFlow("")

    /**
     * flatMapLatest cancels the previous id's watch flow, but the fetch is launched in
     * viewModelScope, so an earlier fetch keeps running after the id changes.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val projectInfo = _projectId.flatMapLatest { projectId ->
        viewModelScope.launch(dispatchers.io) {
            when (val fetchResult = projectRepository.fetchProjectInfo(projectId)) {
                is DataResult.Failure -> {
                    // Only report the failure when nothing is cached locally
                    val project = projectRepository.db.projectInfoDao().getProject(projectId)
                    // A stored row means the screen can still show stale data, so the failure is
                    // ignored.
                    if (project == null) {
                        // Connectivity errors keep their own message, and any other failure gets
                        // the generic text.
                        if (!fetchResult.isConnectivityError) fetchResult.value.changeMessage(R.string.project_couldnt_be_loaded)
                        fetchResult.showErrorMessage(true)
                        _popBackNavigation.postValue(Event(Unit))
                    }
                }

                else -> {
                    // no-op
                }
            }
        }
        projectRepository.watchProjectInfo(projectId).map { projectInfo ->
            hasGreenOrder = projectInfo?.items?.firstOrNull {
                it.style == ProjectStyle.TEXT_PARAGRAPH_HEADER &&
                        it.textMap?.primary?.text == "My Contributions"
            } != null
            if (!hasLoggedStartEvent) {
                hasLoggedStartEvent = true
                if (hasGreenOrder) {
                    eventManager.track(TrackEvent.SustainabilityImpactProjectOverviewViewed)
                } else {
                    eventManager.track(TrackEvent.SustainabilityImpactOverviewViewed)
                }
            }
            // Yields null when the project is not stored, otherwise the items without the UNKNOWN
            // style.
            projectInfo?.items?.filterNot { it.style == ProjectStyle.UNKNOWN }
        }
    }

    fun updateProjectDismissed(dismissed: Boolean) {
        viewModelScope.launch {
            // If the DAO returns null, nothing is updated. Otherwise every stored project gets the
            // flag, not just the one for _projectId.
            val projects = projectRepository.db.carbonOffsetProjectDao().getProjects() ?: return@launch
            projects.forEach {
                projectRepository.updateProject(it.id, ProjectCopyFunction(dismissed))
            }
        }
    }
}
