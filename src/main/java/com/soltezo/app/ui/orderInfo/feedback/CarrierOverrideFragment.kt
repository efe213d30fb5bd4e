/*
 * Lets the user search carriers, pick which ones to override and submit that choice, all through
 * an OrderInfoSharedViewModel shared across orderReportInfoNavGraph. Search text goes to
 * searchCarrier, the view model publishes carriersToOverride, and the observer redraws the list,
 * switches the empty-state text and re-checks the update button. Selections made in the adapter
 * are posted back into that same LiveData, so the list and the button follow one source. Pressing
 * update calls handleCarrierOverrideUpdate; a true carrierUpdated then triggers submitFeedback,
 * and a successful feedback event shows the thanks popup and pops the whole graph.
 */
package com.soltezo.app.ui.orderInfo.feedback

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.core.content.res.ResourcesCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.model.EventObserver
import com.soltezo.app.databinding.FragmentFeedbackCarrierOverrideBinding
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.setSingleClickListener
import com.soltezo.app.model.CarrierToOverride
import com.soltezo.app.ui.orderInfo.OrderInfoSharedViewModel
import com.soltezo.app.util.divider

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CarrierOverrideFragment : Hilt_CarrierOverrideFragment() {
    var _binding: FragmentFeedbackCarrierOverrideBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the nav graph, so every fragment in orderReportInfoNavGraph gets this same
     * instance and its state.
     */
    private val orderInfoViewModel by hiltNavGraphViewModels<OrderInfoSharedViewModel>(R.id.orderReportInfoNavGraph)
    private var clearSearchDrawable: Drawable? = null
    private lateinit var carrierAdapter: CarrierOverrideAdapter

    override val screenViewedEvent: ScreenViewed? get() {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentFeedbackCarrierOverrideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep a destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        clearSearchDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.ic_cds_clear_tertiary,
            requireContext().theme
        )

        // Gets the full list after a selection change, updates the button at once, then posts the
        // list so the observer below rebinds the adapter.
        carrierAdapter = CarrierOverrideAdapter { carriers ->
            validateSubmitButton(carriers)
            orderInfoViewModel._carriersToOverride.postValue(carriers)
        }

        with(binding) {
            carriersRv.layoutManager = LinearLayoutManager(requireContext())
            carriersRv.divider()
            carriersRv.adapter = carrierAdapter

            closeIv.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

            // Starts disabled until at least one carrier is selected.
            enableSubmitButton(false)
            updateBtn.setSingleClickListener {
                orderInfoViewModel.handleCarrierOverrideUpdate()
                true
            }

            // Consumes only the IME search action with non-blank text; input of "  " trims to
            // empty and returns false, leaving default handling in place.
            searchBox.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val name = searchBox.text.toString().trim()
                    if (name.isNotEmpty()) {
                        searchBox.clearFocus()
                        orderInfoViewModel.searchCarrier(name)
                        return@setOnEditorActionListener true
                    }
                }
                false
            }

            searchBox.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // no-op
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Empty text removes the end icon; setCompoundDrawables keeps the bounds the
                    // other drawables already have.
                    if (text.isNullOrEmpty()) {
                        searchBox.setCompoundDrawables(
                            searchBox.compoundDrawables[0],
                            searchBox.compoundDrawables[1],
                            null,
                            searchBox.compoundDrawables[3],
                        )
                    } else {
                        // Adds the clear icon only if it is missing; intrinsic bounds are used
                        // because the loaded drawable has none set.
                        if (searchBox.compoundDrawables[2] == null) {
                            searchBox.setCompoundDrawablesWithIntrinsicBounds(
                                searchBox.compoundDrawables[0],
                                searchBox.compoundDrawables[1],
                                clearSearchDrawable,
                                searchBox.compoundDrawables[3],
                            )
                        }
                    }
                    // Runs on every change, including clearing to empty, and sends the untrimmed
                    // text, unlike the IME path.
                    orderInfoViewModel.searchCarrier(text.toString())
                }

                override fun afterTextChanged(text: Editable?) {
                    // no-op
                }
            })

            // Tapping the end drawable clears the search
            searchBox.setOnTouchListener { _, event ->
                val drawableEnd = searchBox.compoundDrawables[2]
                // Counts as a tap on the icon only on release inside the end padding. With width
                // 400 and totalPaddingEnd 60, x must be at least 340.
                if (event.action == MotionEvent.ACTION_UP && drawableEnd != null &&
                    event.x >= searchBox.width - searchBox.totalPaddingEnd
                ) {
                    // Clearing fires onTextChanged, which hides the icon and searches with an
                    // empty string.
                    binding.searchBox.text.clear()
                    true
                } else {
                    false
                }
            }

            orderInfoViewModel.carriersToOverride.observe(viewLifecycleOwner) { carriers ->
                carriersRv.gone(carriers.isEmpty())
                emptyCarriersTv.gone(carriers.isNotEmpty())
                carrierAdapter.list = carriers
                // The whole list is rebound on each emission.
                carrierAdapter.notifyDataSetChanged()
                validateSubmitButton(carriers)
            }

            // A false result enables the button again so the user can retry.
            orderInfoViewModel.carrierUpdated.observe(viewLifecycleOwner) { carrierUpdated ->
                if (carrierUpdated) {
                    orderInfoViewModel.submitFeedback()
                } else updateBtn.isEnabled = true
            }

            orderInfoViewModel.feedbackSuccessful.observe(
                viewLifecycleOwner,
                EventObserver {
                    thanksForTheFeedbackPopup(this@CarrierOverrideFragment, requireContext()) {
                        // Inclusive pop removes the entire graph, including this fragment, once
                        // the popup's callback runs.
                        findNavController().popBackStack(
                            R.id.orderReportInfoNavGraph, true
                        )
                    }
                }
            )

            // Called after all observers are registered, so the first carrier emission reaches
            // them.
            orderInfoViewModel.getCarriers()
        }
    }

    /**
     * Enabled when any carrier is selected; an empty list disables it.
     */
    private fun validateSubmitButton(carriers: List<CarrierToOverride>) {
        with(binding) {
            enableSubmitButton(carriers.any { it.isSelected })
        }
    }

    /**
     * Clickable, activated and enabled change together, so the look of the button and its click
     * handling match.
     */
    private fun enableSubmitButton(isEnabled: Boolean) {
        with(binding.updateBtn) {
            isClickable = isEnabled
            isActivated = isEnabled
            this.isEnabled = isEnabled
        }
    }
}
