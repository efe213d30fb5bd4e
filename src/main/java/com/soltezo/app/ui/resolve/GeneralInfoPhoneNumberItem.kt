/*
 * Describes a card whose link shows a phone number; toItemModel maps it to ResolveGeneralInfoItem
 * with the number as link text, onClickCallback as listener and no description.
 */
package com.soltezo.app.ui.resolve

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.soltezo.app.ui.resolve.items.ResolveGeneralInfoItem

interface GeneralInfoPhoneNumberItem {
  @get:StringRes val titleRes: Int

  @get:DrawableRes val icon: Int

  val phoneNumber: String

  val onClickCallback: (phoneNumber: String) -> Unit

  fun toItemModel(): ResolveGeneralInfoItem {
    return ResolveGeneralInfoItem(
      title = titleRes,
      icon = icon,
      linkText = phoneNumber,
      linkListener = onClickCallback
    )
  }
}
