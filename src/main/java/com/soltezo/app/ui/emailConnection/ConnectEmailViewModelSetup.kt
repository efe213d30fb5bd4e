/*
 * A no-argument extension, separate from the member setup, that only shows the container.
 */
package com.soltezo.app.ui.emailConnection

fun ConnectEmailViewModel.setup() {
    _showConnectEmailContainer.value = true
}
