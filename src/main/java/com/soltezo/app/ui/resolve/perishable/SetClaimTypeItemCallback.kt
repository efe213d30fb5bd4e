/*
 * Toggles the selection of one tapped image. It swaps the image in the view model's list for a
 * copy with isSelected flipped, at the same index, then reposts the list.
 */
package com.soltezo.app.ui.resolve.perishable

import com.soltezo.app.ui.resolve.ResolveUrlItem
import com.soltezo.app.ui.resolve.items.ResolveInstanceItemModel

class SetClaimTypeItemCallback(
    private val viewModel: PerishableItemViewModel
) : Function1<ResolveUrlItem, Unit> {
    override fun invoke(urlItem: ResolveUrlItem) {

        // Remove item and re-add it at the same position with its selection toggled
        val items = viewModel._instanceItemsImagesLoaded.value as MutableList<ResolveInstanceItemModel>
        // indexOf relies on equality. An item not in the list gives -1, and removeAt then throws.
        val position = items.indexOf(urlItem as ResolveInstanceItemModel)
        items.removeAt(position)

        urlItem as ResolveInstanceItemModel.UrlItemImage

        val isSelected = !urlItem.isSelected
        items.add(
            position,
            ResolveInstanceItemModel.UrlItemImage(
                urlItem.image,
                urlItem.id,
                isSelected,
                urlItem.onItemClickCallback,
            ),
        )
        // The stored list must be a MutableList; it is changed in place and the same instance is
        // posted back.
        viewModel._instanceItemsImagesLoaded.postValue(items)
    }

}
