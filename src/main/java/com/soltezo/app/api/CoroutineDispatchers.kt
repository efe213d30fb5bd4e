package com.soltezo.app.api

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Default binding straight to Dispatchers.Main and Dispatchers.IO.
 */
class CoroutineDispatchers : CoroutineDispatchProvider {

  override val main: MainCoroutineDispatcher = Dispatchers.Main

  override val io: CoroutineDispatcher = Dispatchers.IO
}
