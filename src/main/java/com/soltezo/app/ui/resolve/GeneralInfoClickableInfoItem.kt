/*
 * Describes an info card with title, icon, description and one link button, and maps it to
 * ResolveGeneralInfoItem; only the button label is resolved to a string through the context, and
 * clicks call onClickCallback.
 */
package com.soltezo.app.ui.resolve

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.soltezo.app.ui.resolve.items.ResolveGeneralInfoItem

interface GeneralInfoClickableInfoItem {
  @get:StringRes val titleRes: Int

  @get:DrawableRes val icon: Int

  @get:StringRes val descriptionRes: Int

  @get:StringRes val buttonTitleRes: Int

  val onClickCallback: () -> Unit

  fun toItemModel(context: Context): ResolveGeneralInfoItem {
    return ResolveGeneralInfoItem(
      title = titleRes,
      icon = icon,
      linkText = context.getString(buttonTitleRes),
      linkListener = { onClickCallback() },
      description = descriptionRes
    )
  }
}
