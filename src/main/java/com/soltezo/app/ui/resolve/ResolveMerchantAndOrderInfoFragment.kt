/*
 * Shows a bottom sheet with merchant and order details in one of four variants chosen by the
 * screen type from the navigation arguments. That type is first stored on the view model, then the
 * fragment posts the matching title, subtitle, button text and email availability into the view
 * model's LiveData, which the data-bound layout and the subtitle observer render. The issue's
 * order items are merged into one row per order item id for the adapter. Observed view model
 * events turn into back navigation, clipboard copies with a toast, or navigation to the email app
 * picker with the draft info.
 */
package com.soltezo.app.ui.resolve

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soltezo.app.R
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.databinding.FragmentResolveMerchantOrderInfoBinding
import com.soltezo.app.extensions.copyToClipboard
import com.soltezo.app.extensions.toast
import com.soltezo.app.ui.resolve.adapters.ResolveMerchantAndOrderInfoAdapter
import com.soltezo.app.ui.resolve.claimBlocking.getCarrier
import com.soltezo.app.util.setMinHeight
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class ResolveMerchantAndOrderInfoFragment : Hilt_ResolveMerchantAndOrderInfoFragment() {
    private val viewModel: ResolveMerchantAndOrderInfoViewModel by viewModels()
    /**
     * Set in onCreateView and cleared in onDestroy; onViewCreated and the observers read it with
     * !!.
     */
    private var _binding: FragmentResolveMerchantOrderInfoBinding? = null

    /**
     * Passed with the root layout to setMinHeight when the view is created.
     */
    private val percentageOfScreen = 0.99

    private val args: ResolveMerchantAndOrderInfoFragmentArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs once the dialog is shown, when the sheet view exists, so the behavior can be set
        // and the sheet opened fully expanded.
        dialog.setOnShowListener {
            val bottomSheetDialog = dialog as BottomSheetDialog
            // Throws if the material bottom sheet container is not found, because of the !! below.
            val sheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(sheet!!)
            isCancelable = true
            // Once expanded, a downward drag hides the sheet instead of stopping at the collapsed
            // height.
            behavior.skipCollapsed = true
            behavior.isDraggable = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding =
            DataBindingUtil.inflate<FragmentResolveMerchantOrderInfoBinding>(
                inflater,
                R.layout.fragment_resolve_merchant_order_info,
                container,
                false,
            ).also {
                _binding = it
            }
        binding.viewModel = viewModel
        // Without a lifecycle owner the binding would not react to the view model's LiveData.
        binding.lifecycleOwner = viewLifecycleOwner
        setMinHeight(binding.layout, percentageOfScreen)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        //Get args
        val screenType = args.screenType
        val statusIssueText = args.statusIssueText


        //Setup title and sub title
        viewModel.screenType = screenType
        // postValue delivers on the main thread later, so observers registered further down still
        // get these values.
        val buttonText = viewModel._primaryButtonText
        val title = viewModel._screenTitle
        val subtitle = viewModel._screenSubTitle

        when(viewModel.screenType){
            MerchantOrderInfoScreenType.OUTSIDE_TIME_FRAME -> {
                title.postValue(R.string.resolve_window_closed)
                if (viewModel.issueObject.merchantEmail.isNotBlank()){
                    // The Triple holds the subtitle string resource, the merchant email used as
                    // its format argument and bolded, and the status text, which is empty here.
                    subtitle.postValue(Triple(
                        R.string.we_ve_put_together_an_email_to_send_to,
                        viewModel.issueObject.merchantEmail,
                        "",
                    ))
                } else {
                    subtitle.postValue(Triple(
                        R.string.we_ve_put_together_an_email_to_send_to_email_empty,
                        "",
                        ""
                    ))
                }
                buttonText.postValue(R.string.view_email_draft)
            }
            MerchantOrderInfoScreenType.OTHER_THAN_LOST_STOLE_DAMAGED -> {
                title.postValue(R.string.issue_outside_of_lost_stolen_or_damaged)
                if (viewModel.issueObject.merchantEmail.isNotBlank()){
                    subtitle.postValue(
                        Triple(
                        R.string.route_set_up_an_email_outside_of_lost_stolen_or_damaged,
                        viewModel.issueObject.merchantEmail,
                        ""
                    ))
                } else {
                    subtitle.postValue(
                        Triple(
                        R.string.route_set_up_an_email_outside_of_lost_stolen_damaged_no_email,
                        "",""
                    ))
                }
                buttonText.postValue(R.string.view_email_draft)
            }
            MerchantOrderInfoScreenType.AUTO_DENIED -> {
                title.postValue(R.string.not_approved)
                // Only this branch fills the third slot; the subtitle observer then shows
                // statusIssueText as is and ignores the resource.
                subtitle.postValue(Triple(
                    R.string.it_looks_like_you_have_filed_your_claim_beyond_submission_window,
                    "",
                    statusIssueText,
                ))
                buttonText.postValue(R.string.close)
            }
            MerchantOrderInfoScreenType.CLAIM_DEFLECTION -> {

                val claimDataResource = viewModel.activeClaimData
                val claimBlockingMonitoring = viewModel.claimBlockingMonitoring
                // Only the claim deflection screen records this view event, with the carrier and
                // merchant id from the active claim data.
                claimBlockingMonitoring.eventManager.track(
                    TrackEvent.ResolveContactMerchantEmailDraftInfoScreenViewed(
                        claimDataResource.getCarrier(),
                        claimDataResource.data.merchantId
                    )
                )

                title.postValue(R.string.resolve_claim_deflection_other_issue)
                if (viewModel.issueObject.merchantEmail.isNotBlank()) {
                    subtitle.postValue(
                        Triple(
                            R.string.route_put_together_an_email_claim_deflection_version,
                            viewModel.issueObject.merchantEmail,
                            ""
                        )
                    )
                } else {
                    subtitle.postValue(
                        Triple(
                            R.string.route_put_together_an_email_claim_deflection_version_no_email,
                            "",
                            ""
                        )
                    )
                }
                buttonText.postValue(R.string.view_email_draft)
            }
        }

        //Email draft is unavailable for auto-denied screens
        viewModel._isEmailAvailable.postValue(
            viewModel.screenType != MerchantOrderInfoScreenType.AUTO_DENIED
        )



        val items = mutableListOf<ResolveMerchantAndOrderInfoViewModel.ItemModel>()
        // groupBy keeps first-seen order, so entries with ids A, A, B become two rows: A with
        // numItems 2 and B with 1, each taking image, name and price from its first entry.
        viewModel.issueObject.items.groupBy { it.orderItemId }.forEach { (_, info) ->
            val item = info.first()
            val quantity = info.size
            items.add(
                ResolveMerchantAndOrderInfoViewModel.ItemModel.Item(
                    numItems = quantity,
                    subtitleRes = R.string.estimated_delivery,
                    imageUrl = item.imageUrl,
                    itemName = item.itemName,
                    subtitleDateText = "$" + item.price,
                    isMultipleItemTypes = viewModel.issueObject.isMultipleItemTypes
                )
            )
        }
        viewModel._items.postValue(items)

        // Gives the data-bound layout direct access to the issue's fields.
        _binding!!.model = viewModel.issueObject

        val adapter =
            ResolveMerchantAndOrderInfoAdapter().also {
                _binding!!.recyclerView.adapter = it
                // The adapter fills in only when the items observer fires.
                _binding!!.recyclerView.setHasFixedSize(true)
            }

        // Picks one of three renderings: status text, the formatted resource with the email in
        // bold, or the plain resource.
        viewModel.screenSubTitle.observe(viewLifecycleOwner){triple ->
            //Status issue text takes precedence
            if (triple.third.isNotBlank()){
                _binding!!.subtitleTv.text = triple.third
            } else {
                //Bold the email inside the formatted string
                if (triple.second.isNotBlank()){
                    // Formats the resource with the email, and the span is found by searching the
                    // result for the email.
                    val sourceString = getString(triple.first,triple.second)
                    val spannableString = SpannableString(sourceString)
                    val colorSpan = StyleSpan(Typeface.BOLD)
                    val emailStartIndex = sourceString.indexOf(triple.second)
                    val emailEndIndex = sourceString.indexOf(triple.second)
                    spannableString.setSpan(colorSpan, emailStartIndex, emailEndIndex + triple.second.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    _binding!!.subtitleTv.text = spannableString
                }
                //Plain string resource
                else {
                    _binding!!.subtitleTv.text = getString(triple.first)
                }
            }
        }

        viewModel.popBack.observeContentIfNotHandled(viewLifecycleOwner){
            // Pops the whole issue resolution graph, inclusive, leaving the flow entirely; navBack
            // below pops only this destination.
            findNavController().popBackStack(com.soltezo.app.R.id.issueResolutionNavGraph, true)
        }

        viewModel.navBack.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        viewModel.items.observe(
            viewLifecycleOwner,
        ) { items ->
            adapter.models = items
            // Every emission replaces the whole list, so all rows are rebound.
            adapter.notifyDataSetChanged()
        }

        // The pair arrives as label then value and is passed to handleCopyPressed in the order
        // value, label.
        viewModel.handleCopy.observeContentIfNotHandled(viewLifecycleOwner){ (label, value) ->
            handleCopyPressed(value, label)
        }

        viewModel.handleCopyEmailDraft.observeContentIfNotHandled(viewLifecycleOwner){(label, value) ->
            handleCopyPressed(getString(R.string.email_draft), "${getString(label)}${value}")
        }

        viewModel.viewEmailDraft.observeContentIfNotHandled(viewLifecycleOwner){ info ->
            val direction = ResolveMerchantAndOrderInfoFragmentDirections.ActionResolveMerchantOrderInfoFragmentToSelectEmailAppFragment(info)
            findNavController().navigateSafe(direction)
        }
    }

    /**
     * Copies value with label as the clipboard label, then toasts the confirmation string
     * formatted with value.
     */
    private fun handleCopyPressed(value: String, label: String){
        requireContext().copyToClipboard(value, label)
        getString(com.soltezo.app.R.string.copied_string_to_clipboard, value).toast(requireContext())
    }
}
