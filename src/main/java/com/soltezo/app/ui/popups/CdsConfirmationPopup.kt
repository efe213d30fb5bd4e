/*
 * Builds and shows a confirmation dialog for a LifecycleOwner by filling a data-bound layout with
 * a title, message, buttons, an optional link, an icon or large image, and an animation.
 * baseCdsConfirmationPopup does all the work, and cdsConfirmationPopup forwards to it with default
 * colors and no alert message. A local flag is shared by the button and link click handlers and
 * the dismiss listener, so the code can tell an action dismissal from a cancel. The touch and
 * click handlers are attached to the dialog returned by show().
 */
package com.soltezo.app.ui.popups

import android.app.AlertDialog
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.lifecycle.LifecycleOwner
import com.soltezo.app.R
import com.soltezo.app.extensions.context
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.isTalkBackTurnedOn
import com.soltezo.app.extensions.layoutInflater
import com.soltezo.app.extensions.visible
import com.soltezo.app.ui.databinding.ViewCdsConfirmationPopupBinding
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.extensions.data.CdsPopupIcon
import com.soltezo.app.ui.extensions.listenForOnDestroy

fun LifecycleOwner.baseCdsConfirmationPopup(
    title: String,
    @ColorRes titleColor: Int = R.color.text_primary,
    message: String?,
    @ColorRes messageColor: Int = R.color.text_secondary,
    link: CdsPopupButton? = null,
    cancelable: Boolean = true,
    icon: CdsPopupIcon? = null,
    largeImage: Int? = null,
    positiveButton: CdsPopupButton,
    negativeButton: CdsPopupButton? = null,
    @ColorRes customBackgroundColor: Int = R.color.background_secondary,
    alertMessage: String? = null,
    onDismiss: (() -> Unit)? = null,
    listenForOnDestroy: Boolean = true,
    lottieFileName: String? = null,
    onCancel: (() -> Unit)? = null
) {
    // If layoutInflater is null, no dialog is built and no callback ever runs.
    layoutInflater?.let { inflater ->
        var isDialogDismissedByAction = false
        // This is the builder, not the dialog. The live dialog is the value returned by show()
        // further down.
        val dialog = AlertDialog.Builder(context, R.style.CDSRoutePopupTheme)
        val binding: ViewCdsConfirmationPopupBinding = ViewCdsConfirmationPopupBinding.inflate(inflater)

        // Binding variables are set before the view is attached, so the layout's bindings have
        // these values when the dialog first appears.
        binding.apply {
            this.title = title
            this.titleColor = titleColor
            this.message = message
            this.messageColor = messageColor
            this.link = link
            this.positiveButtonData = positiveButton
            this.negativeButtonData = negativeButton
            this.alertMessage = alertMessage
            this.lottieFileName = lottieFileName
        }

        dialog.setView(binding.root)
        dialog.setOnDismissListener {
            // onCancel runs only when the dismissal did not come from the positive or negative
            // button or the link, such as a back press or an outside touch. onDismiss runs on every dismissal,
            // after onCancel.
            if (isDialogDismissedByAction.not()) {
                onCancel?.invoke()
            }
            onDismiss?.invoke()
        }
        dialog.setCancelable(cancelable)

        // show() creates and displays the dialog. The settings below change a dialog that is
        // already visible.
        val builtDialog = dialog.show()

        // Consume touches on the content so they don't reach the decor view
        binding.contentLayout.setOnTouchListener { _, _ -> true }

        // A touch outside the content dismisses a cancelable dialog
        builtDialog.window?.decorView?.setOnTouchListener { _, event ->
            if (cancelable && event.action == MotionEvent.ACTION_DOWN) {
                // This dismissal leaves the flag false, so the dismiss listener runs onCancel and
                // then onDismiss. The handler returns true even when the dialog is not cancelable,
                // so it consumes every decor touch either way.
                builtDialog.dismiss()
            }
            true
        }

        binding.customBackgroundColor = customBackgroundColor

        icon?.let {
            binding.iconIv.visible(true)
            binding.icon = it
            binding.largeImageIv.gone(true)
        }

        // If both icon and largeImage are given, this block runs last. The large image then stays
        // visible and the icon is hidden.
        largeImage?.let {
            binding.largeImageIv.visible(true)
            binding.largeImage = it
            binding.iconIv.gone(true)
        }

        // The flag is set before dismiss() so the listener skips onCancel. The callback runs
        // before dismiss(), so onDismiss always comes after the button's callback.
        binding.positiveButton.setOnClickListener {
            isDialogDismissedByAction = true
            positiveButton.callback.invoke()
            builtDialog.dismiss()
        }

        negativeButton?.let { button ->
            binding.negativeButton.visible(true)
            // This follows the same order as the positive button: flag, then callback, then
            // dismiss.
            binding.negativeButton.setOnClickListener {
                isDialogDismissedByAction = true
                button.callback.invoke()
                builtDialog.dismiss()
            }
        }

        link?.let { cdsButton ->
            val linkTv = binding.linkTv
            val text = cdsButton.text
            // Clicking the link counts as an action, like the buttons, so onCancel is not called.
            val onLinkClick = {
                isDialogDismissedByAction = true
                cdsButton.callback.invoke()
                builtDialog.dismiss()
            }
            // With TalkBack on the link is shown as plain text
            if (!linkTv.context.isTalkBackTurnedOn()) {
                val spannable = SpannableString(text)
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onLinkClick()
                    }
                }
                // Both spans cover the whole text, from 0 to length. For a 9-character text, that
                // is the range 0 to 9.
                spannable.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(clickableSpan, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // LinkMovementMethod is needed for the ClickableSpan to receive taps. Without it,
                // the text would be underlined but do nothing.
                linkTv.movementMethod = LinkMovementMethod.getInstance()
                linkTv.setText(spannable, TextView.BufferType.SPANNABLE)
            } else {
                linkTv.text = text
            }
        }

        lottieFileName?.let {
            binding.lottieView.setAnimation(it)
        }

        // When listenForOnDestroy is false, the dialog is not handed to the lifecycle helper.
        if (listenForOnDestroy) {
            this.listenForOnDestroy(builtDialog, binding.root)
        }
    }
}


/**
 * Unlike the base function, message has a default of null here. Colors and background cannot be
 * set through this function.
 */
fun LifecycleOwner.cdsConfirmationPopup(
    title: String,
    message: String? = null,
    link: CdsPopupButton? = null,
    cancelable: Boolean = true,
    icon: CdsPopupIcon? = null,
    largeImage: Int? = null,
    positiveButton: CdsPopupButton,
    negativeButton: CdsPopupButton? = null,
    onDismiss: (() -> Unit)? = null,
    listenForOnDestroy: Boolean = true,
    lottieFileName: String? = null,
    onCancel: (() -> Unit)? = null
) {
    // titleColor, messageColor and customBackgroundColor keep the base defaults, and alertMessage
    // stays null.
    baseCdsConfirmationPopup(
        title = title,
        message = message,
        link = link,
        cancelable = cancelable,
        icon = icon,
        largeImage = largeImage,
        positiveButton = positiveButton,
        negativeButton = negativeButton,
        onDismiss = onDismiss,
        listenForOnDestroy = listenForOnDestroy,
        lottieFileName = lottieFileName,
        onCancel = onCancel
    )
}
