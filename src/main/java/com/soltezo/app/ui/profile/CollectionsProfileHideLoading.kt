/*
 * Callback that hides the profile view model's loading indicator when invoked.
 */
package com.soltezo.app.ui.profile

class CollectionsProfileHideLoading(
    val fragment: CollectionsProfileFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.loadingIndicator.hide()
    }
}
