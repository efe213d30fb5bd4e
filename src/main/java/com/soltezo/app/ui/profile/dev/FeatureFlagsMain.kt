/*
 * Renders a developer screen that lists feature flags and lets the user override a flag's
 * treatment and pick a sort order. FeatureFlagScreen forwards lifecycle events to the view model,
 * collects four of its flows, and bundles them into a FeatureFlagState that the list, the sort
 * dialog and the sort footer all read. User actions only flow back up as view model calls: a row
 * tap calls toggleFlagOverride, and the dialogs call dismiss, select-sort, reset and confirm
 * methods. The override dialog is composed only while showOverrideDialog holds a flag, and the
 * sort dialog only while showSortMenu is true.
 */
package com.soltezo.app.ui.profile.dev

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import com.soltezo.app.R
import com.soltezo.app.api.featureFlag.DeveloperFeatureFlag
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.api.featureFlag.SortOption
import com.soltezo.app.ui.compose.common.MediumPrimaryButton
import com.soltezo.app.ui.compose.common.MediumQuaternaryButton
import com.soltezo.app.ui.compose.common.MediumSecondaryButton
import com.soltezo.app.ui.compose.theme.RouteColors

// region [Feature Flag List]
@Composable
fun ColumnScope.FeatureFlagList(
    state: FeatureFlagState,
    onRowClick: (flag: DeveloperFeatureFlag) -> Unit
) {
    // The scroll position lives here rather than in the view model, so it survives recomposition
    // but is reset when this composable leaves the composition.
    val listState = rememberLazyListState()
    val selectedSortOption = state.selectedSortOption
    // The effect restarts only when the key changes by equality, so picking a value equal to the
    // current one does not trigger another scroll.
    LaunchedEffect(selectedSortOption) {
        // Jump back to the top when the selected sort option asks for it
        if (state.selectedSortOption?.second == true) {
            listState.scrollToItem(0)
        }
    }
    // The weight is why this is a ColumnScope extension: the list takes the column's leftover
    // height, so the divider and sort footer below it stay on screen however many flags there are.
    LazyColumn(
        modifier = Modifier
            .weight(1f, fill = true)
            .background(colorResource(R.color.background_tertiary), shape = RectangleShape),
        contentPadding = PaddingValues(vertical = 8.dp),
        state = listState
    ) {
        // Each flag becomes one row, and taps are passed straight up through onRowClick with no
        // handling here.
        items(state.featureFlags) { flag ->
            FeatureFlagRow(
                flag = flag,
                onRowClick = onRowClick
            )
        }
    }
}

@Composable
fun FeatureFlagRow(
    flag: DeveloperFeatureFlag,
    onRowClick: (flag: DeveloperFeatureFlag) -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxSize()
            .clickable {
                onRowClick(flag)
            }
    ) {
        // The label is the flag type's name, drawn in red for deprecated types so they stand out
        // in the list.
        Text(
            text = flag.type.name,
            color = if (flag.type.isDeprecated) {
                colorResource(R.color.text_red)
            } else {
                colorResource(R.color.text_primary)
            }, style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier
                .weight(1f, fill = true)
                .padding(horizontal = 16.dp, vertical = 20.dp)
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
            modifier = Modifier.padding(end = 16.dp)
        ) {
            // The upper label shows the source of the value in use: the local-override string when
            // the flag is overridden, otherwise the from-server string.
            Text(
                text = (if (flag.isOverridden) {
                    stringResource(R.string.feature_flags_local_override)
                } else {
                    stringResource(R.string.feature_flags_from_server)
                }).uppercase(),
                color = colorResource(R.color.text_primary),
                style = MaterialTheme.typography.titleMedium
            )
            // This guard is what keeps the non-null assertions below from throwing. It checks only
            // the treatment that matches the source. For example, an overridden flag with a null
            // override treatment shows no value, even if a server treatment exists.
            if ((flag.isOverridden && flag.overrideTreatment != null) ||
                (!flag.isOverridden && flag.serverTreatment != null)
            ) {
                Text(
                    text = if (flag.isOverridden) flag.overrideTreatment!! else flag.serverTreatment!!,
                    color = colorResource(R.color.text_primary),
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }
}
// endregion [Feature Flag List]
// region [Feature Flags Main display]
@Composable
fun FeatureFlagScreen(viewModel: FeatureFlagsViewModel = viewModel()) {
    // Reading the lifecycle owner through rememberUpdatedState and keying the effect on it moves
    // the observer to a new owner if the composition local changes.
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    DisposableEffect(lifecycleOwner.value, Unit) {
        val lifecycle = lifecycleOwner.value.lifecycle
        // Every lifecycle event of the host is forwarded unfiltered, so the view model decides
        // which events matter.
        val observer = LifecycleEventObserver { _, event ->
            viewModel.onLifecycleEvent(event)
        }
        lifecycle.addObserver(observer)
        onDispose {
            // Removing the observer on dispose stops events reaching the view model after this
            // screen leaves the composition.
            lifecycle.removeObserver(observer)
        }
    }
    // The initial values are used until each flow first emits: an empty list, a closed sort menu,
    // no sort selection and no override dialog.
    val featureFlags = viewModel.featureFlags.collectAsState(listOf())
    val showSortMenu = viewModel.showSortOptions.collectAsState(false)
    val selectedSortOption = viewModel.selectedSortOption.collectAsState(null)
    val overrideFlag = viewModel.showOverrideDialog.collectAsState(null)
    // A new state holder is built on every recomposition from the collected State objects.
    val state = FeatureFlagState(
        featureFlags = featureFlags,
        selectedSortOption = selectedSortOption,
        showSortMenu = showSortMenu,
        overrideFlag = overrideFlag
    )
    // Called unconditionally because the dialog checks showSortMenu itself. The selection lambda
    // has SortOption as its receiver, so `this` is the tapped option.
    SortMenuDialog(
        state = state,
        onDismissSortMenu = {
            viewModel.dismissSortMenu()
        },
        onSelectSortOption = {
            viewModel.selectSortOption(this)
        }
    )
    // Reset both clears the override and closes the dialog. Confirm only passes the values on,
    // without calling dismissOverrideDialog here.
    overrideFlag.value?.let { flag ->
        OverrideDialog(
            flag = flag,
            onDismissOverrideDialog = {
                viewModel.dismissOverrideDialog()
            },
            onResetOverride = {
                viewModel.resetOverride(flag.type)
                viewModel.dismissOverrideDialog()
            },
            onConfirmOverride = { type, treatment, properties ->
                viewModel.confirmOverride(type, treatment, properties)
            }
        )
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        FeatureFlagList(
            state = state,
            onRowClick = {
                viewModel.toggleFlagOverride(it)
            }
        )
        HorizontalDivider(
            color = colorResource(R.color.separator)
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.fillMaxWidth(1.0f)
        ) {
            // The footer shows the current sort. It has to be called inside a Row because it uses
            // RowScope weight.
            SortOption(state = state)
        }
    }
}
// region [Override Dialog]
@Composable
fun OverrideDialog(
    flag: DeveloperFeatureFlag,
    onDismissOverrideDialog: () -> Unit,
    onResetOverride: () -> Unit,
    onConfirmOverride: (type: FeatureFlagType, treatment: String, properties: String?) -> Unit
) {
    Dialog(
        onDismissRequest = onDismissOverrideDialog
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .background(RouteColors.backgroundPrimary, shape = RectangleShape)
        ) {
            // The remember has no key, so the field is filled once when the dialog content enters
            // the composition. The fallback order is override, then server, then an empty string.
            // For example, a null override and a server value of "on" start the field at "on". A
            // later change to the flag while the dialog is open does not refill the field.
            var treatment by remember {
                mutableStateOf(
                    flag.overrideTreatment
                        ?: flag.serverTreatment
                        ?: ""
                )
            }
            // A flag with no properties starts the editor with an empty JSON object.
            var propertiesString by remember {
                mutableStateOf(
                    flag.properties
                        ?: "{}"
                )
            }
            TextField(
                label = { Text("Treatment") },
                value = treatment,
                onValueChange = { treatment = it },
                modifier = Modifier
                    .padding(top = 10.dp)
                    .padding(horizontal = 10.dp)
                    .fillMaxWidth(1.0f),
                colors = TextFieldDefaults.colors(
                    focusedTextColor = RouteColors.textPrimary,
                    cursorColor = colorResource(R.color.sorrento_strong),
                    focusedLabelColor = RouteColors.textSecondary,
                    focusedIndicatorColor = RouteColors.separator
                )
            )
            // The properties text is passed on as typed; it is not parsed or validated as JSON
            // here.
            TextField(
                label = { Text("Properties (JSON)") },
                value = propertiesString,
                onValueChange = { propertiesString = it },
                modifier = Modifier
                    .padding(top = 5.dp)
                    .padding(horizontal = 10.dp)
                    .fillMaxWidth(1.0f),
                maxLines = 20,
                minLines = 6,
                colors = TextFieldDefaults.colors(
                    focusedTextColor = RouteColors.textPrimary,
                    cursorColor = colorResource(R.color.sorrento_strong),
                    focusedLabelColor = RouteColors.textSecondary,
                    focusedIndicatorColor = RouteColors.separator
                )
            )
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceEvenly,
                modifier = Modifier
                    .padding(top = 5.dp, bottom = 10.dp)
                    .fillMaxWidth(1.0f)
            ) {
                // Reset uses the caller's callback as is, so it ignores anything typed into either
                // field.
                MediumSecondaryButton(
                    text = "Reset",
                    onClick = onResetOverride
                )
                // Save sends the typed treatment, which may be an empty string, along with the
                // current properties text.
                MediumPrimaryButton(
                    text = "Save",
                    onClick = {
                        onConfirmOverride(flag.type, treatment, propertiesString)
                    }
                )
                // The On and Off shortcuts send a fixed treatment and ignore the treatment field,
                // but still send whatever is in the properties field.
                MediumQuaternaryButton(
                    text = "On",
                    onClick = {
                        onConfirmOverride(flag.type, "on", propertiesString)
                    }
                )
                MediumQuaternaryButton(
                    text = "Off",
                    onClick = {
                        onConfirmOverride(flag.type, "off", propertiesString)
                    }
                )
            }
        }
    }
}
// endregion [Override Dialog]

// region [Sort Menu Dialog]
@Composable
fun SortMenuDialog(
    state: FeatureFlagState,
    onDismissSortMenu: () -> Unit,
    onSelectSortOption: (SortOption.() -> Unit)
) {
    // When the flag is false, nothing is composed, so the dialog and its list are rebuilt each
    // time the menu reopens.
    if (state.showSortMenu) {
        Dialog(
            onDismissRequest = onDismissSortMenu
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .background(colorResource(R.color.background_primary), shape = RectangleShape)
            ) {
                Text(
                    text = stringResource(R.string.sort),
                    color = colorResource(R.color.text_primary),
                    style = MaterialTheme.typography.headlineMedium,
                    modifier = Modifier.padding(16.dp)
                )
                Divider(
                    color = colorResource(R.color.separator)
                )
                LazyColumn {
                    // Every SortOption entry is listed in declaration order, whatever the current
                    // selection is.
                    items(SortOption.entries) { option ->
                        SortMenuDialogItem(
                            option = option,
                            state = state,
                            onSelectSortOption = onSelectSortOption
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun SortMenuDialogItem(
    option: SortOption,
    state: FeatureFlagState,
    onSelectSortOption: SortOption.() -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .clickable {
                // The option is passed as the receiver of the extension lambda, which lets the
                // caller refer to it as `this`.
                onSelectSortOption(option)
            }
            .semantics(mergeDescendants = true) {
                contentDescription = ""
            }
    ) {
        Text(
            text = option.readableName,
            color = colorResource(R.color.text_primary),
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .weight(1f, fill = true)
                .padding(16.dp)
        )
        // The check mark appears only on the row whose option equals the first component of the
        // current selection, so at most one row is marked.
        if (state.selectedSortOption?.first == option) {
            Icon(
                contentDescription = stringResource(R.string.selected),
                tint = colorResource(R.color.primary_accent),
                painter = painterResource(R.drawable.ic_cds_check),
                modifier = Modifier.padding(16.dp)
            )
        }
    }
}
// endregion [Sort Menu Dialog]

@Composable
fun RowScope.SortOption(state: FeatureFlagState) {
    // The weight makes this column fill the footer row's width, with its text aligned to the right
    // edge.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End,
        modifier = Modifier
            .weight(1f, fill = true)
            .padding(end = 16.dp)
    ) {
        Text(
            text = stringResource(R.string.current_sort),
            color = colorResource(R.color.text_primary),
            style = MaterialTheme.typography.titleMedium
        )
        // Shows an empty line until a sort option has been selected, since the selection starts as
        // null.
        Text(
            text = state.selectedSortOption?.first?.readableName ?: "",
            color = colorResource(R.color.text_primary),
            style = MaterialTheme.typography.titleMedium
        )
    }
}
// endregion [Feature Flag Main Display]
