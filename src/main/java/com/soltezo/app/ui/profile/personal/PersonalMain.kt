/*
 * Builds the personal-info screen: a toolbar and the profile content, plus a bottom sheet that
 * opens over them to edit the name or username. The view model's user flow and form state are
 * wrapped into one PersonalState, which both the content and the editor read. Text edits write
 * validated values back into the view model's form state, and saving runs handleSave on the view
 * model's scope. The sheet starts hidden and opens only through the content's onEdit callback. A
 * scrim behind the sheet fades with the sheet's position, and save results come back from the view
 * model as a toast or a red snackbar.
 */
package com.soltezo.app.ui.profile.personal

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.soltezo.app.R
import com.soltezo.app.ui.onboarding.dataPrivacy.PersonalPictureLambda
import com.soltezo.app.ui.extensions.clickableUnBounded
import com.soltezo.app.extensions.hideSoftKeyboard
import com.soltezo.app.extensions.toast
import com.soltezo.app.util.redSnackbar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PersonalMain(viewModel: PersonalViewModel,
                 onBack: () -> Unit) {

    // The initial value is null, so until the first user arrives state.user is null and the save
    // and reset paths below do nothing.
    val uiState = viewModel.userFlow.collectAsState(null)
    val formState = viewModel.formState.collectAsState()

    // Recreated on every recomposition, but it receives the State holders themselves rather than
    // their current values.
    val state = PersonalState(uiState, formState)

    val density = LocalDensity.current
    // Remembered so the sheet's position survives recomposition; the density is captured once,
    // when the state is first created.
    val bottomSheetState = rememberBottomSheetScaffoldState(
        bottomSheetState = remember {
            SheetState(
                skipPartiallyExpanded = false,
                density = density,
                initialValue = SheetValue.Hidden
            )
        }
    )

    // Set by onEdit before the sheet expands, so PersonalEdit knows which fields to show; it
    // defaults to NAME.
    var editType by remember { mutableStateOf(EditType.NAME) }

    val scope = rememberCoroutineScope()

    val context = LocalContext.current
    val view = LocalView.current

    // Resolved during composition because stringResource is composable and cannot be called inside
    // the effect's coroutine.
    val saveSuccessful = stringResource(id = R.string.changes_saved)
    val saveFailed = stringResource(id = R.string.changes_not_saved)

    // Keyed on Unit, so one collector starts when this composable enters composition and keeps
    // running until it leaves.
    LaunchedEffect(key1 = Unit) {
        viewModel.saveSuccessful.collectLatest {
            if(it) {
               context.toast(saveSuccessful)
            } else {
                saveFailed.redSnackbar(view)
            }
        }
    }

    // Starts at 0 so the hidden sheet and the scrim stay invisible until the first edit. In this
    // function only onEdit changes it, to 1, and nothing resets it.
    var sheetAlpha by remember { mutableStateOf(0f) }

    BottomSheetScaffold(
        sheetContent = {

            val isSheetVisible = bottomSheetState.bottomSheetState.currentValue != SheetValue.Hidden

            Surface(
                modifier = Modifier
                    .alpha(sheetAlpha)
                    .padding(top = 10.dp)
                    .fillMaxSize(),
                shape = RoundedCornerShape(10.dp),
                tonalElevation = 8.dp
            ) {

                PersonalEdit(
                    state = state,
                    editType = editType,
                    onClose = {
                        scope.launch {
                            // hide() suspends while it animates, so it needs a coroutine from the
                            // composition scope.
                            bottomSheetState.bottomSheetState.hide()
                        }
                    },
                    onUserNameTextChange = { userName ->
                        val existingUser = state.user
                        viewModel.job?.cancel()
                        when {
                            // The checks run in order, and any username check still pending from
                            // an earlier keystroke has already been cancelled. Matching the stored
                            // username gives UNCHANGED with no lookup, blank text gives INVALID,
                            // and too long gives TOOLONG. Only text that passes all three starts
                            // an asynchronous check.
                            userName == existingUser?.basicUsername -> {
                                viewModel.updateUserNameFormState(userName, FieldStatus.UNCHANGED)
                            }
                            userName.isBlank() -> {
                                viewModel.updateUserNameFormState(userName, FieldStatus.INVALID)
                            }
                            // The length is measured after trimming, so "  abc  " counts as 3
                            // characters, and 30 or more trimmed characters is rejected.
                            userName.trim().length >= 30 -> {
                                viewModel.updateUserNameFormState(userName, FieldStatus.TOOLONG)
                            }
                            else -> {
                                viewModel.updateUserNameFormState(userName, FieldStatus.WAITING)
                                // The job is stored on the view model so the next keystroke can
                                // cancel it, and only the latest text's check finishes.
                                viewModel.job = viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                                    viewModel.handleUserNameChanged(userName)
                                }
                            }
                        }
                    },
                    onFirstNameTextChange = { firstName ->
                        val existingUser = state.user
                        viewModel._formUiState.value = viewModel._formUiState.value?.copy(
                            firstName = firstName,
                            firstNameFieldStatus = PersonalViewModel.validateName(existingUser?.firstName, firstName))
                    },
                    onLastNameTextChange = { lastName ->
                        val existingUser = state.user
                        viewModel._formUiState.value = viewModel._formUiState.value?.copy(
                            lastName = lastName,
                            lastNameFieldStatus = PersonalViewModel.validateName(existingUser?.lastName, lastName))
                    },
                    onSaveUserInfo = {
                        state.user?.let { existingUser ->
                            scope.launch {
                                // The sheet closes at once. The save runs on its own scope, so
                                // closing the sheet or leaving the screen does not cancel it, and
                                // its outcome arrives through saveSuccessful.
                                bottomSheetState.bottomSheetState.hide()
                            }

                            viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                                viewModel.handleSave(existingUser)
                            }
                        }
                    }
                )
            }

            // Reset the form to the stored user whenever the sheet opens or closes
            LaunchedEffect(isSheetVisible) {
                // Runs when the sheet's visibility changes. If no user has loaded yet, the form
                // state is left untouched, but the keyboard is still hidden.
                state.user?.let { existingUser ->
                    viewModel._formUiState.value = FormUiState(
                        firstName = existingUser.firstName,
                        lastName = existingUser.lastName,
                        userName = existingUser.basicUsername,
                        firstNameFieldStatus = FieldStatus.UNCHANGED,
                        lastNameFieldStatus = FieldStatus.UNCHANGED,
                        userNameFieldStatus = FieldStatus.UNCHANGED
                    )
                }
                view.hideSoftKeyboard()
            }

            BackHandler(isSheetVisible) {
                // The handler is enabled only while the sheet is not hidden, so back first closes
                // the sheet. When the sheet is hidden, back goes to other handlers.
                scope.launch {
                    bottomSheetState.bottomSheetState.hide()
                }
            }

        },
        scaffoldState = bottomSheetState,
        //use this value to collapse/expand
        sheetPeekHeight = 0.dp,
        sheetContainerColor = Color.Transparent, //hide the surface view in Material3
        sheetTonalElevation = 0.dp,
        sheetSwipeEnabled = false
    ) {

        BoxWithConstraints(Modifier.fillMaxSize()) {

            // Measured in pixels, the same unit requireOffset returns, so the two can be divided
            // directly.
            val screenHeight = constraints.maxHeight.toFloat()

            Column(Modifier.fillMaxSize()) {
                Toolbar(
                    onBack = onBack
                )

                // onEdit records which fields to edit, makes the sheet and scrim visible, then
                // expands the sheet.
                PersonalContent(
                    state = state,
                    onEditPhoto = PersonalPictureLambda(viewModel),
                    onEdit = {
                        editType = it
                        sheetAlpha = 1f
                        scope.launch {
                            bottomSheetState.bottomSheetState.expand()
                        }
                    }
                )
            }

            //This has to be last in the view hierarchy to overlay other content
            Box(
                Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        alpha = if (sheetAlpha > 0f) {
                            // The offset is the distance from the top of the layout to the top of
                            // the sheet. With screenHeight 2000, a fully hidden sheet at offset
                            // 2000 gives alpha 0, and offset 500 gives 0.75. The offset is read
                            // inside graphicsLayer, so the fade updates while the sheet moves.
                            // Until the first edit, sheetAlpha is 0 and the offset is not read.
                            1f - (bottomSheetState.bottomSheetState.requireOffset() / screenHeight)
                        } else {
                            0f
                        }
                    }
                    .background(colorResource(R.color.scrim_primary))
            )
        }
    }
}

@Composable
fun Toolbar(onBack: () -> Unit) {
    // A full-width bar with a back chevron that calls onBack, followed by the screen title.
    Row(
        modifier = Modifier
            .background(colorResource(R.color.background_primary))
            .padding(horizontal = 5.dp, vertical = 16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The click area is unbounded, so the ripple can extend past the icon's padded bounds.
        Icon(
            modifier = Modifier.padding(start = 16.dp)
                .clickableUnBounded(onClick = onBack),
            painter = painterResource(id = R.drawable.ic_cds_back_chevron_24),
            contentDescription = stringResource(id = R.string.back)
        )

        Text(
            modifier = Modifier.padding(start = 19.dp),
            text = stringResource(id = R.string.personal_info),
            color = colorResource(id = R.color.text_primary),
            style = MaterialTheme.typography.labelMedium
        )
    }
}
