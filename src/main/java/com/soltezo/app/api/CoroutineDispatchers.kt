/*
 * Supplies the standard Dispatchers.Main and Dispatchers.IO through the dispatcher interface,
 * ready for injection.
 */
package com.soltezo.app.api

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import javax.inject.Inject

class CoroutineDispatchers @Inject constructor() : CoroutineDispatchProvider {

  override val main: MainCoroutineDispatcher = Dispatchers.Main

  override val io: CoroutineDispatcher = Dispatchers.IO
}
