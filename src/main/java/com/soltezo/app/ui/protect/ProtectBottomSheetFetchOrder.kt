/*
 * Fetches the order for args.orderId and writes the outcome into the view model's shared state,
 * clearing the spinner in every branch. An eligible order is stored after its viewed event fires.
 * An ineligible one raises the popup signal, and a failure shows the error and signals close.
 */
package com.soltezo.app.ui.protect

import com.soltezo.app.api.data.DataResult

import kotlinx.coroutines.flow.update

internal suspend fun ProtectBottomSheetViewModel.fetchOrderAndUpdate()
{
	when(val dataResult = orderRepository.fetchOrderFromServer(args.orderId))
	{
		is DataResult.Success ->
		{
			val orderInfo = dataResult.value

			if(isPostPurchaseProtectEligible(orderInfo))
			{
				fireViewedEvent(orderInfo)
				_uiState.update { it.copy(orderInfo = orderInfo, showLoadingSpinner = false) }
			}
			else
			{
				_uiState.update { it.copy(showLoadingSpinner = false) }
				_showNoLongerEligiblePopup.value = Unit
			}
		}
		is DataResult.Failure ->
		{
			_uiState.update { it.copy(showLoadingSpinner = false) }
			dataResult.showErrorMessage(true)
			_navClose.value = Unit
		}
	}
}
