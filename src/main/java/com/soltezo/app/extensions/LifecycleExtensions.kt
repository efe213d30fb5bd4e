/*
 * Launches a coroutine in the owner's lifecycleScope that starts block each time the lifecycle
 * reaches state and cancels it when the lifecycle drops below. Each call adds one more such job.
 */
package com.soltezo.app.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun LifecycleOwner.addRepeatingJob(
  state: Lifecycle.State = Lifecycle.State.STARTED,
  coroutineContext: CoroutineContext = EmptyCoroutineContext,
  block: suspend CoroutineScope.() -> Unit
) {
  lifecycleScope.launch(coroutineContext) {
    repeatOnLifecycle(state, block)
  }
}
