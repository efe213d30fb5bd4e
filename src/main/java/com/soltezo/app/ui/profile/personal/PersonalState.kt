/*
 * Wraps Compose State holders for the user and the form UI, so that user and formUi read their
 * current values through property delegation.
 */
package com.soltezo.app.ui.profile.personal

import androidx.compose.runtime.State
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import com.soltezo.app.api.model.User

@Stable
class PersonalState(
    userState: State<User?>,
    formUiState: State<FormUiState?>,
) {
    val formUi: FormUiState? by formUiState

    val user: User? by userState
}
