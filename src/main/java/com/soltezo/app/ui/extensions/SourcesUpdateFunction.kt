/*
 * Wraps a no-argument callback as a one-argument function that ignores its argument.
 */
package com.soltezo.app.ui.extensions

class SourcesUpdateFunction(private val onSourcesUpdate: () -> Unit) :
    Function1<Any?, Unit> {
    override fun invoke(ignored: Any?) {
        onSourcesUpdate.invoke()
    }
}
