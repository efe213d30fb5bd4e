/*
 * Looks up a pending shared order id and, if there is one, requests permission for it on the IO
 * dispatcher. It returns the success value, or an empty string in every other case.
 */
package com.soltezo.app.ui.onboarding

import com.soltezo.app.api.CoroutineDispatchers
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.tracker.repositories.OrderRepository
import kotlinx.coroutines.withContext
import javax.inject.Inject

class RequestSharedOrderPermissionUseCase @Inject constructor(
  private val orderRepository: OrderRepository,
  private val dispatchers: CoroutineDispatchers
) {

  suspend operator fun invoke(): String = withContext(dispatchers.io) {
    val sharedOrderId = orderRepository.checkForSharedOrderId()
    // A null or blank id skips the request and returns an empty string.
    if (sharedOrderId.isNullOrBlank()) return@withContext ""

    val usernameResponse = orderRepository.requestSharedOrderPermissions(sharedOrderId)
    when (usernameResponse) {
      is DataResult.Failure -> {
        // The failure is surfaced without a dialog and mapped to an empty string, the same result
        // as having no shared order.
        usernameResponse.showErrorMessage(showDialog = false)
        ""
      }
      is DataResult.Success -> usernameResponse.value.orEmpty()
    }
  }
}
