/*
 * Callback that refreshes the model's submit button and posts the options with selected names
 * parsed as Int; a non-numeric name throws NumberFormatException.
 */
package com.soltezo.app.ui.orderInfo.feedback

import com.soltezo.app.core.model.Event
import com.soltezo.app.model.FeedbackItem
import kotlin.Pair
import kotlin.Unit

class OnFeedbackOptionSelected(private val model: FeedbackListViewModel) : Function1<List<FeedbackItem>, Unit> {
	override fun invoke(options: List<FeedbackItem>) {
		model.updateSubmitButton(options)
		model._optionSelected.postValue(
			Event(Pair(options, options.filter { it.isSelected }.map { it.name.toInt() }))
		)
	}
}
