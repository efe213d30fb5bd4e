/*
 * Renders a full-screen form for editing either the user's first and last name or their username,
 * with EditType choosing which. PersonalEdit stacks a Cancel/Save bar, heading labels and the
 * fields in one scrolling column. Each keystroke is passed out through a callback, and field text,
 * statuses and readiness are read back from PersonalState.formUi, so the screen holds no form data
 * of its own. Save, and the keyboard Done action, fire only while formUi.isReady() returns true.
 * Each field gets a helper row driven by its FieldStatus, and focus modifiers scroll the focused
 * field into view.
 */
package com.soltezo.app.ui.profile.personal

import androidx.annotation.StringRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import com.soltezo.app.R
import com.soltezo.app.core.compose.common.SensitiveView
import com.soltezo.app.ui.compose.theme.RouteTypo
import com.soltezo.app.ui.compose.theme.rmneue
import com.soltezo.app.ui.extensions.clickableUnBounded
import kotlinx.coroutines.launch

/**
 * Scrolls the element into view when it gains focus while the soft keyboard is showing. With a
 * source, focus is read from the interaction source; with null, it comes from onFocusEvent. The
 * requested rectangle is built from the size that onGloballyPositioned recorded. Before the first
 * placement that size is null, and the request then covers the whole element.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalFoundationApi::class)
fun Modifier.bringIntoViewOnFocus(source: MutableInteractionSource?): Modifier  = composed {
    // Written by onGloballyPositioned after each placement and read only when a scroll is
    // requested, so a request always uses the latest measured size.
    val layoutCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Read during composition, so a change in keyboard visibility recomposes this modifier. The
    // onFocusEvent lambda below uses the value captured at its most recent composition.
    val isKeyboardVisible = WindowInsets.isImeVisible

    // 2. 收集焦点状态（兼容 key-tap 和直接传 null 的情况）
    val focused = source?.collectIsFocusedAsState()?.value ?: false

    // Without an interaction source, react to focus events directly.
    val bringIntoViewModifier = if (source == null) {
        // Only created on this branch; the source branch scrolls through the LaunchedEffect below
        // instead.
        val scope = rememberCoroutineScope()
        Modifier.onFocusEvent {
            // Focus alone is not enough; with the keyboard hidden, gaining focus does not scroll.
            if (it.isFocused && isKeyboardVisible) {
                scope.launch {
                    // size.toSize().toRect() gives a rectangle at the origin with the element's
                    // size, which is the element's own local bounds.
                    bringIntoViewRequester.bringIntoView(layoutCoordinates.value?.size?.toSize()?.toRect())
                }
            }
        }
    } else Modifier

    // LaunchedEffect for isFocused
    if (focused && isKeyboardVisible) {
        // Keyed on Unit, the effect runs once each time this branch enters composition. If focus
        // or the keyboard goes away, the effect leaves composition, and it runs again when both
        // return.
        LaunchedEffect(Unit) {
            bringIntoViewRequester.bringIntoView(layoutCoordinates.value?.size?.toSize()?.toRect())
        }
    }

    // 5. 构造最终 Modifier：核心在于 onGloballyPositioned 的使用
    Modifier
        // 使用回调获取元素坐标
        .onGloballyPositioned { coordinates ->
            layoutCoordinates.value = coordinates
        }
        // 绑定请求器，后续可通过 bringIntoViewRequester.bringIntoView() 触发滚动
        .bringIntoViewRequester(bringIntoViewRequester)
        .then(bringIntoViewModifier)
}

/**
 * Top-level screen. A null formUi yields empty fields, UNCHANGED statuses and a disabled Save
 * button.
 */
@Composable
fun PersonalEdit(
    state: PersonalState,
    editType: EditType,
    onClose: () -> Unit,
    onUserNameTextChange: (String) -> Unit,
    onFirstNameTextChange: (String) -> Unit,
    onLastNameTextChange: (String) -> Unit,
    onSaveUserInfo: () -> Unit,
) {
    SensitiveView(Modifier.fillMaxSize()) {
        val scrollState = rememberScrollState()

        // imePadding adds bottom padding as tall as the keyboard, which lengthens the scroll range
        // so fields hidden behind the keyboard can be scrolled up to.
        Column(
            Modifier
                .verticalScroll(scrollState)
                .background(
                    color = colorResource(id = R.color.background_primary),
                    shape = RectangleShape
                )
                .fillMaxWidth()
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The == true comparison turns a null formUi into false, so Save stays disabled until
            // form data exists.
            TopBarButtons(state.formUi?.isReady() == true, onSaveUserInfo, onClose)
            Labels(editType)
            EditTextFields(
                editType,
                state,
                onUserNameTextChange,
                onFirstNameTextChange,
                onLastNameTextChange,
                onSaveUserInfo
            )
        }
    }

}

/**
 * Title and subtitle for the chosen edit type, both exposed to accessibility services as headings,
 * followed by a divider.
 */
@Composable
fun Labels(editType: EditType) {
    Text(
        stringResource(when (editType) {
            EditType.NAME -> R.string.name
            EditType.USERNAME -> R.string.username
        }),
        color = colorResource(R.color.text_primary),
        style = RouteTypo.h4,
        modifier = Modifier
            .semantics(mergeDescendants = false) {
                heading()
            }
            .padding(top = 24.dp)
            .padding(horizontal = 16.dp)
    )
    Text(
        stringResource(when (editType) {
            EditType.NAME -> R.string.please_enter_first_and_last_name
            EditType.USERNAME -> R.string.this_is_how_youll_be_known
        }),
        color = colorResource(R.color.text_secondary),
        style = RouteTypo.label2,
        modifier = Modifier
            .semantics(mergeDescendants = false) {
                heading()
            }
            .padding(horizontal = 16.dp)
            .padding(top = 4.dp, bottom = 24.dp)
    )
    Divider(color = colorResource(id = R.color.separator))
}

@Composable
fun EditTextFields(
    editType: EditType,
    state: PersonalState,
    onUserNameTextChange: (String) -> Unit,
    onFirstNameTextChange: (String) -> Unit,
    onLastNameTextChange: (String) -> Unit,
    onSaveUserInfo: () -> Unit
) {
    when (editType) {
        EditType.NAME -> {
            // One requester is shared by both fields: it is attached to the last-name field, and
            // the first name's Next action requests it, which moves focus from first to last name.
            // remember keeps the same instance across recompositions so the attachment holds.
            val focusRequester = remember { FocusRequester() }

            FirstNameEditText(
                state,
                focusRequester,
                onFirstNameTextChange
            )
            LastNameEditText(
                state,
                onSaveUserInfo,
                focusRequester,
                onLastNameTextChange
            )
        }
        // Username mode has a single field, whose Done action can save directly.
        EditType.USERNAME -> UserNameEditText(
            state,
            onSaveUserInfo,
            onUserNameTextChange
        )
    }
}

@Composable
fun TopBarButtons(isReady: Boolean, onSaveUserInfo: () -> Unit, onClose: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        TopBarButton(
            text = R.string.cancel,
            onClick = onClose
        )
        // The weighted spacer takes all free width, pushing Save to the trailing edge.
        Spacer(modifier = Modifier.weight(1f))
        // Resolved here because stringResource is composable and cannot be called inside the
        // semantics lambda.
        val enabledText = stringResource(R.string.enabled)
        val notEnabledText = stringResource(R.string.not_enabled)
        TopBarButton(
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    // Lets screen readers announce whether Save can be used.
                    stateDescription = if (isReady) enabledText else notEnabledText
                },
            text = R.string.save,
            enabled = isReady,
            onClick = onSaveUserInfo
        )
    }
}

@Composable
fun TopBarButton(
    modifier: Modifier = Modifier,
    @StringRes text: Int,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // A disabled button is text_primary at 30% alpha and gets no click handler at all, so taps on
    // it do nothing.
    Text(
        text = stringResource(text),
        color = if (enabled) colorResource(id = R.color.text_primary) else colorResource(
            id = R.color.text_primary
        ).copy(alpha = .3f),
        style = MaterialTheme.typography.labelLarge,
        modifier = modifier
            .let { if (enabled) it.clickableUnBounded(onClick = onClick) else it }
            .padding(horizontal = 16.dp, vertical = 21.dp)
    )
}

@Composable
fun FirstNameEditText(
    state: PersonalState,
    focusRequester: FocusRequester,
    onFirstNameTextChange: (String) -> Unit
) {
    // Passing onNext makes EditTextField switch the keyboard action to Next.
    EditTextField(
        state.formUi?.firstName,
        hint = stringResource(id = R.string.first_name),
        status = state.formUi?.firstNameFieldStatus ?: FieldStatus.UNCHANGED,
        onNext = { focusRequester.requestFocus() },
        onTextChange = onFirstNameTextChange
    )
}

@Composable
fun LastNameEditText(
    state: PersonalState,
    onSaveUserInfo: () -> Unit,
    focusRequester: FocusRequester,
    onLastNameTextChange: (String) -> Unit
) {
    EditTextField(
        state.formUi?.lastName,
        hint = stringResource(id = R.string.last_name),
        status = state.formUi?.lastNameFieldStatus ?: FieldStatus.UNCHANGED,
        onDone = { if (state.formUi?.isReady() == true) onSaveUserInfo() },
        requester = focusRequester,
        onTextChange = onLastNameTextChange
    )
}

@Composable
fun UserNameEditText(
    state: PersonalState,
    onSaveUserInfo: () -> Unit,
    onTextChange: (String) -> Unit
) {
    // isUsername = true lets the helper row show statuses that are not invalid, such as checking
    // and available.
    EditTextField(
        state.formUi?.userName,
        stringResource(id = R.string.username),
        isUsername = true,
        status = state.formUi?.userNameFieldStatus ?: FieldStatus.UNCHANGED,
        onDone = { if (state.formUi?.isReady() == true) onSaveUserInfo() },
        onTextChange = onTextChange,
    )
}

@Composable
fun EditTextField(
    value: String?,
    hint: String,
    requester: FocusRequester? = null,
    status: FieldStatus,
    isUsername: Boolean = false,
    onNext: (() -> Unit)? = null,
    onDone: (() -> Unit)? = null,
    onTextChange: (String) -> Unit,
) {
    // Gives text selection text_primary as its handle color while keeping the background color
    // already provided.
    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(
            colorResource(id = R.color.text_primary),
            LocalTextSelectionColors.current.backgroundColor
        )
    ) {
        TextField(
            value = value ?: "",
            onValueChange = onTextChange,
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .let { if (requester != null) it.focusRequester(requester) else it }
                .bringIntoViewOnFocus(),
            textStyle = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = rmneue,
                letterSpacing = (-0.01).sp
            ),
            placeholder = { Text(text = hint) },
            keyboardOptions = if (onNext == null) KeyboardOptions.Default else KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(
                onDone = { onDone?.invoke() },
                onNext = { onNext?.invoke() }
            ),
            singleLine = true,
            shape = RoundedCornerShape(6.dp),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = colorResource(id = R.color.entry_field),
                unfocusedContainerColor = colorResource(id = R.color.entry_field),
                cursorColor = colorResource(id = R.color.text_primary),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
                focusedLabelColor = colorResource(id = R.color.text_primary)
            ),
        )
    }


    // Placed after the field in the caller's Column, so the helper row appears directly below its
    // field.
    EditTextHelper(
        status = status,
        text = hint,
        isUsername = isUsername
    )
}

/**
 * Example: a username in WAITING shows no icon and the checking text in text_primary. A name field
 * only gets past the early return for statuses where isInvalid() returns true.
 */
@Composable
fun EditTextHelper(status: FieldStatus, text: String, isUsername: Boolean) {
    // Usernames always show their status; names only show problems.
    if (status == FieldStatus.UNCHANGED || (!isUsername && !status.isInvalid())) return

    Row(
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // WAITING shows text only. Every other status shown gets a 14 dp icon, a close icon when
        // invalid and a check otherwise.
        if (status != FieldStatus.WAITING) {
            Icon(
                painter = painterResource(if (status.isInvalid()) R.drawable.ic_cds_close else R.drawable.ic_cds_check),
                contentDescription = null,
                modifier = Modifier.width(14.dp),
                tint = if (status.isInvalid()) colorResource(id = R.color.text_red) else colorResource(
                    id = R.color.carbon
                )
            )
        }
        Text(
            text = when (status) {
                FieldStatus.INVALID -> stringResource(if (isUsername) R.string.not_available else R.string.invalid_name)
                // The hint, meaning the field's name, and 30 are passed as format arguments to
                // character_limit_message.
                FieldStatus.TOOLONG -> stringResource(R.string.character_limit_message, text, 30)
                FieldStatus.VALID -> stringResource(R.string.available)
                FieldStatus.WAITING -> stringResource(R.string.checking)
                else -> ""
            }.lowercase(),
            modifier = Modifier.padding(start = 8.dp, end = 16.dp),
            color = when {
                // WAITING is tested first, so it keeps text_primary whatever isInvalid() returns
                // for it.
                status == FieldStatus.WAITING -> colorResource(id = R.color.text_primary)
                status.isInvalid() -> colorResource(id = R.color.text_red)
                else -> colorResource(id = R.color.carbon)
            },
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

// Scrolls the focused field into view, e.g. when the keyboard opens.
@OptIn(ExperimentalFoundationApi::class)
private fun Modifier.bringIntoViewOnFocus(): Modifier = composed {
    // Unlike the public overload, this one ignores keyboard visibility and asks for the element's
    // whole bounds.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    bringIntoViewRequester(bringIntoViewRequester)
        .onFocusEvent { focusState ->
            if (focusState.isFocused) {
                // bringIntoView is a suspend function and the focus callback is not, so it runs in
                // a scope tied to this modifier's composition.
                coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
            }
        }
}
