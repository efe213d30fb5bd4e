/*
 * Handles an item callback by classId. Case 0 takes an OrderInfo, reports the eligibility banner
 * click with the order id, merchant id, merchant name and the order history screen name, then
 * opens the protect navigation graph for that order id. Any other value is posted as a
 * NavDirections navigation event on the discover view model.
 */
package com.soltezo.app.ui.orderHistory

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.soltezo.app.ProtectNavGraphDirections
import com.soltezo.app.analytics.events.ProtectOrderScreenName
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.model.Event
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.ui.discover.page.presentation.DiscoverPageViewModel

class OrderHistoryFragmentLambda17(
	private val classId: Int,
	private val receiver: Any
) : Function1<Any?, Any?> {
	override operator fun invoke(value: Any?): Any {
		when (classId) {
			0 -> {
				val orderInfo = value as OrderInfo
				
				with(receiver as OrderHistoryFragment) {
					orderHistoryViewModel.pppMonitoring.pppEligibilityBannerClicked(
						orderInfo.order.id,
						orderInfo.merchant.id,
						orderInfo.merchant.name,
						ProtectOrderScreenName.ORDER_HISTORY
					)
					
					// The same order id that was reported is passed as the destination argument,
					// so the report and the opened screen refer to one order.
					findNavController().navigateSafe(
						ProtectNavGraphDirections.toProtectNavGraph(
							orderId = orderInfo.order.id
						)
					)
				}
				
				return Unit
			}
			else -> {
				(receiver as DiscoverPageViewModel)
					._navigation.postValue(Event(value as NavDirections))
				return Unit
			}
		}
	}
}
