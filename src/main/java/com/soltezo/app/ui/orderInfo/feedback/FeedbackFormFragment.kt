package com.soltezo.app.ui.orderInfo.feedback

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.databinding.FragmentFeedbackFormBinding
import com.soltezo.app.ui.orderInfo.OrderInfoSharedViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Free-text step of the report flow: the text goes to the shared view model, which submits it.
 */
@AndroidEntryPoint
class FeedbackFormFragment : Hilt_FeedbackFormFragment(R.layout.fragment_feedback_form) {
    private val orderInfoViewModel: OrderInfoSharedViewModel by hiltNavGraphViewModels(R.id.orderReportInfoNavGraph)

    override val screenViewedEvent: ScreenViewed? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentFeedbackFormBinding.bind(view)
        binding.reportIncorrectInfoTv.text = arguments?.getString("title").orEmpty()
        binding.reportHintTv.hint = arguments?.getString("hint").orEmpty()
        binding.reportHintTv.doAfterTextChanged { orderInfoViewModel.feedbackInputText.value = it?.toString() }
        binding.submitBtn.setOnClickListener { orderInfoViewModel.submitFeedback() }
        // Skipping sends the report without the free text.
        binding.skipTv.setOnClickListener {
            orderInfoViewModel.feedbackInputText.value = null
            orderInfoViewModel.submitFeedback()
        }
        binding.closeIv.setOnClickListener { findNavController().popBackStack() }
    }
}
