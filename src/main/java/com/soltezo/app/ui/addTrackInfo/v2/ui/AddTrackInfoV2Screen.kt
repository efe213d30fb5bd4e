/*
 * Builds the Compose screen for adding a tracking number by hand, reading the view model's uiState
 * and sending every user action back to the view model. AddTrackInfoV2Screen collects the state
 * and reacts to three flags: a loading flag hides the keyboard and draws a spinner on top, an
 * order-created flag shows a toast and requests back navigation, and a route-ID flag opens a
 * confirmation dialog. The header, the shipment-name field, the tracking-number field and the
 * Amazon link are separate composables. Each composable receives only callbacks, except
 * MyShipmentText, which also reads state and monitoring from the view model.
 */
package com.soltezo.app.ui.addTrackInfo.v2.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.analytics.events.AddManualOrderLocation
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.extensions.toast
import com.soltezo.app.ui.addTrackInfo.v2.domain.AddTrackInfoV2MonitoringImpl
import com.soltezo.app.ui.compose.common.RouteDialog
import com.soltezo.app.ui.compose.common.TextButton
import com.soltezo.app.ui.compose.common.dialogSecondaryButtonColors
import com.soltezo.app.ui.compose.components.loadingindicator.CDSLoadingIndicator
import com.soltezo.app.ui.compose.textfield.CDSTextField
import commons.trackEvent

@Composable
fun AddTrackInfoV2Screen(viewModel: AddTrackInfoV2ViewModel) {
    // collectAsState recomposes the screen on each new state. Every read below goes through
    // uiState.value, so all of them see the same snapshot within one composition.
    val uiState = viewModel.uiState.collectAsState()
    val trackNumber = uiState.value.trackNumber
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current

    // Keyed on isLoading, so this restarts only when the flag changes. It hides the keyboard when
    // loading starts and does nothing when loading ends.
    LaunchedEffect(uiState.value.isLoading) {
        if(uiState.value.isLoading) {
            keyboardController?.hide()
        }
    }

    // Runs once each time orderCreated changes. Only the change to true shows the toast and
    // navigates back; recompositions that keep it true do not repeat either.
    LaunchedEffect(uiState.value.orderCreated) {
        if(uiState.value.orderCreated) {
            context.getString(R.string.add_track_order_added).toast(context)
            viewModel.setDestination(AddTrackInfoV2Navigation.Back)
        }
    }

    // The dialog stays on screen for as long as the flag is set. Confirming continues through
    // handleContinueAddTrackInfoClicked, and cancelling calls dismissRouteIdDialog, so the view
    // model must clear the flag to close it.
    if (uiState.value.doesTrackingNumberLooksLikeRouteID) {
        RouteDialog(
            title = R.string.route_id_dialog_title,
            desc = R.string.route_id_dialog_description,
            button1Text = R.string.route_id_dialog_confirm_button,
            button2Text = R.string.route_id_dialog_cancel_button,
            primaryButtonColors = dialogSecondaryButtonColors(),
            button1Click = viewModel::handleContinueAddTrackInfoClicked,
            button2Click = viewModel::dismissRouteIdDialog,
        )
    }

    Column(
        modifier = Modifier
            .background(colorResource(R.color.background_primary))
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 4.dp, top = 16.dp, end = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CloseButton(
                onClose = viewModel::onCloseClicked
            )
            // Done is enabled only when the view model's trackNumber is non-empty, not the text
            // field's own local copy.
            DoneButton(
                isEnabled = trackNumber.isNotEmpty(),
                onDoneClicked = viewModel::onDoneClicked
            )
        }
        MyShipmentText(
            onShipmentNameEdited = viewModel::onShipmentNameEdited,
            viewModel = viewModel
        )
        TrackingNumberEditText(
            onDoneClickListener = viewModel::onDoneClicked,
            onScanTextClickListener = viewModel::onScanTextClicked,
            onTrackNumberChangedListener = viewModel::onTrackNumberTextChanged,
        )
        // Takes the height left over in the Column, which pushes the Amazon row to the bottom when
        // the parent gives a bounded height.
        Spacer(modifier = Modifier.weight(1f))

        AmazonOrderText(
            onAmazonClick = viewModel::onAmazonOrderClicked
        )
    }

    // Drawn after the Column so the centred spinner sits on top of the form while loading.
    if (uiState.value.isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CDSLoadingIndicator()
        }
    }
}

@Composable
fun AmazonOrderText(
    onAmazonClick: () -> Unit,
) {
    // The whole row is clickable, so taps on the logo, the text or the arrow all call
    // onAmazonClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 28.dp)
            .clickable(onClick = onAmazonClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Color.Unspecified keeps the drawable's own colours instead of tinting the logo.
        Icon(
            modifier = Modifier.height(24.dp),
            painter = painterResource(R.drawable.amazon_logo),
            contentDescription = stringResource(R.string.description_generic_amazon_logo),
            tint = Color.Unspecified
        )
        Text(
            text = stringResource(R.string.add_track_amazon_order),
            modifier = Modifier.padding(start = 8.dp, end = 14.dp),
            color = colorResource(R.color.text_primary),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelLarge
        )
        Icon(
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .padding(vertical = 2.dp),
            painter = painterResource(R.drawable.ic_arrow_right_black),
            contentDescription = stringResource(R.string.description_generic_next),
            tint = Color.Unspecified
        )
    }
}

@Composable
fun CloseButton(
    onClose: () -> Unit
) {
    IconButton(
        onClick = onClose,
        content = {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.description_generic_close_icon)
            )
        }
    )
}

/**
 * Reports its tap as TOP_RIGHT_DONE_BUTTON, so the view model can tell it apart from the check
 * icon in the tracking field, which sends INPUT_FIELD.
 */
@Composable
fun DoneButton(
    onDoneClicked: (AddManualOrderLocation) -> Unit,
    isEnabled: Boolean
) {
    TextButton(
        text = stringResource(R.string.done),
        textColor = if (!isEnabled) {
            colorResource(R.color.text_secondary)
        } else {
            colorResource(R.color.primary_accent)
        },
        textStyle = MaterialTheme.typography.labelLarge,
        innerPadding = PaddingValues(),
        onClick = { onDoneClicked(AddManualOrderLocation.TOP_RIGHT_DONE_BUTTON) },
        isEnabled = isEnabled,
    )
}

/**
 * An inline name editor that starts read-only and switches into edit mode with the pencil button.
 * Callers must pass the same view model whose onShipmentNameEdited is given, because the fallback
 * name and the analytics events are read from it directly.
 */
@Composable
fun MyShipmentText(
    onShipmentNameEdited: (String) -> Unit,
    viewModel: AddTrackInfoV2ViewModel
) {
    Row(
        modifier = Modifier.wrapContentWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Default shipment name, also used as the hint
        val shipmentNameDefaultValue = stringResource(R.string.add_track_my_shipment)
        // isReadOnly and wasEdited use remember while text uses rememberSaveable, so after
        // recreation the typed name survives but the field is read-only again and counts as not
        // yet edited.
        val isReadOnly = remember { mutableStateOf(true) }
        val wasEdited = remember { mutableStateOf(false) }
        val text = rememberSaveable { mutableStateOf("") }
        val reqFocus = remember { FocusRequester() }
        val keyboardController = LocalSoftwareKeyboardController.current

        // weight(1f, false) lets the field take up to the remaining width without being forced to
        // fill it, which keeps the pencil button next to the text.
        CDSTextField(
            modifier = Modifier
                .padding(start = 16.dp)
                .focusRequester(reqFocus)
                .weight(1f, false),
            value = text.value,
            onValueChange = {
                if(it.length<=50) {
                    // Any change longer than 50 characters is dropped whole rather than cut down.
                    // Pasting 60 characters into a 10-character name leaves those 10 unchanged and
                    // sends no callback.
                    onShipmentNameEdited(it)
                    text.value=it
                }
            },
            label = "",
            placeholder = shipmentNameDefaultValue,
            maxLines = 1,
            readOnly = isReadOnly.value,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
        )

        // Focus the field and show the keyboard while editing; hide it and report the name when done
        LaunchedEffect(isReadOnly.value) {
            // This also runs on first composition, while the field starts read-only; the submit
            // event is sent only after the field has been edited. The casts require monitoring to
            // be an AddTrackInfoV2MonitoringImpl; any other type throws ClassCastException.
            if (!isReadOnly.value) {
                // Marks that edit mode was entered at least once, so the submit event on the way
                // back fires only after a real edit session.
                wasEdited.value = true
                // requestFocus runs after the field has become editable in this composition, and
                // then the keyboard is shown.
                reqFocus.requestFocus()
                keyboardController?.show()
                (viewModel.monitoring as AddTrackInfoV2MonitoringImpl).trackEvent(TrackEvent.TrackAddManualOrderEditNameButtonTapped)
            } else {
                // The submit event reads text.value when the effect runs, which is after onClick
                // has already written the fallback name below.
                keyboardController?.hide()
                if (wasEdited.value) {
                    (viewModel.monitoring as AddTrackInfoV2MonitoringImpl).trackEvent(TrackEvent.TrackAddManualOrderSubmitNameButtonTapped(text.value))
                }
            }
        }

        // onClick flips isReadOnly first, so the branch below tests the new mode: true means the
        // user is leaving edit mode, false means entering it.
        IconButton(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .size(32.dp),
            onClick = {
                isReadOnly.value = !isReadOnly.value

                text.value = if (isReadOnly.value) {
                    // Leaving edit mode with an empty field falls back through two levels. If both
                    // text and uiState.shipmentName are "", the field shows the default string.
                    // These values bypass onValueChange, so onShipmentNameEdited is not called for
                    // them.
                    text.value.ifEmpty {
                        viewModel.uiState.value.shipmentName.ifEmpty {
                            shipmentNameDefaultValue // if all of this failed, set static value
                        }
                    }
                } else {
                    // Entering edit mode pre-fills an empty field with the view model's name,
                    // which may itself be empty.
                    text.value.ifEmpty {
                        viewModel.uiState.value.shipmentName // set value from the UI state
                    }
                }
            },
            content = {
                Icon(
                    painter = painterResource(R.drawable.ic_pencil_edit_primary),
                    contentDescription = stringResource(R.string.description_generic_edit)
                )
            }
        )
    }
}

/**
 * Keeps its own saved copy of the tracking number. It reports every change upward, but its value
 * is never read back from uiState.
 */
@Composable
fun TrackingNumberEditText(
    onDoneClickListener: (AddManualOrderLocation) -> Unit,
    onScanTextClickListener: () -> Unit,
    onTrackNumberChangedListener: (String) -> Unit
) {
    // rememberSaveable lets the typed number survive recreation independently of the view model's
    // trackNumber.
    val text = rememberSaveable { mutableStateOf("") }

    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 40.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(R.color.background_elevated))
            .wrapContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The listener is called before the local text is updated, so the view model sees each
        // change, with no length limit applied here.
        CDSTextField(
            modifier = Modifier
                .fillMaxWidth(),
            value = text.value,
            onValueChange = {
                onTrackNumberChangedListener(it)
                text.value = it
            },
            label = "",
            placeholder = stringResource(R.string.add_track_tracking_number),
            maxLines = 1,
            trailingIcon = {
                if (text.value.isNotEmpty()) {
                    // When the field has text, the trailing icon is a check mark that submits with
                    // location INPUT_FIELD.
                    IconButton(
                        onClick = {
                            onDoneClickListener(AddManualOrderLocation.INPUT_FIELD)
                        },
                        content = {
                            Icon(
                                painter = painterResource(R.drawable.ic_check),
                                contentDescription = stringResource(R.string.description_generic_done_icon)
                            )
                        }
                    )
                } else {
                    // An empty field shows the scan icon instead, so scanning is offered only
                    // until something is typed.
                    IconButton(
                        onClick = {
                            onScanTextClickListener()
                        },
                        content = {
                            Icon(
                                painter = painterResource(R.drawable.ic_scan),
                                contentDescription = stringResource(R.string.description_generic_scan_icon)
                            )
                        }
                    )
                }
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
        )
    }
}
