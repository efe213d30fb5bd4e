/*
 * Shows the resolve center screen as one scrolling list built from four sections, unless a feature
 * flag sends the user to a compose version of the screen instead. The view model is attached as a
 * fragment lifecycle observer while a view exists, supplies one LiveData per section, and emits
 * navigation requests, intents and email targets that the fragment carries out. When the flag is
 * off or in control, the view model is initialised on a background dispatcher; otherwise a
 * navigation event to the compose screen is posted and handled by the navigation observer.
 */
package com.soltezo.app.ui.resolve

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.model.Event
import com.soltezo.app.databinding.FragmentResolveCenterBinding
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.navigateToEmail
import com.soltezo.app.ui.resolve.adapters.AllProtectedOrdersAdapter
import com.soltezo.app.util.takeBlurredScreenshot
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ResolveCenterFragment :
    Hilt_ResolveCenterFragment(),
    ActivityToolbarEnabledFragment by ActivityToolbarEnabledFragmentImpl(true) {
    /**
     * Scoped to the fragment, so the same view model survives view recreation while the binding
     * and adapters are rebuilt for each new view.
     */
    private val resolveCenterViewModel: ResolveCenterViewModel by viewModels()

    override val screenViewedEvent: ScreenViewed
        get() = ScreenViewed.DISCOVER_MERCHANT_STORE_RESOLVE

    override val customAppBarColor = null

    private var _binding: FragmentResolveCenterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private val args: ResolveCenterFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding =
            DataBindingUtil.inflate<FragmentResolveCenterBinding>(
                inflater,
                R.layout.fragment_resolve_center,
                container,
                false,
            ).apply {
                viewModel = resolveCenterViewModel
                // Binds layout expressions to the view lifecycle, so data-bound LiveData stops
                // updating the layout once the view is destroyed.
                lifecycleOwner = this@ResolveCenterFragment.viewLifecycleOwner
            }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addObserver in onViewCreated, so the view model follows the fragment
        // lifecycle only while a view exists.
        lifecycle.removeObserver(resolveCenterViewModel)
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(resolveCenterViewModel)

        val openedFrom = args.openedFrom
        val orderId = args.orderId
        val merchantId = args.merchantId

        // Flag off or control keeps this screen and loads its data; any other treatment redirects
        // to the compose screen and skips loading.
        if (resolveCenterViewModel
                .featureFlagManager
                .get(FeatureFlagType.FeatureClaimBlocking)
                .isOffOrControlTreatment()
        ) {
            resolveCenterViewModel.loadingIndicator.show()
            // Launched in viewModelScope rather than a view scope, so loading keeps running if the
            // view is destroyed and is cancelled only when the view model is cleared.
            resolveCenterViewModel.viewModelScope.launch(resolveCenterViewModel.dispatchers.io) {
                resolveCenterViewModel.init(merchantId, orderId)
            }
        } else {
            val directions =
                ResolveCenterFragmentDirections
                    .ActionResolveCenterFragmentToResolveCenterComposeFragment(
                        openedFrom,
                        merchantId,
                        orderId,
                    )
            // The event is posted before the navigation observer below is registered; LiveData
            // keeps the value and delivers it once that observer attaches.
            resolveCenterViewModel._navigation.postValue(Event(directions))
        }

        // The order of adapters in the ConcatAdapter fixes section order, top to bottom: select
        // item, issue updates, all orders, general info.
        val selectItemAdapter = AllProtectedOrdersAdapter()
        val issueUpdatesAdapter = AllProtectedOrdersAdapter()
        val allProtectedOrdersAdapter = AllProtectedOrdersAdapter()
        val resolveGeneralInfoAdapter = ResolveGeneralInfoAdapter()

        // Combine all adapters into a single ConcatAdapter
        binding.recyclerView.adapter =
            ConcatAdapter(
                selectItemAdapter,
                issueUpdatesAdapter,
                allProtectedOrdersAdapter,
                resolveGeneralInfoAdapter,
            )

        // Observe ViewModel models and update respective adapters
        resolveCenterViewModel.selectItemModels.observe(viewLifecycleOwner) {
            selectItemAdapter.models = it
            // Each update replaces the whole section and redraws it without diffing.
            selectItemAdapter.notifyDataSetChanged()
        }

        resolveCenterViewModel.issueUpdateModels.observe(viewLifecycleOwner) {
            issueUpdatesAdapter.models = it
            issueUpdatesAdapter.notifyDataSetChanged()
        }

        resolveCenterViewModel.allOrders.observe(viewLifecycleOwner) {
            allProtectedOrdersAdapter.models = it
            allProtectedOrdersAdapter.notifyDataSetChanged()
        }

        resolveCenterViewModel.generalInfo.observe(viewLifecycleOwner) {
            resolveGeneralInfoAdapter.models = it
            resolveGeneralInfoAdapter.notifyDataSetChanged()
        }

        viewLifecycleOwner.addRepeatingJob {
            resolveCenterViewModel.navigateToIssueResolution.collect { data ->
                val itemView = data.view
                var extras: Navigator.Extras? = null
                // Blur the whole fragment view as the background of the next screen
                val screenshot = takeBlurredScreenshot(view, requireActivity().window)
                resolveCenterViewModel.resolveCenterRepository.setBlurredBackground(screenshot)

                // A shared-element transition is set up only when the request carries an item
                // view; otherwise extras stays null and navigation is plain.
                if (itemView != null) {
                    itemView.transitionName = getString(R.string.resolve_center_select_item_transition)
                    extras =
                        FragmentNavigatorExtras(
                            itemView to itemView.transitionName,
                        )
                }

                // Uses an empty argument bundle and no navigation options.
                findNavController().navigateSafe(
                    R.id.action_resolveCenterFragment_to_issueResolutionNavGraph,
                    Bundle(),
                    null,
                    extras,
                )
            }
        }

        // Receives both the compose redirect posted above and any other directions the view model
        // emits.
        resolveCenterViewModel.navigation.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().navigateSafe(it)
        }

        resolveCenterViewModel.intent.observeContentIfNotHandled(viewLifecycleOwner) {
            try {
                requireContext().startActivity(it)
            } catch (_: ActivityNotFoundException) {
                // No app handles the intent, such as a dialer on a tablet, so the tap does nothing.
            }
        }

        resolveCenterViewModel.navigateToEmailApp.observeContentIfNotHandled(viewLifecycleOwner) {
            // The event content is passed as the first argument; the other two are left null.
            requireContext().navigateToEmail(it, null, null)
        }
    }
}
