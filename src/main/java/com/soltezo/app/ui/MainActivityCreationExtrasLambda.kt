/*
 * Function object that returns the activity's default view-model creation extras, read afresh on
 * every call.
 */
package com.soltezo.app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MainActivityCreationExtrasLambda(
    private val act: ComponentActivity
) : () -> CreationExtras {
    override fun invoke() = act.defaultViewModelCreationExtras
}
