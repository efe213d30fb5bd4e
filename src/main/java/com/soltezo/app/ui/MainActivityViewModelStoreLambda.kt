/*
 * Function object that returns the activity's view-model store on every call.
 */
package com.soltezo.app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityViewModelStoreLambda(
    private val act: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke() = act.viewModelStore
}
