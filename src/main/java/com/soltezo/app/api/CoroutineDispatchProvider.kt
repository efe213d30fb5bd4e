/*
 * Exposes a main and an IO coroutine dispatcher behind an interface that implementations fill.
 */
package com.soltezo.app.api

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

interface CoroutineDispatchProvider {

  val main: MainCoroutineDispatcher

  val io: CoroutineDispatcher
}
