/*
 * Shows a rename dialog that edits a local draft and reports to a view model. RenamePopupMain
 * collects the view model's UI state, passes its merchant and starting names down, and sends save
 * and dismiss to the view model's handlers. RenamePopup keeps the draft in remembered state,
 * limits it to 100 characters and hands the trimmed draft to onSave.
 */
package com.soltezo.app.ui.orderInfo.rename

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.soltezo.app.R
import com.soltezo.app.ui.compose.common.ResetTextFieldButton
import com.soltezo.app.ui.compose.common.TextFieldDialog
import com.soltezo.app.ui.extensions.data.CdsPopupButton

@Composable
fun RenamePopup(
    merchantName: String,
    startingName: String,
    onSave: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // This is remembered without a key, so startingName only seeds the first composition. A later
    // change to startingName does not reset a draft that is already shown.
    val userInput = remember { mutableStateOf(startingName) }

    Box(
        modifier = Modifier.background(color = Color.Red, shape = RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        TextFieldDialog(
            stringResource(id = R.string.rename),
            CdsPopupButton(stringResource(R.string.cancel)),
            CdsPopupButton(stringResource(R.string.save)) {
                // Because of the trim, input such as "  Shop  " is saved as "Shop".
                onSave(userInput.value.trim())
            },
            userInput.value.isNotBlank(),
            onDismissOrCancel = onDismiss,
            textFieldValue = userInput.value,
            textFieldOnValueChange = { input ->
                // names longer than 100 characters are ignored
                if (input.length <= 100) {
                    // Longer input leaves the state unchanged, so a 101-character value keeps the
                    // previous text.
                    userInput.value = input
                }
            },
            textFieldLabel = "",
            textFieldPlaceholder = merchantName,
            trailingIcon = if (userInput.value.isNotBlank()) {
                {
                    // Clearing sets the draft to empty, which makes it blank and removes this
                    // button on the next recomposition.
                    ResetTextFieldButton(
                        contentDescription = stringResource(id = R.string.clear),
                        onClick = { userInput.value = "" }
                    )
                }
            } else {
                null
            },
        )
    }
}

@Composable
fun RenamePopupMain(
    viewModel: RenameViewModel,
) {
    val uiState by viewModel.uiState.collectAsState()

    RenamePopup(
        merchantName = uiState.merchantName,
        startingName = uiState.startingName,
        onSave = viewModel::onSave,
        onDismiss = viewModel::onDismiss,
    )
}
