/*
 * A sealed family of row models for a list of protected orders: titles, date and shipment
 * dividers, item and issue rows, one-shipment groupings and view more/less buttons. Variants that
 * implement the shared Resolve interfaces expose the same title, divider or item properties as
 * other implementers. Item and Issue rows take a callback that receives a ResolveItem and an
 * optional View. The buttons take a callback with no arguments.
 */
package com.soltezo.app.ui.resolve

import android.view.View
import androidx.annotation.StringRes
import com.soltezo.app.R
import com.soltezo.app.resolve.model.enums.ClaimDeflectionFlow

/**
 * Being sealed, every subtype is declared here, so a `when` over a row can cover all cases without
 * an else branch.
 */
sealed class AllProtectedOrdersModel {
    data class OrderDivider(
        val isPastMaxOrder: Boolean = false,
    ) : AllProtectedOrdersModel()

    data class Title(
        override val titleRes: Int,
        override val subtitleRes: Int,
    ) : AllProtectedOrdersModel(), ResolveTitle {
        /**
         * A plain Title always reports a null email. IssueUpdateTitle is the variant that carries
         * one.
         */
        override val email: String?
            get() = null
    }

    data class DateDivider(
        override val dateString: String,
        val isPastMaxOrder: Boolean,
    ) : AllProtectedOrdersModel(), ResolveDateDivider

    /**
     * claimBlockingMessage and claimDeflectionType default to null, so an Item can be built
     * without either.
     */
    data class Item(
        override val numItems: Int,
        override val imageUrl: String?,
        override val itemName: String,
        override val isMultipleItemTypes: Boolean,
        override val subtitleRes: Int?,
        override val subtitleDateText: String?,
        val claimBlockingMessage: String? = null,
        val claimDeflectionType: ClaimDeflectionFlow? = null,
        override val onClickCallback: (ResolveItem, View?) -> Unit,
    ) : AllProtectedOrdersModel(), ResolveItem

    data class Issue constructor(
        override val numItems: Int,
        override val imageUrl: String?,
        val statusText: String,
        override val itemName: String,
        override val isMultipleItemTypes: Boolean,
        val updatedDateString: String,
        override val onClickCallback: (ResolveItem, View?) -> Unit,
    ) : AllProtectedOrdersModel(), ResolveItem {
        // An issue never spans multiple item types.
        constructor(
            numItems: Int,
            imageUrl: String?,
            statusText: String,
            itemName: String,
            updatedDateString: String,
            onClickCallback: (ResolveItem, View?) -> Unit,
        ) : this(numItems, imageUrl, statusText, itemName, false, updatedDateString, onClickCallback)

        /**
         * These two properties always return null for an issue, while Item takes both from its
         * constructor.
         */
        override val subtitleRes: Int?
            get() = null
        override val subtitleDateText: String?
            get() = null
    }

    data class ViewMoreButton(
        @StringRes val textRes: Int,
        val onClickCallback: () -> Unit,
    ) : AllProtectedOrdersModel()

    data class ViewLessButton constructor(
        val textRes: Int,
        val onClickCallback: () -> Unit,
    ) : AllProtectedOrdersModel() {
        /**
         * Lets a caller give only the click callback and defaults the label to R.string.view_less.
         */
        constructor(onClickCallback: () -> Unit) : this(R.string.view_less, onClickCallback)
    }

    data class ShipmentDivider(
        override val index: Int,
        override val total: Int,
        override val needsTopMargin: Boolean,
        val isPastMaxOrder: Boolean,
    ) : AllProtectedOrdersModel(), ResolveShipmentDivider

    /**
     * Holds one shipment's items and issues as a single row rather than as separate Item and Issue
     * rows.
     */
    data class ItemsAndIssuesForSingleShipment(
        val items: List<Item>,
        val issues: List<Issue>,
        val isPastMaxOrder: Boolean,
    ) : AllProtectedOrdersModel()

    data class IssueUpdateTitle constructor(
        override val titleRes: Int,
        override val subtitleRes: Int,
        override val email: String?,
    ) : AllProtectedOrdersModel(), ResolveTitle {
        /**
         * Title and subtitle are fixed to the issue_updates and well_email_updates strings, so
         * only the email differs between instances.
         */
        constructor(email: String?) : this(R.string.issue_updates, R.string.well_email_updates, email)
    }
}
