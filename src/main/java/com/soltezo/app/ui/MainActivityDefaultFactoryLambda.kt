/*
 * Function object that returns the activity's default view-model provider factory, read afresh on
 * every call.
 */
package com.soltezo.app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivityDefaultFactoryLambda(
    private val act: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke() = act.defaultViewModelProviderFactory
}
