/*
 * Defines the closed set of rows for the general-info list: a heading, a divider, a merchant
 * welcome, and clickable, phone and support rows. Each data row also implements a shared item
 * interface from the resolve package, and the sealed parent lets a when over rows be exhaustive.
 * Because callbacks are constructor properties, two rows compare equal only when they hold the
 * same callback instance.
 */
package com.soltezo.app.ui.resolve.items

import com.soltezo.app.R
import com.soltezo.app.ui.resolve.GeneralInfoClickableInfoItem
import com.soltezo.app.ui.resolve.GeneralInfoPhoneNumberItem
import com.soltezo.app.ui.resolve.GeneralInfoSupportItem
import com.soltezo.app.ui.resolve.ResolveTitle

sealed class ResolveGeneralInfoModel {
    /**
     * Only the title resource can vary; the subtitle is fixed to the empty-string resource and the
     * email to null.
     */
    data class Title(
        override val titleRes: Int = R.string.general_info
    ) : ResolveTitle, ResolveGeneralInfoModel() {
        override val subtitleRes = R.string.empty_string
        override val email: String? = null
    }

    /**
     * A singleton, so every divider compares equal to every other.
     */
    object OrderDivider : ResolveGeneralInfoModel()

    data class GeneralInfoWelcome(
        val merchantName: String,
        val protectedMerchant: Boolean
    ) : ResolveGeneralInfoModel()

    data class GeneralInfoClickableInfo(
        override val titleRes: Int,
        override val descriptionRes: Int,
        override val onClickCallback: () -> Unit,
        override val icon: Int,
        override val buttonTitleRes: Int,
    ) : GeneralInfoClickableInfoItem, ResolveGeneralInfoModel()

    /**
     * Title and icon have defaults, so callers pass only the phone number and a callback that
     * takes a String.
     */
    data class GeneralInfoPhoneNumber(
        override val titleRes: Int = R.string.phone_number,
        override val icon: Int = R.drawable.ic_smartphone,
        override val phoneNumber: String,
        override val onClickCallback: (String) -> Unit
    ) : GeneralInfoPhoneNumberItem, ResolveGeneralInfoModel()

    /**
     * Website and email each have their own String-taking callback, both supplied by the caller.
     */
    data class GeneralInfoSupport(
        override val titleRes: Int = R.string.support,
        override val icon: Int = R.drawable.ic_headphones,
        override val website: String,
        override val email: String,
        override val onClickCallback: (String) -> Unit,
        override val onEmailClickCallback: (String) -> Unit
    ) : GeneralInfoSupportItem, ResolveGeneralInfoModel()
}
