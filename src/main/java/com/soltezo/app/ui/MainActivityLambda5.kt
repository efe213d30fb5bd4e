/*
 * Holds one of two behaviours, chosen by classId. With 0, a true Boolean makes the MainActivity
 * view model's use case fire dispatcher connection-failure messaging. With any other id, the Unit
 * input is ignored and the OrderSummaryComposeFragment pops its back stack.
 */
package com.soltezo.app.ui

import androidx.navigation.fragment.findNavController
import com.soltezo.app.ui.orderInfo.summary.compose.OrderSummaryComposeFragment

internal class MainActivityLambda5(
    private val classId: Int,
    private val target: Any?
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (classId) {
            0 -> {
                value as Boolean
                val viewModel = (target as MainActivity).viewModel
                // False does nothing.
                if (value) {
                    viewModel.dcfmProfileUseCase.fireDispatcherConnectionFailedMessaging()
                }
                return Unit
            }

            else -> {
                value as Unit
                (target as OrderSummaryComposeFragment).findNavController().popBackStack()
                return Unit
            }
        }
    }
}
