/*
 * Calls the wrapped action once per invocation, with no arguments.
 */
package com.soltezo.app.ui.profile.personal

class InvokeAction(val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        action.invoke()
    }
}
