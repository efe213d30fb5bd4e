package com.soltezo.app.api

import com.soltezo.app.api.util.DateTimeProviderImpl
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * This class is responsible for asynchronously verifying that our DNS can access
 * our servers.
 * @property [dnsValidatorFactory] factory for creating [DnsAccessValidator].
 */
class DefaultIoExceptionConnectivityHandler(
  private val dnsValidatorFactory: DnsAccessValidatorAssistedFactory
) : IoExceptionConnectivityHandler {

  private val timeHelper: DateTimeProviderImpl = DateTimeProviderImpl
  private val validatorMutex = Mutex()
  private var validator: DnsAccessValidator? = null
  private var lastVerificationTime: Long = 0

  /**
   * lastVerificationTime starts at 0, so the first call always starts a validator. Example: calls
   * at 0 s and 40 s share one validator. A call at 70 s starts a new one only if the previous one
   * has a result. The timestamp changes only when a validator starts.
   */
  override suspend fun isInternetReachableFromBackground(): Boolean {
    val currentTime = timeHelper.getSystemTime()

    // Verify our DNS access no more often than once every minute
    if (currentTime - lastVerificationTime > DNS_VERIFICATION_INTERVAL_IN_MILLI_SECONDS) {
      validatorMutex.withLock {
        // start a new validator if none existing, or the validator has a result
        if (validator == null || validator?.hasResult == true) {
          validator = dnsValidatorFactory.create()
          validator?.start()
          lastVerificationTime = currentTime
        }
      }
    }

    // wait until we get a result from the validator and validator operations are complete
    waitValidator()

    // no validator means reachable; a validator without a result means unreachable
    return validator?.let { it.verificationResult ?: false } ?: true
  }

  /** Wait until the validator has a result and then clean up the validation process */
  private suspend fun waitValidator() {
    while (validator != null && validator?.hasResult == false) {
      delay(DNS_VALIDATION_WAIT_TIME)
    }
    // Cancelling the call lets the validator thread leave its wait loop and finish.
    validator?.verificationCall?.cancel()
  }

  companion object {

    private const val DNS_VALIDATION_WAIT_TIME = 1 * 1000L
    private const val DNS_VERIFICATION_INTERVAL_IN_MILLI_SECONDS = 60 * 1000L
  }
}
