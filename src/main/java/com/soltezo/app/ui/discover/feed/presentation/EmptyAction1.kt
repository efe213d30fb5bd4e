/*
 * Callback that does nothing when invoked and returns Unit.
 */
package com.soltezo.app.ui.discover.feed.presentation

object EmptyAction1 : Function0<Unit> {
    override fun invoke() {}
}
