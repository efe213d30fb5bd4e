/*
 * Row types for an edit-quantity list: a clickable issue item with EditQuantityItemObject fields,
 * and a stateless divider singleton.
 */
package com.soltezo.app.ui.resolve

sealed class EditQuantityItemModel {
  data class IssueItem(
    override val imageUrl: String,
    override val itemSize: Int,
    override val itemName: String,
    override val onItemClickCallback: () -> Unit
  ) : EditQuantityItemModel(), EditQuantityItemObject

  object IssueItemDivider : EditQuantityItemModel()
}
