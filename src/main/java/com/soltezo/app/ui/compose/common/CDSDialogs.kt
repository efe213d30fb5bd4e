/*
 * Builds the app's modal dialogs as nested layers. CDSConfirmationPopup forwards to BaseCDSDialog,
 * which turns the positive and negative CdsPopupButtons into button slots for BaseDialog.
 * BaseDialog and TextFieldDialog both place their content inside DialogSkeleton's rounded card,
 * which in turn sits in DialogWithCustomScrimColor, a full-screen Popup drawn below the status bar
 * with a scrim colour. Dismissal flows outward through onDismiss: most button taps run the
 * button's callback and then onDismiss, while taps on the scrim and back presses dismiss only when
 * cancelable is true.
 */
package com.soltezo.app.ui.compose.common

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import com.soltezo.app.R
import com.soltezo.app.ui.compose.textfield.CDSTextField
import com.soltezo.app.ui.compose.theme.RouteTypo
import com.soltezo.app.ui.compose.theme.rmneue
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.extensions.data.CdsPopupIcon

//region Confirmation Dialog Popup
@Composable
fun CDSConfirmationPopup(
    title: String? = null,
    message: String,
    link: CdsPopupButton? = null,
    cancelable: Boolean = true,
    icon: CdsPopupIcon? = null,
    positiveButton: CdsPopupButton,
    negativeButton: CdsPopupButton? = null,
    onDismiss: () -> Unit,
) =
    BaseCDSDialog(
        title = title,
        message = message,
        link = link,
        icon = icon,
        positiveButton = positiveButton,
        negativeButton = negativeButton,
        cancelable = cancelable,
        onDismiss = onDismiss,
    )

/**
 * Wraps each non-null button so that a tap runs the button's own callback first and then
 * onDismiss, which means the dialog closes after any button press without the caller doing it.
 * positiveButton has no default value, so callers must pass it explicitly, even as null, in which
 * case the top slot stays empty.
 */
@Composable
fun BaseCDSDialog(
    title: String? = null,
    message: String,
    link: CdsPopupButton? = null,
    icon: CdsPopupIcon?,
    positiveButton: CdsPopupButton?,
    negativeButton: CdsPopupButton? = null,
    cancelable: Boolean = true,
    onDismiss: () -> Unit,
) =
    BaseDialog(
        title = title,
        message = message,
        link = link,
        icon = icon,
        topButton = {
            //Do not show the button if it's null
            if (positiveButton != null) {
                // The 16dp bottom padding keeps a gap between this button and the negative button
                // below it. Because the callback runs before onDismiss, it still executes while
                // the dialog is showing.
                LargeSecondaryButton(
                    text = positiveButton.text,
                    onClick = {
                        positiveButton.callback.invoke()
                        onDismiss()
                    },
                    modifier = Modifier.padding(bottom = 16.dp),
                )
            }
        },
        bottomButton = {
            //Do not show the button if it's null
            if (negativeButton != null) {
                // This button has no bottom padding because it is the last child in the column,
                // and DialogSkeleton's 32dp vertical column padding supplies the space below it.
                LargeTertiaryButton(
                    text = negativeButton.text,
                    onClick = {
                        negativeButton.callback.invoke()
                        onDismiss()
                    },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        },
        cancelable = cancelable,
        onDismiss = onDismiss,
    )
//endregion

//region Text Field Dialog
@Composable
fun TextFieldDialog(
    title: String,
    cancelButton: CdsPopupButton,
    confirmButton: CdsPopupButton,
    isConfirmButtonEnabled: Boolean,
    cancelable: Boolean = true,
    onDismissOrCancel: () -> Unit,
    textFieldValue: String,
    textFieldOnValueChange: (String) -> Unit,
    textFieldLabel: String,
    textFieldPlaceholder: String? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions =
        KeyboardOptions.Default.copy(capitalization = KeyboardCapitalization.Words),
) =
    DialogSkeleton(
        cancelable = cancelable,
        onDismiss = onDismissOrCancel,
        content = {
            //Title
            Text(
                text = title,
                modifier = Modifier.padding(bottom = 16.dp),
                color = colorResource(id = R.color.text_primary),
                textAlign = TextAlign.Center,
                style =
                    TextStyle(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = rmneue,
                    ),
            )
            //Input text Field
            CDSTextField(
                value = textFieldValue,
                onValueChange = textFieldOnValueChange,
                modifier =
                    Modifier.fillMaxWidth()
                        .padding(top = 16.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(
                            color = colorResource(id = R.color.entry_field),
                            shape = RectangleShape,
                        )
                        .padding(start = 16.dp),
                label = textFieldLabel,
                placeholder = textFieldPlaceholder,
                trailingIcon = trailingIcon,
                keyboardOptions = keyboardOptions,
            )
            //Cancel & confirm buttons
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                //Cancel button
                LargeTertiaryButton(
                    modifier = Modifier.weight(1f, true),
                    text = cancelButton.text,
                    onClick = {
                        cancelButton.callback.invoke()
                        onDismissOrCancel()
                    },
                )
                // Both buttons use weight(1f), so the row's width minus this 16dp spacer is split
                // evenly between them. For example, a 300dp row gives each button 142dp. Unlike
                // cancel, the confirm button only invokes its callback and does not call
                // onDismissOrCancel, so the dialog stays open until the caller stops composing it.
                Spacer(modifier = Modifier.width(16.dp))
                //Confirm button
                LargePrimaryButton(
                    modifier = Modifier.weight(1f, true),
                    enabled = isConfirmButtonEnabled,
                    text = confirmButton.text,
                    onClick = { confirmButton.callback.invoke() },
                )
            }
        },
    )
//endregion

//region Base Dialog
@Composable
fun BaseDialog(
    title: String? = null,
    message: String,
    link: CdsPopupButton? = null,
    icon: CdsPopupIcon? = null,
    topButton: @Composable () -> Unit,
    bottomButton: @Composable () -> Unit,
    cancelable: Boolean = true,
    onDismiss: () -> Unit,
) {
    // Draws its pieces in a fixed top-to-bottom order: icon, title, message, link, then the top
    // and bottom button slots. Each optional piece that is null is left out entirely, while the
    // message is always shown. The slots are plain composables, so an empty lambda simply adds
    // nothing.
    DialogSkeleton(
        cancelable = cancelable,
        onDismiss = onDismiss,
        content = {
            //Icon
            icon?.let {
                // size is applied before padding, so the 16dp bottom padding is carved out of the
                // 40dp box and leaves 24dp of height for the image. When the icon has no colour,
                // Color.Unspecified leaves the painter's own colours untinted. When it has no
                // contentDescription, the description is null.
                Icon(
                    modifier = Modifier.size(40.dp).padding(bottom = 16.dp),
                    painter = painterResource(icon.image),
                    contentDescription = icon.contentDescription?.let { stringResource(it) },
                    tint = icon.color?.let { colorResource(it) } ?: Color.Unspecified,
                )
            }
            //Title
            title?.let {
                // Uses the same 20sp semibold rmneue style and 16dp bottom gap as the title in
                // TextFieldDialog, so the two dialog kinds match.
                Text(
                    text = title,
                    modifier = Modifier.padding(bottom = 16.dp),
                    color = colorResource(id = R.color.text_primary),
                    textAlign = TextAlign.Center,
                    style =
                        TextStyle(
                            fontSize = 20.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = rmneue,
                        ),
                )
            }
            //Description
            Text(
                text = message,
                color = colorResource(id = R.color.text_secondary),
                textAlign = TextAlign.Center,
                style = RouteTypo.paragraph1,
            )
            //Link
            link?.let {
                // Tapping the link only runs link.callback. Unlike the buttons in BaseCDSDialog,
                // it does not call onDismiss, so the dialog stays open.
                Text(
                    text = link.text,
                    modifier =
                        Modifier.padding(top = 16.dp).clickable { link.callback.invoke() },
                    color = colorResource(id = R.color.text_secondary),
                    textAlign = TextAlign.Center,
                    style = RouteTypo.l2TextLink,
                )
            }
            //Top button
            topButton()
            //Bottom button
            bottomButton()
        },
    )
}
//endregion

//region Dialog Skeleton
@Composable
fun DialogSkeleton(
    cancelable: Boolean = true,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Wraps the content in a card on top of the scrim. wrapContentHeight lets the card keep its
    // own height and centres it vertically when the parent enforces a taller minimum size. Because
    // the 16dp horizontal padding comes before the background, a 16dp strip of scrim shows on each
    // side. The indication-free clickable swallows taps on the card so they never reach the
    // scrim's clickable underneath, which would otherwise dismiss the dialog.
    DialogWithCustomScrimColor(
        cancelable = cancelable,
        onDismiss = onDismiss,
        content = {
            val interactionSource = remember { MutableInteractionSource() }
            Box(
                modifier =
                    Modifier.wrapContentHeight(align = Alignment.CenterVertically)
                        .padding(horizontal = 16.dp)
                        .clickable(interactionSource = interactionSource, indication = null) {
                            //Consumes the touch event on the card
                        }
                        .background(
                            color = colorResource(id = R.color.background_secondary),
                            shape = RoundedCornerShape(24.dp),
                        ),
                contentAlignment = Alignment.TopStart,
            ) {
                // The 24dp horizontal and 32dp vertical inner padding is the card's margin around
                // the content. Centring horizontally is what lines up the icon, text and buttons
                // in the middle of the card.
                Column(
                    modifier =
                        Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 32.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Content is invoked with the Column as its ColumnScope receiver, so callers
                    // can use column modifiers such as weight on their children.
                    content()
                }
            }
        },
    )
}
//endregion

//region Dialog with custom scrim
@Composable
fun DialogWithCustomScrimColor(
    cancelable: Boolean = true,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Only the top edge of the system bars inset is read, and it is used as the status bar height
    // for positioning.
    val statusBarHeightInsets = WindowInsets.systemBars
    // The density is captured here so that both the dp conversion below and the position
    // provider's conversion back to pixels use the same value.
    val density = LocalDensity.current
    // getTop returns pixels, and toDp converts them. For example, a 96px inset at density 3
    // becomes 32dp.
    val statusBarHeight = with(density) { statusBarHeightInsets.getTop(density).toDp() }
    // focusable = true lets the popup take focus and receive key and back events. Whether a back
    // press or an outside click dismisses the dialog depends on cancelable, through
    // dismissOnBackPress and dismissOnClickOutside.
    Popup(
        popupPositionProvider =
            object : PopupPositionProvider {
                // Ignores the anchor, the window and the content size, and always places the popup
                // at x = 0 with y equal to the status bar height in pixels. The dp value is
                // rounded back to pixels here, so 32dp at density 3 gives y = 96.
                override fun calculatePosition(
                    anchorBounds: IntRect,
                    windowSize: IntSize,
                    layoutDirection: LayoutDirection,
                    popupContentSize: IntSize,
                ): IntOffset = IntOffset(0, with(density) { statusBarHeight.roundToPx() })
            },
        onDismissRequest = onDismiss, //Outside or Back Touch will dismiss the dialog
        properties =
            PopupProperties(
                focusable = true,
                dismissOnBackPress = cancelable,
                dismissOnClickOutside = cancelable,
            ),
    ) {
        // This is a separate interaction source from the card's, and with no indication, so taps
        // on the scrim show no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // The Surface fills the whole popup with the scrim colour and catches every tap that
        // misses the card. The dialog content is drawn inside the Surface, on top of the scrim.
        Surface(
            modifier =
                Modifier.fillMaxSize().clickable(
                    interactionSource = interactionSource,
                    indication = null,
                ) {
                    //Only a cancelable dialog is dismissed by a touch on the scrim
                    if (cancelable) onDismiss()
                },
            color = colorResource(id = R.color.scrim_primary),
        ) { content() }
        // Back presses inside the popup are handled here by calling onDismiss when cancelable.
        BackHandler { if (cancelable) onDismiss() }
    }
}
//endregion
