/*
 * Describes a support card with two links, a website and an email, each with its own callback;
 * toItemModel puts the website in the main link slot and the email in the optional one.
 */
package com.soltezo.app.ui.resolve

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.soltezo.app.ui.resolve.items.ResolveGeneralInfoItem

interface GeneralInfoSupportItem {
  @get:StringRes val titleRes: Int

  @get:DrawableRes val icon: Int

  val website: String

  val onClickCallback: (website: String) -> Unit

  val email: String

  val onEmailClickCallback: (email: String) -> Unit

  fun toItemModel(): ResolveGeneralInfoItem {
    return ResolveGeneralInfoItem(
      title = titleRes,
      icon = icon,
      linkText = website,
      linkListener = onClickCallback,
      optionalLinkText = email,
      optionalLinkListener = onEmailClickCallback
    )
  }
}
