/*
 * Adapts a Kotlin function to Runnable, calling it on run and discarding its result.
 */
package com.amplitude.experiment.util

class PollerExternalSyntheticLambda0(@JvmField val function: () -> Any?) : Runnable {
    override fun run() {
        function.invoke()
    }
}
