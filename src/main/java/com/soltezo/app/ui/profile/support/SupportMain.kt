/*
 * Renders the support screen: SupportMain collects the view model's UI state, shows a dialog for
 * each popup field that is set, and lays out a scrollable list of support entries underneath. Each
 * dialog takes its texts and callbacks from a SupportPopupData, and every button runs its callback
 * and then onDismiss. List rows pass a SupportNav value to the caller's onNavClick. The
 * delete-account entry calls showConfirmDeletionPopup on the view model instead of navigating. The
 * bug-report entry is composed only when a bug report tool is provided and reports itself enabled.
 */
package com.soltezo.app.ui.profile.support

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.soltezo.app.R
import com.soltezo.app.core.compose.common.LocalBugReportTool
import com.soltezo.app.ui.compose.common.BaseDialog
import com.soltezo.app.ui.compose.common.LargeNonCDSButton
import com.soltezo.app.ui.compose.common.LargeTertiaryButton
import com.soltezo.app.ui.compose.common.tertiaryButtonColors
import com.soltezo.app.ui.compose.theme.RouteColors
import com.soltezo.app.ui.extensions.data.CdsPopupIcon

/**
 * Shows a confirmation dialog whose top button has red text. The bottom slot holds a button only
 * when negativeButtonText is non-null; otherwise it stays empty and negativeButtonCallback cannot
 * be reached from this dialog.
 */
@Composable
fun ConfirmDeleteAccountPopup(data: SupportPopupData) {
    BaseDialog(
        title = stringResource(data.title),
        message = stringResource(data.message),
        topButton = {
            LargeNonCDSButton(
                text = stringResource(data.positiveButtonText),
                onClick = remember(data) {
                    {
                        // The action callback runs before onDismiss, so it fires even though the
                        // same click also closes the dialog. remember(data) builds a new lambda
                        // only when data is no longer equal to the previous value.
                        data.positiveButtonCallback()
                        data.onDismiss()
                    }
                },
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                colors = tertiaryButtonColors(),
                colorRes = R.color.text_red,
            )
        },
        bottomButton = {
            data.negativeButtonText?.let { negativeText ->
                LargeTertiaryButton(
                    text = stringResource(negativeText),
                    onClick = remember(data) {
                        {
                            // Same order as the top button: the negative action runs first, then
                            // the dialog is dismissed.
                            data.negativeButtonCallback()
                            data.onDismiss()
                        }
                    },
                    modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                )
            }
        },
        onDismiss = data.onDismiss,
    )
}

/**
 * Shows a single-button dialog with a clock icon. It reads only title, message, the positive text
 * and callback, and onDismiss. The negative fields of data are never used, and bottomButton is an
 * empty slot.
 */
@Composable
fun GiveUsTimePopup(data: SupportPopupData) {
    BaseDialog(
        title = stringResource(data.title),
        message = stringResource(data.message),
        topButton = {
            LargeTertiaryButton(
                text = stringResource(data.positiveButtonText),
                onClick = remember(data) {
                    {
                        // The callback runs before the dialog is dismissed, matching the order in
                        // ConfirmDeleteAccountPopup.
                        data.positiveButtonCallback()
                        data.onDismiss()
                    }
                },
                modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
            )
        },
        bottomButton = {},
        icon = CdsPopupIcon(R.drawable.ic_cds_clock, R.color.text_primary),
        onDismiss = data.onDismiss,
    )
}

/**
 * One full-width row with an icon and a label. The whole row, including the icon's padding, is the
 * click target, because clickable is applied to the Row modifier.
 */
@Composable
fun SupportItem(
    @DrawableRes icon: Int,
    @StringRes text: Int,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(RouteColors.backgroundPrimary)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Modifier order sets the sizes. Outer padding comes first, then size(32dp), then inner
        // padding that shrinks the drawn glyph to 16x18dp (32-16 by 32-14). The icon slot takes
        // 16+32+8=56dp of width, and the row is 24+32+24=80dp tall.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier =
            Modifier
                .padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 8.dp,
                    bottom = 24.dp,
                )
                .size(32.dp)
                .padding(horizontal = 8.dp, vertical = 7.dp),
            tint = colorResource(R.color.text_primary),
        )
        Text(
            text = stringResource(text),
            style = MaterialTheme.typography.labelLarge,
            color = colorResource(R.color.text_primary),
            modifier = Modifier.padding(end = 16.dp),
        )
    }
}

@Composable
fun SupportMain(viewModel: SupportViewModel, onNavClick: (SupportNav) -> Unit) {
    // Each new uiState value recomposes this screen, so popups appear and disappear as the state
    // fields change.
    val state = viewModel.uiState.collectAsState()

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Popups
        state.value.confirmDeletionPopupData?.let {
            // The two popup fields are checked independently, so the state alone decides whether
            // none, one or both dialogs are composed.
            ConfirmDeleteAccountPopup(data = it)
        }

        state.value.timeInfoPopupData?.let {
            GiveUsTimePopup(data = it)
        }

        // Delete clicks go to the view model rather than to onNavClick. The dialog appears only if
        // that call sets confirmDeletionPopupData.
        SupportMainContent(
            onDeleteAccountClick = viewModel::showConfirmDeletionPopup,
            onNavClick = onNavClick,
        )
    }
}

@Composable
fun SupportMainContent(onDeleteAccountClick: () -> Unit, onNavClick: (SupportNav) -> Unit) {
    // verticalScroll lets the list scroll when its rows and spacers are taller than the screen.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(RouteColors.backgroundSecondary)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.fillMaxWidth().height(40.dp))
        SupportItem(
            icon = R.drawable.ic_cds_question,
            text = R.string.faq_menu,
            onClick = {
                onNavClick(SupportNav.FAQ)
            },
        )
        Divider(color = RouteColors.separator)
        val bugReportTool = LocalBugReportTool.current
        // When the tool is null or disabled, both the row and its divider are skipped, so the FAQ
        // divider sits directly above the contact row.
        if (bugReportTool?.isEnabled() == true) {
            SupportItem(
                icon = R.drawable.ic_cds_report_flag,
                text = R.string.report_a_bug_menu,
                onClick = {
                    onNavClick(SupportNav.REPORT_BUG)
                },
            )
            Divider(color = RouteColors.separator)
        }
        SupportItem(
            icon = R.drawable.ic_cds_compose,
            text = R.string.contact_support,
            onClick = {
                onNavClick(SupportNav.CONTACT_SUPPORT)
            },
        )
        Spacer(Modifier.fillMaxWidth().height(40.dp))
        // background and clickable come before padding, so the colored area and the tap target
        // include the 16dp and 24dp padding around the text.
        Text(
            text = stringResource(R.string.delete_account),
            style = MaterialTheme.typography.labelLarge,
            color = colorResource(R.color.text_red),
            textAlign = TextAlign.Center,
            modifier =
            Modifier
                .background(RouteColors.backgroundPrimary)
                .clickable(onClick = onDeleteAccountClick)
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .fillMaxWidth(),
        )
    }
}
