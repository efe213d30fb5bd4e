/*
 * Profile section carrying the email account rows and whether editing is on.
 */
package com.soltezo.app.ui.profile

data class EmailListDisplay(
    val emails: List<AccountListCollectionModel.EmailAccount>,
    val isEditing: Boolean
) : ProfileDisplaySection()
