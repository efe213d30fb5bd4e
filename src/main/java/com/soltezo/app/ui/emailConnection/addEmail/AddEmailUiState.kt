/*
 * Holds the typed email and whether the screen accepts user actions.
 */
package com.soltezo.app.ui.emailConnection.addEmail

data class AddEmailUiState(
    val email: String,
    val isUserActionEnabled: Boolean
)
