/*
 * Wraps a view model as a plain function that passes each UI action to onUIActionPerformed.
 */
package com.soltezo.app.ui.mapv2

import com.soltezo.app.ui.mapv2.ui.MapUIAction

private class UIActionForwarder(private val viewModel: MapV2ViewModel) : (MapUIAction) -> Unit {
    override fun invoke(action: MapUIAction) {
        viewModel.onUIActionPerformed(action)
    }
}
