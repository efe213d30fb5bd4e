/*
 * Flattens a Discover search result into eight analytics properties and holds an action that
 * reports wrong items or images to the report view model.
 */
package com.soltezo.app.analytics.events

import com.soltezo.app.ui.orderInfo.feedback.FeedbackEnum
import com.soltezo.app.ui.orderInfo.feedback.ReportIncorrectInfoViewModel

class DiscoverSearchResultAction(
    private val searchResult: TrackEvent.DiscoverSearchResult
) : () -> Map<String, Any?> {

    override fun invoke(): Map<String, Any?> {
        return buildMap {
            put("searchQuery", searchResult.searchQuery)
            put("page", searchResult.page)
            // Lists are joined with ", " so they travel as one string. For example, ids 3 and 7
            // become "3, 7", and an empty list gives an empty string.
            put("productIds", searchResult.productIds.joinToString(", "))
            put("selectedId", searchResult.selectedId)
            put("merchantIds", searchResult.merchantIds.joinToString(", "))
            put("selectedRow", searchResult.selectedRow)
            put("selectedType", searchResult.selectedType)
            put("selectedItemName", searchResult.selectedItemName)
        }
    }

}

class ItemsOrImagesAreWrongAction(
    private val viewModel: ReportIncorrectInfoViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.handleOptionClicked(TappedAction.ITEMS_OR_IMAGES_ARE_WRONG, FeedbackEnum.ITEMS_IMAGES_ARE_WRONG)
    }
}
