/*
 * Acts on a flag saying whether the Android Messages option should show: on true it sets up that
 * option, and either way it passes the negated flag to gone on the option group.
 */
package com.soltezo.app.ui

import com.soltezo.app.extensions.gone

internal class AndroidMessagesVisibilityHandler(val fragment: CustomShareSheetFragment) : (Boolean) -> Unit {

    override fun invoke(showOption: Boolean) {
        fragment._binding!!.androidMessagesOptionGroup.gone(
            !showOption.apply {
                if (this) DisplayedShareOptions.ANDROID_MESSAGE.let {
                    fragment.setupOption(
                        it, fragment._binding!!.androidMessagesOption, fragment._binding!!.androidMessagesOptionIcon
                    )
                }
            }
        )
    }
}
