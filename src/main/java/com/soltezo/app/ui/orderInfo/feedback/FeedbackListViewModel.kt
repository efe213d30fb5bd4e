/*
 * Holds state for a feedback options screen. LiveData fields carry one-shot Event values for
 * navigation and selection, and observable fields drive the submit button through data binding. A
 * click on an option re-evaluates the button, then publishes the full option list paired with the
 * selected names.
 */
package com.soltezo.app.ui.orderInfo.feedback

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.core.model.Event
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.model.FeedbackItem
import kotlin.Pair
import kotlin.Unit

class FeedbackListViewModel: ViewModel()
{
	val _popBackStack = MutableLiveData<Event<Unit>>()
	/**
	 * Each public alias is the same mutable object as its underscore field, not a read-only view.
	 */
	val popBackStack = _popBackStack
	val _submitFeedback = MutableLiveData<Event<Unit>>()
	val submitFeedback = _submitFeedback
	val _navigation = MutableLiveData<Event<NavDirections>>()
	val navigation = _navigation
	val _navToFormFragment = MutableLiveData<Event<Pair<Int, Int>>>()
	val navToFormFragment = _navToFormFragment
	var orderInfo: OrderInfo? = null
	val _optionSelected = MutableLiveData<Event<Pair<List<FeedbackItem>, List<Int>>>>()
	val optionSelected = _optionSelected
	val submitButtonEnabled = ObservableBoolean(false)
	val submitButtonTextColor = ObservableInt(R.color.white_solid_50)
	var feedBackAdapter: FeedbackAdapter? = null
	var feedbackType: FeedbackEnum? = null
	var feedbackOptions: List<FeedbackItem>? = null

	fun onItemClicked(options: List<FeedbackItem>) {
		updateSubmitButton(options)
		// Set synchronously, so this must run on the main thread; the pair carries every option
		// plus only the selected names.
		_optionSelected.value = Event(Pair(options, options.filter { it.isSelected }.map { it.name }))
	}

	fun updateSubmitButton(options: List<FeedbackItem>) {
		val shouldEnableButton = options.any { it.isSelected }
		val newTextColor = if (shouldEnableButton) R.color.white else R.color.white_solid_50

		submitButtonEnabled.set(shouldEnableButton)
		if (submitButtonTextColor.get() != newTextColor) {
			submitButtonTextColor.set(newTextColor)
		}
	}
}
