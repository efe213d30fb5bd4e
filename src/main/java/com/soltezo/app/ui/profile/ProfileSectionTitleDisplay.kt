/*
 * Profile section holding only a string resource id for its title.
 */
package com.soltezo.app.ui.profile

import androidx.annotation.StringRes

data class ProfileSectionTitleDisplay(
    @StringRes val title : Int
) : ProfileDisplaySection()
