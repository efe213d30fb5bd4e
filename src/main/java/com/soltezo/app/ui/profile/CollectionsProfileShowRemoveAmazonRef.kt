/*
 * Requests the remove-Amazon popup by emitting Unit on the view model's popup flow without
 * suspending.
 */
package com.soltezo.app.ui.profile

internal class CollectionsProfileShowRemoveAmazonRef(
    private val receiver: CollectionsProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver._showRemoveAmazonPopup.tryEmit(Unit)
    }
}
