/*
 * Models the empty order-history card: whether it shows, string resource ids for title,
 * description and button label, a preview flag and the button's click action.
 */
package com.soltezo.app.ui.orderHistory.model

import androidx.annotation.StringRes
import com.soltezo.app.R

data class EmptyOrderHistoryCell(
  val isVisible: Boolean,
  @StringRes
  val title: Int = R.string.lets_get_tracking,
  @StringRes
  val description: Int = R.string.order_history_empty_description,
  @StringRes
  val buttonLabel: Int = R.string.add_email,
  val showPreview: Boolean = false,
  val buttonCallback: () -> Unit
)
