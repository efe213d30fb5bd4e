/*
 * Composable slot content that renders EmailItem for one entry with its stored position and
 * callbacks. The arguments are passed by position, so their order must match EmailItem's parameter
 * order.
 */
package com.soltezo.app.profile.accounts

import androidx.compose.runtime.Composable

import com.soltezo.app.api.model.Email
import com.soltezo.app.api.model.EmailProvider

class EmailItemContent(
    private val item: EmailEntry,
    private val position: Int,
    private val onShowInfo: (EmailProvider) -> Unit,
    private val onConnectAccount: (Email) -> Unit,
    private val onDeleteAccount: (Email) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EmailItem(item, position, onShowInfo, onConnectAccount, onDeleteAccount)
    }
}
