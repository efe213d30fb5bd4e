/*
 * Lists the two delivery channels an option can belong to, each with a string key.
 */
package com.soltezo.app.ui.profile.notifications

enum class NotificationOptionType(private val value: String) {
    PUSH("push"),
    EMAIL("email")
}
