/*
 * Collects the user's free-text claim details and hands them to the claim submission screen,
 * keeping all state in the ClaimsSharedViewModel that is shared across the claims navigation
 * graph. onCreateView builds the screen-view tracking parameters, inflates the binding and sets up
 * the header, so it must run before onViewCreated touches the binding. onViewCreated restores any
 * saved text, then attaches a text watcher that stores trimmed input in the view model and asks it
 * to re-check whether Next is allowed. Button clicks and navigation both go through one-shot view
 * model events, and the observers here turn those events into back, close or forward navigation.
 */
package com.soltezo.app.ui.claims.route_covered

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.soltezo.app.R
import com.soltezo.app.core.model.Event
import com.soltezo.app.databinding.FragmentClaimInformationGatheringBinding
import com.soltezo.app.di.factory.RouteViewModelFactory
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.tracking.TrackEvent.ViewScreen
import com.soltezo.app.ui.base.BaseRouteFragment
import com.soltezo.app.ui.claims.ClaimsSharedViewModel
import com.soltezo.app.ui.claims.ClaimsSharedViewModel.ResolveOption
import com.soltezo.app.ui.claims.setupResolveCobrandingHeader
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.util.observePeekContent
import com.soltezo.app.extensions.showSoftKeyboard

class ClaimInformationGatheringFragment(
    viewModelFactory: RouteViewModelFactory, eventManager: EventManager
) : BaseRouteFragment(eventManager) {

    override val className = "Resolve - Information Collection - Additional Details"

    lateinit var binding: FragmentClaimInformationGatheringBinding

    /**
     * Scoped to the nav_claims graph, so every claims screen in that graph gets this same
     * instance, and entered data survives moving between them.
     */
    val viewModel: ClaimsSharedViewModel by navGraphViewModels(R.id.nav_claims) { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A linked map keeps REASON ahead of MERCHANT_NAME, and each key is added only when its
        // value is non-null. peekContent reads the resolve option without marking the event
        // handled.
        customEventParams = linkedMapOf<String, String>().apply {
            viewModel.routeCoveredResolveOption.value?.peekContent()?.let { option ->
                put(ViewScreen.CustomParamKeys.REASON.value, option.toString())
            }
            viewModel.claimDetails.value?.merchant?.name?.let {
                put(ViewScreen.CustomParamKeys.MERCHANT_NAME.value, it)
            }
        }
        binding =
            FragmentClaimInformationGatheringBinding.inflate(inflater, container, false).apply {
                editText.imeOptions = EditorInfo.IME_ACTION_DONE
                // The raw type changes only what the keyboard is told, so it offers a Done key
                // instead of a newline key without changing the view's own line settings.
                editText.setRawInputType(InputType.TYPE_CLASS_TEXT)
                viewModel = this@ClaimInformationGatheringFragment.viewModel
                setupResolveCobrandingHeader(
                    header,
                    this@ClaimInformationGatheringFragment.viewModel,
                    isTitleVisible = true,
                    fragment = this@ClaimInformationGatheringFragment
                )
            }.also {
                // Needed so binding expressions that read view model LiveData update with this
                // fragment's view lifecycle.
                it.lifecycleOwner = viewLifecycleOwner
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before the watcher is added below, so restoring the saved text does not
        // trigger a rewrite of the view model value.
        binding.editText.setText(viewModel.claimInformationGathered)
        // The click only posts an event; navigation happens in the handleNext observer below.
        binding.nextButton.setOnClickListener { viewModel._handleNext.value = Event(Unit) }
        // The return value sets the initial button state; after that, the nextEnabled observer
        // keeps it in sync.
        binding.nextButton.isEnabled = viewModel.checkInfoGatheredNextChanged()
        // Peeks so the event stays unhandled for other observers; only Broken gets the damage
        // prompt, and every other option gets the generic one.
        viewModel.routeCoveredResolveOption.observePeekContent(viewLifecycleOwner) {
            if (it is ResolveOption.RouteCovered.Broken) {
                binding.title.text = getString(R.string.please_describe_the_damage)
            } else {
                binding.title.text = getString(R.string.any_other_important_details)
            }
        }
        binding.editText.showSoftKeyboard()
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                with(viewModel) {
                    // Input of "  cracked  " is stored as "cracked", and whitespace-only input is
                    // stored as an empty string.
                    claimInformationGathered = s.toString().trim()
                    checkInfoGatheredNextChanged()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Each event's content is applied only once.
        viewModel.nextEnabled.observeContentIfNotHandled(viewLifecycleOwner) {
            binding.nextButton.isEnabled = it
        }
        viewModel.handleBack.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        viewModel.handleClose.observeContentIfNotHandled(viewLifecycleOwner) {
            // Pops inclusively through nav_claims, leaving the whole claims flow rather than going
            // back one screen.
            findNavController().popBackStack(R.id.nav_claims, true)
        }
        viewModel.handleNext.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().navigate(ClaimInformationGatheringFragmentDirections.actionClaimInformationGatheringFragmentToClaimSubmittingFragment())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
