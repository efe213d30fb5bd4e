/*
 * Models the rows of the notifications list: a section header built from resource ids and an
 * optional user email, or a single option tied to a channel.
 */
package com.soltezo.app.ui.profile.notifications

import com.soltezo.app.notifications.repositories.model.NotificationOption

sealed class NotificationItemModel {
    data class SectionHeaderModel(
        val titleRes: Int,
        val description: Int,
        val userEmail: String?,
    ) : NotificationItemModel()

    data class OptionModel(
        val notificationOption: NotificationOption,
        val notificationOptionType: NotificationOptionType,
    ) : NotificationItemModel()
}
