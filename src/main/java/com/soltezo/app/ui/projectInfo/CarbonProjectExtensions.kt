/*
 * Maps a project decorator to a drawable resource id: PIN and HEART get icons, and any other value
 * yields null.
 */
package com.soltezo.app.ui.projectInfo

import com.soltezo.app.R
import com.soltezo.app.database.model.enums.ProjectDecorator

fun ProjectDecorator.getRes(): Int? {
    return when (this) {
        ProjectDecorator.PIN -> R.drawable.ic_cds_pin_24
        ProjectDecorator.HEART -> R.drawable.ic_cds_heart_24
        else -> null
    }
}
