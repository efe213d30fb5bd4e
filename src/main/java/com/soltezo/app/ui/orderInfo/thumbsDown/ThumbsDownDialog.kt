/*
 * Shows a dialog that asks what could have gone better after a poor rating, lists selectable
 * reasons, and reports the outcome through a navigation result. onCreateView first sets a default
 * result that asks for no follow-up, then inflates the layout and wires the primary button to the
 * view model. onViewCreated seeds the reason list into the view model's state and collects that
 * state while the view exists. On each state it updates the list and the button label, and once
 * the user is done it sets the final result and dismisses. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.soltezo.app.ui.orderInfo.thumbsDown

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.ThumbsDownPopupScreenType
import com.soltezo.app.databinding.ViewRouteListPopupBinding
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.matchParentWidth
import com.soltezo.app.ui.extensions.setFont
import com.soltezo.app.util.setNavResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import timber.log.Timber
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ThumbsDownDialog : Hilt_ThumbsDownDialog() {
    private var _binding: ViewRouteListPopupBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!
    private val viewModel: ThumbsDownViewModel by viewModels()

    /**
     * One adapter per dialog instance; onDestroyView detaches it from the recycler so it does not
     * keep the old view.
     */
    private val adapter: ThumbsDownAdapter = ThumbsDownAdapter(
        diffUtil = ThumbsDownAdapter.DIFF_CALLBACK,
    )

    /**
     * Overridden with null, so this dialog supplies no screen-viewed event.
     */
    override val screenViewedEvent: ScreenViewed? = null

    /**
     * Logs exceptions from the coroutine launched by the primary button instead of letting them
     * propagate.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, e -> Timber.e(e) }

    /**
     * Cancelling, for example with back or an outside tap, is tracked as a skip of the thumbs-down
     * popup.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.trackThumbsDownSkipTapped(
            currentPopup = ThumbsDownPopupScreenType.THUMBS_DOWN_POPUP,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This default result, with an empty header and both flags false, is set before anything
        // else. Any cancel or early dismissal therefore leaves a result that asks for no follow-up
        // popup.
        setNavResult(
            result = ThumbsDownExperienceResult(
                contactSupportHeaderText = "",
                shouldShowOtherReasonPopup = false,
                shouldShowContactSupportPopup = false,
            ),
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding = ViewRouteListPopupBinding.inflate(inflater, container, false)

        binding.recyclerView.adapter = adapter

        binding.title.text = getString(R.string.what_could_have_gone_better)

        binding.smallTopTextTv.text = getSpannableSubTitle(thumbsDownRating = getString(R.string.thumbs_down_poor_text))

        // The click only logs and asks the view model to finish; the dismissal happens in the
        // state collector once userIsDone becomes true.
        binding.buttonPrimary.setOnClickListener {
            viewModel.trackThingsToImproveSubmitTapped()
            lifecycleScope.launch(coroutineExceptionHandler) {
                viewModel.userIsDone()
            }
        }

        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before _binding is cleared, because the binding getter throws afterwards.
        binding.recyclerView.adapter = null
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the dialog is stretched to full width again each time it becomes
        // visible.
        matchParentWidth()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Build the selectable reason items from the view model's reason list, none selected yet
        viewModel._uiState.update { state ->
            state.copy(
                thumbsDownReasonList = viewModel.thumbsDownReasonList.map { reason ->
                    ThumbsDownReasonUiState(reason, viewModel::onReasonClicked, false)
                },
            )
        }

        // Tied to viewLifecycleOwner because the block reads binding, which exists only while the
        // view does.
        viewLifecycleOwner.addRepeatingJob {
            viewModel.uiState.collect { uiState ->
                if (uiState.thumbsDownReasonList.isEmpty()) {
                    setNavResult(
                        result = ThumbsDownExperienceResult(
                            contactSupportHeaderText = "",
                            shouldShowOtherReasonPopup = false,
                            shouldShowContactSupportPopup = false,
                        ),
                    )
                    dismiss()
                } else {
                    adapter.submitList(uiState.thumbsDownReasonList)
                }

                // Example: three reasons with none selected shows Skip, and selecting any one of
                // them switches the label to Submit feedback.
                binding.buttonPrimary.text = if (uiState.thumbsDownReasonList.any { it.isSelected }) {
                    getString(R.string.submit_feedback)
                } else {
                    getString(R.string.skip)
                }

                // Example: if Other is selected and the header text is empty, the result asks only
                // for the other-reason popup.
                if (uiState.userIsDone) {
                    val contactSupportText = uiState.getContactSupportHeaderText()
                    // shouldShowContactSupportPopup is derived from the header text. A blank or whitespace-only
                    // header counts as not filled.
                    setNavResult(
                        result = ThumbsDownExperienceResult(
                            contactSupportHeaderText = contactSupportText,
                            shouldShowOtherReasonPopup = uiState.thumbsDownReasonList.any { it.thumbsDownReason.isOther && it.isSelected },
                            shouldShowContactSupportPopup = contactSupportText.isNotBlank(),
                        ),
                    )
                    dismiss()
                }
            }
        }
    }

    /**
     * Fills the rating word into the subtitle template, then makes that word bold and red. The
     * span covers the first occurrence of the word and is end-exclusive: a word of length 4 at
     * index 10 gives 10 to 14.
     */
    private fun getSpannableSubTitle(thumbsDownRating: String): SpannableString {
        val ratingText = getString(R.string.thumbs_down_rating_text, thumbsDownRating)
        val spannableString = SpannableString(ratingText)

        // Without an attached context the text is returned unstyled.
        context?.let { context ->
            spannableString.setFont(context, spannableString.indexOf(thumbsDownRating), spannableString.indexOf(thumbsDownRating) + thumbsDownRating.length, R.font.rmneue_bold)
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_red)),
                spannableString.indexOf(thumbsDownRating),
                spannableString.indexOf(thumbsDownRating) + thumbsDownRating.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        return spannableString
    }
}
