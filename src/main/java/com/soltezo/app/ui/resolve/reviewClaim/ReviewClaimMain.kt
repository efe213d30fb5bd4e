/*
 * Shows the claim review screen driven by a view model's state flow: a loading indicator, a prompt
 * asking whether to start the issue over, or the editable claim summary with an affidavit
 * checkbox. Only ReviewClaimScreen touches the view model. The other composables take resource
 * ids, strings and callbacks. Each tap first tracks an analytics event through the view model's
 * event manager. It then writes into the view model's mutable state, usually by setting a
 * navigation value. The affidavit toggle also updates the dialog content.
 */
package com.soltezo.app.ui.resolve.reviewClaim

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.soltezo.app.R
import com.soltezo.app.analytics.events.ClaimTypeValues
import com.soltezo.app.analytics.events.ResolutionPreferenceValues
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.ui.compose.common.CDSCheckbox
import com.soltezo.app.ui.compose.common.LargeTertiaryButton
import com.soltezo.app.ui.compose.components.loadingindicator.CDSLoadingIndicator
import com.soltezo.app.ui.compose.theme.RouteTypo
import androidx.compose.ui.res.stringResource
import com.soltezo.app.ui.resolve.model.ClaimDetailType
import com.soltezo.app.ui.resolve.model.ResolutionPreferenceOption

import kotlinx.coroutines.flow.update

/**
 * Reads the view model's state and picks one of three layouts. It wires every user action to an
 * analytics event followed by a change to the view model's state.
 */
@Composable
internal fun ReviewClaimScreen(viewModel: ReviewClaimViewModel) {

    // collectAsState subscribes to the flow, so each new state emission recomposes this function.
    // Every branch below reads state.value from that snapshot.
    val state = viewModel.uiState.collectAsState()

    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // Branch order sets priority. If isLoading and isConfirmIssueChangeVisible are both true,
        // only the loading indicator shows. The confirmation prompt replaces the whole summary
        // rather than overlaying it.
        when {
            state.value.isLoading -> CDSLoadingIndicator()
            // Starting over sets navigation to IssueSelectionScreen. Cancelling only hides the
            // prompt through toggleChangeIssueReportedVisible(false), which brings back the
            // summary with its current values. In both lambdas the event is tracked before the
            // state changes.
            state.value.isConfirmIssueChangeVisible -> ConfirmIssueChange(
                onConfirmStartOver = {
                    viewModel.monitoring.eventManager.track(
                        TrackEvent.ResolveClaimChangeIssueStartOverButtonTapped(
                            merchantId = viewModel.merchantId
                        )
                    )
                    viewModel._uiState.update { currentState ->
                        currentState.copy(navigation = ReviewClaimNavigation.IssueSelectionScreen)
                    }
                },
                onCancel = {
                    viewModel.monitoring.eventManager.track(
                        TrackEvent.ResolveClaimContinueWithCurrentIssueButtonTapped(
                            merchantId = viewModel.merchantId
                        )
                    )
                    viewModel.toggleChangeIssueReportedVisible(false)
                }
            )
            else -> {
                // The address row title follows the resolution preference. PaypalRefund gets the
                // email label and Replace gets the shipping label. Any other preference passes
                // null, which hides the address row inside EditableDetailsSection.
                EditableDetailsSection(
                    issueDetailSectionTitle = state.value.claimType.title,
                    issueReportedDescription = state.value.claimType.description,
                    issueDetails = state.value.issueDetails,
                    resolutionPreferenceDescription = state.value.resolutionPreference.selectedDescription,
                    addressSectionTitle = when (state.value.resolutionPreference) {
                        is ResolutionPreferenceOption.PaypalRefund -> R.string.paypal_email_address
                        is ResolutionPreferenceOption.Replace -> R.string.shipping_address
                        else -> null
                    },
                    address = state.value.address,
                    changeIssueReportedCallback = {
                        viewModel.monitoring.eventManager.track(
                            TrackEvent.ResolveClaimChangeIssueButtonTapped(
                                merchantId = viewModel.merchantId,
                                claimType =
                                when (viewModel.uiState.value.claimType) {
                                    // Reads uiState.value at tap time rather than the snapshot
                                    // captured during composition. A null claim type is reported
                                    // as UNKNOWN. The when has no else branch, so a new
                                    // ClaimDetailType constant will not compile until it is mapped
                                    // here.
                                    ClaimDetailType.DAMAGED -> ClaimTypeValues.DAMAGED
                                    ClaimDetailType.LOST -> ClaimTypeValues.LOST
                                    ClaimDetailType.STOLEN -> ClaimTypeValues.STOLEN
                                    null -> ClaimTypeValues.UNKNOWN
                                }
                            )
                        )
                        viewModel.toggleChangeIssueReportedVisible(true)
                    },
                    editIssueDetailsCallback = { resId ->
                        viewModel.monitoring.eventManager.track(
                            TrackEvent.ResolveClaimEditDetailsButtonTapped(
                                merchantId = viewModel.merchantId
                            )
                        )
                        viewModel._uiState.update { currentState ->
                            currentState.copy(navigation = ReviewClaimNavigation.EditClaimDetailsScreen(resId))
                        }
                    },
                    editResolutionPreferenceCallback = {
                        viewModel._uiState.update { currentState ->
                            viewModel.monitoring.eventManager.track(
                                TrackEvent.ResolveClaimEditResolutionButtonTapped(
                                    merchantId = viewModel.merchantId,
                                    resolution = when (currentState.resolutionPreference) {
                                        is ResolutionPreferenceOption.PaypalRefund -> ResolutionPreferenceValues.PAYPAL_REFUND
                                        is ResolutionPreferenceOption.Replace -> ResolutionPreferenceValues.REPLACEMENT
                                        is ResolutionPreferenceOption.RefundOriginal -> ResolutionPreferenceValues.REFUND_ORIGINAL
                                    }
                                )
                            )
                            // The event is tracked inside the update lambda, so its resolution
                            // value comes from the same currentState that produces the new
                            // navigation. Navigation goes to ResolutionPreferenceSelection
                            // whatever the current preference is.
                            currentState.copy(navigation = ReviewClaimNavigation.ResolutionPreferenceSelection)
                        }
                    },
                    editAddressCallback = {
                        val isReplace = viewModel.uiState.value.resolutionPreference is ResolutionPreferenceOption.Replace
                        if (isReplace) {
                            // Replace leads to the shipping address editor. Every other preference
                            // takes the else branch. The address row is only shown for Replace or
                            // PaypalRefund, so in practice the else branch is reached from
                            // PaypalRefund.
                            viewModel.monitoring.eventManager.track(
                                TrackEvent.ResolveClaimEditShippingAddressButtonTapped(
                                    merchantId = viewModel.merchantId
                                )
                            )
                            viewModel._uiState.update { currentState ->
                                currentState.copy(navigation = ReviewClaimNavigation.EditShippingDetails)
                            }
                        }
                        else {
                            // The event is tracked before navigation is set to EditPaypalEmail,
                            // the same order the shipping branch uses.
                            viewModel.monitoring.eventManager.track(
                                TrackEvent.ResolveClaimEditEmailAddressButtonTapped(
                                    merchantId = viewModel.merchantId
                                )
                            )
                            viewModel._uiState.update { currentState ->
                                currentState.copy(navigation = ReviewClaimNavigation.EditPaypalEmail)
                            }
                        }
                    }
                )
                // newAffidavitState is assigned inside the update lambda and read after it. This
                // keeps _dialogContent in step with the checkbox value just written. If
                // _dialogContent is null, the safe call leaves it null.
                AffidavitSection(
                    isAffidavitChecked = state.value.isAffidavitChecked,
                    isAffidavitErrorVisible = state.value.isAffidavitErrorVisible,
                    onClick = {
                        var newAffidavitState = false
                        viewModel._uiState.update { currentState ->
                            newAffidavitState = !currentState.isAffidavitChecked
                            // The event reports the value the checkbox is changing to, not its
                            // previous value.
                            viewModel.monitoring.eventManager.track(
                                TrackEvent.ResolveClaimCertifyButtonTapped(
                                    merchantId = viewModel.merchantId,
                                    selected = newAffidavitState
                                )
                            )
                            // Checking the box clears the error. Unchecking it keeps whatever the
                            // error flag was. For example, unchecked with the error shown, one tap
                            // gives checked with no error. A second tap gives unchecked and the
                            // error stays hidden.
                            currentState.copy(
                                isAffidavitChecked = newAffidavitState,
                                isAffidavitErrorVisible = if (newAffidavitState) false else currentState.isAffidavitErrorVisible
                            )
                        }
                        viewModel._dialogContent.value = viewModel._dialogContent.value?.copy(
                            isAffidavitChecked = newAffidavitState,
                        )
                    }
                )
            }
        }
    }
}

/**
 * Stacks the claim summary rows in a fixed order: issue reported, issue details, resolution type,
 * then an optional address row. Each row gets its own edit callback.
 */
@Composable
fun EditableDetailsSection(
    @StringRes issueDetailSectionTitle: Int,
    @StringRes issueReportedDescription: Int,
    issueDetails: String,
    @StringRes resolutionPreferenceDescription: Int,
    @StringRes addressSectionTitle: Int?,
    address: String,
    changeIssueReportedCallback: () -> Unit,
    editIssueDetailsCallback: (titleResId: Int) -> Unit,
    editResolutionPreferenceCallback: () -> Unit,
    editAddressCallback: () -> Unit
) {
    // The column fills the width but not the height, so AffidavitSection, placed after it in the
    // parent column, appears directly below the last row.
    Column(modifier = Modifier
        .fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // The issue-reported row shows the claim type's description. Its callback opens the
        // start-over prompt rather than an editor.
        ClaimDetailSection(
            title = R.string.issue_reported,
            description = stringResource(id = issueReportedDescription),
            editText = R.string.change,
            editCallback = changeIssueReportedCallback
        )
        // Blank details are replaced by a placeholder shown in the secondary text color, so an
        // empty or whitespace-only value is visibly unfilled. The edit callback passes the
        // section's title resource id, which ReviewClaimScreen forwards into
        // EditClaimDetailsScreen.
        ClaimDetailSection(
            title = issueDetailSectionTitle,
            description = issueDetails.ifBlank { stringResource(id = R.string.claim_details_placeholder) },
            editText = R.string.edit,
            editCallback = { editIssueDetailsCallback(issueDetailSectionTitle) },
            descriptionTextColor = if (issueDetails.isBlank()) colorResource(id = R.color.text_secondary) else colorResource(id = R.color.text_primary)
        )

        // The resolution type row shows the description resource of the selected preference.
        ClaimDetailSection(
            title = R.string.resolution_type,
            description = stringResource(id = resolutionPreferenceDescription),
            editText = R.string.edit,
            editCallback = editResolutionPreferenceCallback,
        )
        // The address row needs both a non-null title and a non-blank address. A Replace claim
        // with an empty address therefore shows no address row and gives no way to edit it from
        // here.
        if (addressSectionTitle != null) {
            if (address.isNotBlank()) {
                ClaimDetailSection(
                    title = addressSectionTitle,
                    description = address,
                    editText = R.string.edit,
                    editCallback = editAddressCallback,
                )
            }
        }
    }
}

/**
 * Draws one summary row: a secondary-colored title over a description, a tappable edit label on
 * the right, and a divider below. The default description color is resolved from resources at
 * composition time.
 */
@Composable
fun ClaimDetailSection(
    @StringRes title: Int,
    description: String,
    @StringRes editText: Int,
    editCallback: () -> Unit,
    descriptionTextColor: Color = colorResource(id = R.color.text_primary)
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 40.dp)
        .padding(end = 30.dp)
        .padding(top = 18.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // weight(1f) gives the text column all the width the edit label leaves free. A long
        // description wraps, up to three lines with an ellipsis, instead of pushing the label out
        // of the row. The label's clickable comes before its padding, so the 10dp padding is part
        // of the tap area.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            // Title/data section
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    text = stringResource(id = title),
                    color = colorResource(id = R.color.text_secondary),
                    style = MaterialTheme.typography.bodyMedium,
                )
                Text(
                    style = MaterialTheme.typography.bodyMedium,
                    text = description,
                    color = descriptionTextColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
            }

            // Edit button section
            Text(
                style = MaterialTheme.typography.labelMedium,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clickable(onClick = editCallback)
                    .padding(10.dp),
                text = stringResource(id = editText),
                color = colorResource(id = R.color.text_primary),
                textAlign = TextAlign.Center
            )
        }

        // Divider section
        Divider(
            modifier = Modifier.padding(end = 10.dp).padding(top = 18.dp),
            color = colorResource(id = R.color.separator)
        )

    }
}

/**
 * Draws the certification checkbox with its statement. When the error flag is set, it adds a red
 * asterisk and an error message. Tapping calls onClick only. The checked state comes from the
 * caller, so the box changes only once the caller's state changes.
 */
@Composable
fun AffidavitSection(
    isAffidavitChecked: Boolean,
    isAffidavitErrorVisible: Boolean,
    onClick: () -> Unit
) {
    // The column stacks the checkbox row and the optional error message.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 30.dp, top = 10.dp, end = 40.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The checkbox is the tap target. The statement text has no click handler, so tapping
            // the text does not toggle the box.
            CDSCheckbox(isChecked = isAffidavitChecked, onClick = onClick)

            val affidavitText = stringResource(id = R.string.affidavit)
            // In the error case the asterisk is appended after the statement, and only that one
            // character is colored red. If the statement is 40 characters long, the red style
            // covers the range from 40 to 41.
            val annotatedAffidavitText = buildAnnotatedString {
                if (isAffidavitErrorVisible) {
                    append(affidavitText)
                    append("*")
                    addStyle(
                        SpanStyle(color = colorResource(id = R.color.text_red)),
                        start = affidavitText.length,
                        end = affidavitText.length + 1
                    )
                } else {
                    append(affidavitText)
                }
            }
            Text(
                text = annotatedAffidavitText,
                modifier = Modifier.padding(start = 16.dp).padding(8.dp),
                style = RouteTypo.paragraph2,
                color = colorResource(id = R.color.text_primary)
            )
        }

        // The error message sits under the checkbox row with 40dp horizontal padding. It appears
        // only while the error flag is true, which the toggle in ReviewClaimScreen clears when the
        // box is checked.
        if (isAffidavitErrorVisible) {
            Text(
                text = stringResource(id = R.string.affidavit_error),
                style = RouteTypo.paragraph3,
                color = colorResource(id = R.color.text_red),
                modifier = Modifier
                    .padding(top = 10.dp)
                    .padding(horizontal = 40.dp)
            )
        }
    }
}

/**
 * Shows a centered confirmation prompt that fills the available space. It has a title, a
 * description, a confirm button and a cancel button. It holds no state and only forwards taps to
 * the two callbacks.
 */
@Composable
fun ConfirmIssueChange(
    onConfirmStartOver: () -> Unit,
    onCancel: () -> Unit
) {
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = 16.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {

        // The title and description share 24dp horizontal padding inside the column's own 16dp, so
        // the text sits further in than the full-width buttons.
        Text(
            style = RouteTypo.h4,
            text = stringResource(id = R.string.confirm_issue_change_title),
            modifier = Modifier.padding(horizontal = 24.dp),
            color = colorResource(id = R.color.text_primary)
        )

        Text(
            style = RouteTypo.paragraph2,
            text = stringResource(id = R.string.confirm_issue_change_description),
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 24.dp),
            color = colorResource(id = R.color.text_secondary)
        )

        // Confirm button with a check icon. The icon is decorative, with a null content
        // description, and is tinted in the primary text color.
        LargeTertiaryButton(
            text = stringResource(id = R.string.confirm_issue_change_confirm_button),
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            leadingIcon = {
                Image(
                    painter = painterResource(id = R.drawable.ic_cds_check),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .width(32.dp),
                    colorFilter = ColorFilter.tint(color = colorResource(id = R.color.text_primary))
                )
            },
            onClick = onConfirmStartOver
        )

        // Cancel button with a close icon, styled like the confirm button. It calls onCancel,
        // which ReviewClaimScreen uses to hide this prompt.
        LargeTertiaryButton(
            text = stringResource(id = R.string.confirm_issue_change_cancel_button),
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            leadingIcon = {
                Image(
                    painter = painterResource(id = R.drawable.ic_cds_close),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .width(32.dp),
                    colorFilter = ColorFilter.tint(color = colorResource(id = R.color.text_primary))
                )
            },
            onClick = onCancel
        )

    }
}
