/*
 * Runs the screen where a user enters a merchant name and a tracking number or tracking link,
 * either to create a manual order or to add a package to an existing order, depending on the
 * shared view model's mode. Two text watchers copy the typed values into fragment fields, update
 * the view model's validity flags and push ViewModelState values. The view model answers through
 * LiveData observers that toggle fields, hints, the submit button and errors. Submitting checks
 * the input for the merchant, then reports a problem state, asks for confirmation in a popup, or
 * asks the view model to add or create. A successful result is tracked and closes the screen by
 * popping the back stack.
 */
package com.soltezo.app.ui.addTrackInfo

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltezo.app.R
import com.soltezo.app.analytics.events.AdditionalEventParameters
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.databinding.FragmentAddTrackInfoBinding
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.hideSoftKeyboard
import com.soltezo.app.extensions.visible
import com.soltezo.app.ui.addTrackInfo.AddTrackInfoSharedViewModel.ViewModelState
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.popups.cdsConfirmationPopup
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import java.net.URI
import java.net.URISyntaxException
import javax.inject.Inject

@AndroidEntryPoint
class AddTrackInfoFragment : Hilt_AddTrackInfoFragment() {

    /**
     * viewModels() scopes this instance to the fragment, so it survives configuration changes but
     * is not shared with other fragments through this delegate.
     */
    val viewModel: AddTrackInfoSharedViewModel by viewModels()

    lateinit var binding: FragmentAddTrackInfoBinding

    /**
     * Starts as an empty adapter and is replaced whenever merchantNames emits a new list.
     */
    var merchantNamesAdapter: ArrayAdapter<String>? = null

    private val args: AddTrackInfoFragmentArgs by navArgs()

    /**
     * Mirror the current text of the two inputs, so the submit handler and the confirmation popup
     * read the same values the watchers last saw.
     */
    private var currentMerchantName = ""
    private var trackingInfo = ""

    @Inject
    lateinit var eventManager: EventManager

    /**
     * The binding is stored before the root is returned, because onViewCreated and every observer
     * read it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentAddTrackInfoBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onResume() {
        super.onResume()
        // The screen view is tracked on every resume in ADD_ORDER mode, so it is tracked again
        // when the user comes back to this screen from another destination.
        if (viewModel.mode == AddTrackInfoSharedViewModel.MODE.ADD_ORDER) {
            viewModel.eventManager.track(TrackEvent.ViewScreen(ScreenViewed.ADD_MANUAL_ORDER_ENTER_TRACKING_NUMBER, null))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize the adapter with an empty list
        merchantNamesAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.select_dialog_item,
            emptyList<String>()
        )

        // Passes the navigation argument to the view model before any input is handled, because
        // the submit path later reads viewModel.orderId.
        viewModel.setOrderId(args.orderId)
        // Both inputs are asked to hide the keyboard before popping, whichever field had focus.
        binding.closeBtn.setOnClickListener {
            binding.merchantNameActv.hideSoftKeyboard()
            binding.merchantNameTil.editText?.hideSoftKeyboard()
            findNavController().popBackStack()
        }
        with(binding.merchantNameActv) {
            // Suggestions appear after a single typed character.
            threshold = 1
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val merchantName = s.toString()
                    currentMerchantName = merchantName
                    val isPerformingCompletion = binding.merchantNameActv.isPerformingCompletion

                    with(viewModel) {

                        // The submit state needs both a non-empty merchant name and valid tracking
                        // info; for example, a name with tracking text "12" gives EmptyFields.
                        merchantNameIsEmpty = currentMerchantName.isEmpty()
                        val state = if (merchantNameIsEmpty || !trackingInfoIsValid) {
                            ViewModelState.EmptyFields
                        } else {
                            ViewModelState.SubmitEnabled
                        }
                        setState(state)
                        // A non-empty name sets a second state that picks the merchant variant, so
                        // it comes after the submit state; the match is case-insensitive because
                        // the name is lowercased first.
                        if (!merchantNameIsEmpty) {
                            val newState = if (merchantName.lowercase().contains("amazon")) {
                                ViewModelState.AmazonMerchant
                            } else {
                                ViewModelState.NonAmazonMerchant
                            }
                            setState(newState)
                            // Cancelling the previous job keeps only the latest text's search
                            // running; typing "a" then "ab" quickly cancels the "a" search if it
                            // has not finished.
                            merchantSearchJob?.cancel()
                            // Completion picks come from the existing suggestions, so no new search is needed
                            if (!isPerformingCompletion) {
                                merchantSearchJob = viewModelScope.launch(dispatchers.io) {
                                    handleMerchantNameTextChanged(merchantName)
                                }
                            }
                        }
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit
            })
            // The prefilled name is set after the watcher is attached, so it runs through the same
            // state update and search as typed text.
            setText(args.merchantName)
        }
        with(binding.trakingInfoTil) {
            // The end icon stays hidden until displayAmazonTrackInfoIcon turns it on, and tapping
            // it moves the view model to TrackLinkInfo.
            setEndIconVisible(false)
            setEndIconOnClickListener {
                viewModel.setState(ViewModelState.TrackLinkInfo)
            }
            editText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    trackingInfo = s.toString()
                    // Validity counts only trimmed characters: " ab1 " trims to 3 characters and
                    // is invalid, while "AB12" is valid.
                    viewModel.trackingInfoIsValid = trackingInfo.trim().length >= 4

                    with(viewModel) {
                        // In ADD_TRACKING_NUMBER mode the merchant name does not affect the state,
                        // so valid tracking info alone enables submit.
                        val state = when (mode) {
                            AddTrackInfoSharedViewModel.MODE.ADD_ORDER -> if (merchantNameIsEmpty || !trackingInfoIsValid) {
                                ViewModelState.EmptyFields
                            } else {
                                ViewModelState.SubmitEnabled
                            }

                            AddTrackInfoSharedViewModel.MODE.ADD_TRACKING_NUMBER -> if (!trackingInfoIsValid) {
                                ViewModelState.EmptyFields
                            } else {
                                ViewModelState.SubmitEnabled
                            }
                        }
                        setState(state)
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit
            })
        }
        binding.submitBtn.setOnClickListener {
            // A blank merchant name means adding a package to the existing order instead of
            // creating one.
            if (currentMerchantName.isBlank()) {
                viewModel.trackingNumber = trackingInfo
                viewModel.setOrderId(viewModel.orderId)
                // Text matching routeOrderNumberRegEx is not sent; it triggers the
                // suspicious-number state, and the popup's continue button sends it instead.
                if (viewModel.routeOrderNumberRegEx.matches(trackingInfo)) {
                    viewModel.setState(ViewModelState.SuspiciosTrackingNumber)
                } else {
                    viewModel.loadingIndicator.show()
                    viewModel.viewModelScope.launch(viewModel.dispatchers.io) { viewModel.addPackageToOrder(trackingInfo) }
                }
            } else {
                // The lowercased name is also the key into merchantInfo; with no entry, merchantId
                // becomes null and is sent as an empty string.
                val merchantName = currentMerchantName.lowercase()
                viewModel.merchantName = merchantName
                val merchantInfoRes = viewModel.merchantInfo[merchantName]
                viewModel.merchantId = merchantInfoRes?.first()?.id
                var containsVaildAmazonTrackingInfo = false
                var isSuspicious = false

                // atLeastOne is true when the input passes the check for this merchant; for
                // non-matching merchants it is always true.
                val atLeastOne = if (merchantName.lowercase()
                        .contains("amazon")
                ) { // For Amazon, the tracking info must be an https link to a known Amazon host
                    // The text must parse as a URI with scheme "https" and a host listed in
                    // validAmazonHosts; "1234" parses with a null scheme and fails, and text with
                    // a space throws and also fails.
                    try {
                        val uri = URI(trackingInfo)

                        if (uri.scheme == "https" && viewModel.validAmazonHosts.contains(uri.host)) {
                            containsVaildAmazonTrackingInfo = true
                        }
                    } catch (e: URISyntaxException) {
                        // It's not a valid URL
                    }
                    // For the matching merchant, the text is kept only as a link and any tracking
                    // number is cleared, so createOrder gets an empty number.
                    viewModel.trackPackageLink = trackingInfo
                    viewModel.trackingNumber = null
                    containsVaildAmazonTrackingInfo
                } else { // For other merchants, a tracking number that looks like a Route order number is suspicious
                    // Only non-matching merchants are checked against routeOrderNumberRegEx, and
                    // their text is kept as a tracking number with no link.
                    isSuspicious = viewModel.routeOrderNumberRegEx.matches(trackingInfo)
                    viewModel.trackingNumber = trackingInfo
                    viewModel.trackPackageLink = null
                    true
                }
                // An invalid link is reported before the suspicious check; the two cannot both
                // apply because they come from different branches.
                if (!atLeastOne) {
                    viewModel.setState(ViewModelState.IncorectTrackingLink)
                } else if (isSuspicious) {
                    viewModel.setState(ViewModelState.SuspiciosTrackingNumber)
                } else {
                    viewModel.createOrder(
                        viewModel.trackingNumber.orEmpty(),
                        viewModel.merchantId.orEmpty(),
                        merchantName,
                        viewModel.trackPackageLink
                    )
                }
            }
        }

        // Visibility of the merchant input is driven entirely by the view model.
        viewModel.displayMerchantField.observe(viewLifecycleOwner) {
            if (it) {
                visible(binding.merchantNameTil, true)
            } else {
                gone(binding.merchantNameTil, true)
            }
        }

        // Acts only when getContentIfNotHandled yields a value and the result is true; a false
        // result leaves the screen open.
        viewModel.operationWasSuccessful.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                if (result) {
                    if (viewModel.mode == AddTrackInfoSharedViewModel.MODE.ADD_ORDER) {
                        val source = args.source
                        val parameters = if (!source.isNullOrBlank()) {
                            mapOf(AdditionalEventParameters.SOURCE.value to source)
                        } else {
                            emptyMap()
                        }
                        viewModel.eventManager.track(TrackEvent.Tapped(TappedAction.MANUALLY_ADD_ORDER, parameters))
                    }
                    // Each mode tracks its own event after the shared tap event; a blank merchant
                    // name in ADD_ORDER mode sends no merchant event.
                    when (viewModel.mode) {
                        AddTrackInfoSharedViewModel.MODE.ADD_ORDER -> if (currentMerchantName.isNotBlank()) {
                            viewModel.eventManager.track(TrackEvent.AddMerchantToAddOrder(currentMerchantName))
                        }

                        AddTrackInfoSharedViewModel.MODE.ADD_TRACKING_NUMBER ->
                            viewModel.eventManager.track(TrackEvent.AddedTrackingNumber)
                    }

                    // The keyboard is hidden from both fields before leaving, as with the close
                    // button.
                    binding.merchantNameActv.hideSoftKeyboard()
                    binding.merchantNameTil.editText?.hideSoftKeyboard()
                    findNavController().popBackStack()
                }
            }
        }

        viewModel.displaySuspiciousTrackingNumberDialog.observeContentIfNotHandled(
            viewLifecycleOwner
        ) {
            cdsConfirmationPopup(
                title = getString(R.string.route_id_dialog_title),
                message = getString(R.string.route_id_dialog_description),
                positiveButton = CdsPopupButton(
                    text = getString(R.string.continue_notjava2),
                ) {
                    // The continue button repeats the send that the submit handler held back,
                    // using the values the view model stored during submit; cancel just dismisses.
                    if (currentMerchantName.isBlank()) {
                        viewModel.loadingIndicator.show()
                        viewModel.viewModelScope.launch(viewModel.dispatchers.io) { viewModel.addPackageToOrder(viewModel.trackingNumber.orEmpty()) }
                    } else {
                        viewModel.createOrder(
                            viewModel.trackingNumber.orEmpty(),
                            viewModel.merchantId.orEmpty(),
                            viewModel.merchantName.orEmpty(),
                            viewModel.trackPackageLink
                        )
                    }
                },
                negativeButton = CdsPopupButton(
                    text = getString(R.string.cancel),
                )
            )
        }

        // The end icon and the hint change together, so the field asks for a link while the icon
        // is shown and for a tracking number otherwise.
        viewModel.displayAmazonTrackInfoIcon.observe(viewLifecycleOwner) {
            binding.trakingInfoTil.setEndIconVisible(it)
            if (it) {
                binding.trakingInfoTil.setHint(getString(R.string.track_package_link))
            } else {
                binding.trakingInfoTil.setHint(getString(R.string.tracking_number))
            }
        }

        viewModel.merchantNames.observe(viewLifecycleOwner) { merchantNames ->
            // Replace the adapter with one holding the new list of merchant names
            merchantNamesAdapter = ArrayAdapter(
                requireContext(),
                android.R.layout.select_dialog_item,
                merchantNames
            )
            // The new adapter must be set on the input, because replacing the field alone does not
            // change what the input shows.
            binding.merchantNameActv.setAdapter(merchantNamesAdapter)
            merchantNamesAdapter?.notifyDataSetChanged()
        }

        viewModel.displayAmazonTrackInfo.observe(viewLifecycleOwner) {
            val controller = findNavController()
            val actionId = R.id.action_addTrackInfoFragment_to_amazonTrackPackageLink
            // The action is looked up on the current destination first and then on the graph; if
            // the controller is already at the target, nothing is navigated and an error is
            // logged.
            val action = controller.currentDestination?.getAction(actionId)
                ?: controller.graph.getAction(actionId)
            // Skip navigating when already at the action's destination
            if (action != null && controller.currentDestination?.id != action.destinationId) {
                controller.navigate(actionId, null, null, null)
            } else {
                Timber.e("It was not possible to navigate to $action")
            }
        }

        // The submit button is enabled or disabled only through this event, not by the watchers
        // directly.
        viewModel.enableAddPackageButton.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                binding.submitBtn.isEnabled = result
            }
        }

        viewModel.amazonTrackLinkError.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                if (result) {
                    // Setting a message shows the error; false clears it by turning off the error
                    // display on the input.
                    binding.trakingInfoTil.error = getString(R.string.amazon_trck_link_error)
                } else {
                    binding.trakingInfoTil.isErrorEnabled = false
                }
            }
        }

        // Visibility of the close button is driven entirely by the view model.
        viewModel.showCloseButton.observe(viewLifecycleOwner) {
            if (it) {
                visible(binding.closeBtn, true)
            } else {
                gone(binding.closeBtn, true)
            }
        }
    }
}
