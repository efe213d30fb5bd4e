/*
 * Lets the user mark which items of an order were wrong and submits that feedback through a view
 * model shared across the order report nav graph. The item list is built from the shared order
 * info, with prices formatted as US currency. Observers on the view model fill the adapter and
 * handle navigation. After a successful submit, a thanks popup closes the whole flow.
 */
package com.soltezo.app.ui.orderInfo.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.model.EventObserver
import com.soltezo.app.databinding.FragmentFeedbackListBinding
import com.soltezo.app.model.FeedbackOrderItem
import com.soltezo.app.ui.orderInfo.OrderInfoSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import java.util.Locale

@AndroidEntryPoint
class FeedbackListItemsFragment : Hilt_FeedbackListItemsFragment() {

	/**
	 * Scoped to the order report nav graph, so every fragment in that graph shares one instance
	 * and its order data.
	 */
	val orderInfoViewModel: OrderInfoSharedViewModel by hiltNavGraphViewModels(R.id.orderReportInfoNavGraph)

	private var _binding: FragmentFeedbackListBinding? = null
	private val binding get() = _binding!!

	lateinit var feedBackItemsAdapter: FeedbackItemsAdapter

	override val screenViewedEvent: ScreenViewed? get() {
		return null
	}
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = FragmentFeedbackListBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The adapter hands back its item list on each change, and the submit button is re-checked
		// against that list.
		feedBackItemsAdapter = FeedbackItemsAdapter { validateItemsSubmitButton(it) }

		with(binding) {
			reportIncorrectInfoTv.text = getString(R.string.which_items_where_wrong)
			val linearLayoutManager = LinearLayoutManager(requireContext())
			feedbackItemsRv.apply {
				layoutManager = linearLayoutManager
				adapter = feedBackItemsAdapter
			}

			closeIv.setOnClickListener {
				findNavController().popBackStack()
			}

			enableSubmitButton(false)

			binding.submitFeedbackBtn.setOnClickListener {
				orderInfoViewModel.submitFeedback()
			}
		}

		orderInfoViewModel.orderItems.observe(viewLifecycleOwner) { items ->
			feedBackItemsAdapter.list = items
			// The whole list is redrawn, since no item-level diff is computed.
			feedBackItemsAdapter.notifyDataSetChanged()
		}

		orderInfoViewModel.navigation.observe(viewLifecycleOwner, EventObserver { directions ->
			findNavController().navigateSafe(directions)
		})

		orderInfoViewModel.feedbackSuccessful.observe(viewLifecycleOwner, EventObserver {
			thanksForTheFeedbackPopup(requireContext()) {
				// The inclusive pop removes the graph itself, leaving the whole order report flow.
				findNavController().popBackStack(R.id.orderReportInfoNavGraph, /* inclusive = */ true)
			}
		})

		// Build the feedback list from the order's items, with prices formatted as US currency
		orderInfoViewModel._orderItems.postValue(
			orderInfoViewModel.orderInfo.value?.order?.items?.map { item ->
				val currencyFormat = NumberFormat.getCurrencyInstance(Locale.US)
				val price = item.price
				// A null price shows as an empty string; otherwise it is cut to an Int and divided
				// by 100, so 1999 is shown as $19.99.
				val formattedPrice = if (price != null) currencyFormat.format(price.toInt().toDouble() / 100) else ""
				// A null order info, order or item list yields an empty list rather than nothing.
				FeedbackOrderItem(item.name, item.id, formattedPrice, item.imageUrl)
			} ?: emptyList()
		)
	}

	fun validateItemsSubmitButton(feedbackOrderItems: List<FeedbackOrderItem>) {
		// An empty list, or one with no selected item, disables the button.
		val enableSubmitBtn = feedbackOrderItems.any { it.isSelected }

		enableSubmitButton(enableSubmitBtn)
	}

	fun enableSubmitButton(isClickable: Boolean) {
		// Clickable, activated and enabled are set together so the button's look and its response
		// to taps stay in step.
		binding.submitFeedbackBtn.apply {
			this.isClickable = isClickable
			this.isActivated = isClickable
			this.isEnabled = isClickable
		}
	}
}
