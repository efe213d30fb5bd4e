package com.soltezo.app.ui.profile.personal

// Runs the action only when the form is ready.
class InvokeIfFormReady(val state: PersonalState, val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        val formUi = state.formUi
        // A null formUi counts as not ready, so nothing runs.
        if (formUi != null && formUi.isReady()) {
            action.invoke()
        }
    }
}
