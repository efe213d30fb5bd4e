/*
 * Holds an operation's outcome as either a Success with a value or a Failure with a RouteError;
 * each is...Error flag reads the failure's category and is false on Success.
 */
package com.soltezo.app.api.data

sealed class DataResult<out T> {

  val isGenericError: Boolean get() = (this is Failure && value.errorCategory == RouteErrorCategory.GENERIC_ERROR)
  val isOutageError: Boolean get() = (this is Failure && value.errorCategory == RouteErrorCategory.OUTAGE_ERROR)
  val isNoConnectionError: Boolean get() = (this is Failure && value.errorCategory == RouteErrorCategory.NO_CONNECTION_ERROR)
  val isConnectivityError: Boolean get() = (isOutageError || isNoConnectionError)

  data class Success<out T>(val value: T) : DataResult<T>()
  data class Failure(val value: RouteError) : DataResult<Nothing>() {
    fun showErrorMessage(showDialog: Boolean) = value.show(showDialog)
  }
}
