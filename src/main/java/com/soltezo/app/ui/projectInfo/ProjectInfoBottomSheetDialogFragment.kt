/*
 * Shows a project's actions as a grid inside a full-height bottom sheet. onCreateView inflates and
 * binds the layout, and onViewCreated passes the navigation argument's project id to
 * ProjectInfoViewModel and sets up the sheet, the grid and the observers. Each non-null emission
 * of the view model's projectInfo flow swaps the ViewFlipper from its loading child to the grid
 * and hands the same list to both the span lookup and the adapter. Taps on grid items and the
 * close button lead to navigation; the close button goes through the view model's pop-back event,
 * which is observed here.
 */
package com.soltezo.app.ui.projectInfo

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.SessionManager
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.model.EventObserver
import com.soltezo.app.database.model.ProjectAction
import com.soltezo.app.database.model.enums.ProjectActionSubType
import com.soltezo.app.database.model.enums.ProjectActionType
import com.soltezo.app.databinding.FragmentProjectInfoBottomSheetBinding
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.dpToPx
import com.soltezo.app.extensions.hideSoftKeyboard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

@AndroidEntryPoint
class ProjectInfoBottomSheetDialogFragment : Hilt_ProjectInfoBottomSheetDialogFragment() {

    @Inject
    lateinit var sessionManager: SessionManager

    private var _binding: FragmentProjectInfoBottomSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    val infoViewModel: ProjectInfoViewModel by viewModels()
    private val args: ProjectInfoBottomSheetDialogFragmentArgs by navArgs()

    override val screenViewedEvent: ScreenViewed? get() {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_project_info_bottom_sheet, container, false)
        // Binds the layout by hand, reporting the first required child view that is missing
        var missingId = R.id.bottomLayout
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) != null) {
            missingId = R.id.closeButton
            val closeButton = ViewBindings.findChildViewById<ImageButton>(view, missingId)
            if (closeButton != null) {
                missingId = R.id.loadingProgress
                if (ViewBindings.findChildViewById<ProgressBar>(view, missingId) != null) {
                    missingId = R.id.recyclerView
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                    if (recyclerView != null) {
                        // The layout's root must be a ViewFlipper; it fills both the root and the
                        // viewFlipper slots of the binding.
                        val viewFlipper = view as ViewFlipper
                        _binding = FragmentProjectInfoBottomSheetBinding(
                            viewFlipper,
                            closeButton,
                            recyclerView,
                            viewFlipper,
                        )
                        // Clips the grid's children to the RecyclerView's outline, so they cannot
                        // draw past its background shape.
                        recyclerView.clipToOutline = true
                        return binding.rootView
                    }
                }
            }
        }
        // missingId still holds the last id looked up, so the message names the first required
        // view that was absent.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from keeping the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val projectId = args.projectId
        // The id is written only when it differs, so recreating the view for the same project does
        // not assign an equal value again.
        if (infoViewModel._projectId.value != projectId) {
            infoViewModel._projectId.value = projectId
        }
        // Child 0 is the loading state; the projectInfo collector below switches to child 1 once
        // data arrives.
        binding.viewFlipper.displayedChild = 0
        (dialog as? BottomSheetDialog)?.behavior?.run {
            // The sheet skips the collapsed state and cannot be dragged, and it expands to full
            // height apart from a 44 dp gap at the top.
            skipCollapsed = true
            isDraggable = false
            isFitToContents = false
            expandedOffset = dpToPx(view.context, 44)
        }

        val projectInfoSpanLookup = ProjectInfoSpanSizeLookup()
        // Starts empty so no span sizes are looked up before the first list arrives.
        projectInfoSpanLookup.data = emptyList()

        (binding.recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
            projectInfoSpanLookup

        // Only NAVIGATE actions do anything. A CARBON_PROJECT action opens the details screen, and
        // only when targetId is non-null. Every other subtype first pops this sheet and then
        // follows a route built from the deeplink.
        val gridItemCallback: (ProjectAction) -> Unit = { action ->
            if (action.actionType == ProjectActionType.NAVIGATE) {
                if (action.actionSubtype == ProjectActionSubType.CARBON_PROJECT) {
                    action.targetId?.let {
                        findNavController().navigateSafe(
                            ProjectInfoBottomSheetDialogFragmentDirections.toCarbonOffsetProjectDetails(
                                it,
                            ),
                        )
                    }
                } else {
                    findNavController().popBackStack()
                    if (action.actionSubtype == ProjectActionSubType.MAP) {
                        // A non-empty title selects the "view on map" event; a null or empty title
                        // selects the "view map" event.
                        if (action.title?.isNotEmpty() == true) {
                            infoViewModel.eventManager.track(TrackEvent.SustainabilityImpactProjectOverviewViewOnMapTapped)
                        } else {
                            infoViewModel.eventManager.track(TrackEvent.SustainabilityImpactProjectOverviewViewMapTapped)
                        }
                    }
                    // The merchants event is tracked only when the view model reports no green
                    // order.
                    if (action.deeplink == "/discover/page/carbon_merchants_page" && !infoViewModel.hasGreenOrder) {
                        infoViewModel.eventManager.track(TrackEvent.SustainabilityImpactOverviewViewMerchantsTapped)
                    }
                    val deeplink = if (
                        action.actionSubtype == ProjectActionSubType.MAP
                    ) {
                        // Clears the dismissed flag on the IO dispatcher of the view model's
                        // scope.
                        infoViewModel.viewModelScope.launch(infoViewModel.dispatchers.io) {
                            infoViewModel.updateProjectDismissed(false)
                        }
                        val deepLink = action.deeplink?.substringAfterLast('/')
                        deepLink?.let { "route://map/projects/?projectId=$it" } ?: "route:/$deepLink"
                    } else {
                        "route:/${action.deeplink}"
                    }
                    findNavController().navigateSafe(Uri.parse(deeplink))
                }
            }
        }
        val adapter = ProjectInfoGridAdapter(
            sessionManager,
            gridItemCallback,
        )

        val itemDecorator =
            EmptyDecorator(margin = resources.getDimensionPixelOffset(R.dimen.spacing_medium))

        binding.recyclerView.addItemDecoration(itemDecorator)
        binding.recyclerView.adapter = adapter
        binding.closeButton.setOnClickListener {
            // The close button does not pop the sheet directly; it posts an event that is handled
            // by the popBackNavigation observer below.
            infoViewModel._popBackNavigation.postValue(Event(Unit))
        }
        // EventObserver hands each navigation event to this handler once.
        infoViewModel.navigation.observe(viewLifecycleOwner, EventObserver { navDirections ->
            findNavController().navigateSafe(navDirections)
        })

        infoViewModel.popBackNavigation.observeContentIfNotHandled(viewLifecycleOwner) {
            // The keyboard is hidden before the sheet is popped.
            view.hideSoftKeyboard()
            findNavController().popBackStack()
        }

        viewLifecycleOwner.addRepeatingJob {
            // filterNotNull skips the view model's empty state, and collectLatest cancels handling
            // of an older list when a newer one arrives.
            infoViewModel.projectInfo.filterNotNull().collectLatest { launchActions ->
                binding.viewFlipper.displayedChild = 1
                (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                // The span lookup and the adapter must receive the same list so that span sizes
                // line up with adapter positions.
                projectInfoSpanLookup.data = launchActions
                adapter.data = launchActions
                // The whole list is replaced, so every item is rebound.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
