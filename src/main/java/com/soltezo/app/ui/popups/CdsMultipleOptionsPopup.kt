/*
 * Shows a cancelable popup on a fragment with a title, optional message, icon and clickable text,
 * and up to four option buttons. It inflates a data-bound layout, fills it and sets it as the
 * dialog's view, then shows the dialog. After showing, it wires touch handling, the clickable text
 * and the button clicks, and finally passes the dialog and its root view to listenForOnDestroy.
 */
package com.soltezo.app.ui.popups

import android.app.AlertDialog
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.soltezo.app.R
import com.soltezo.app.core.base.BaseRouteFragment
import com.soltezo.app.extensions.context as ownerContext
import com.soltezo.app.extensions.layoutInflater as ownerLayoutInflater
import com.soltezo.app.extensions.visible
import com.soltezo.app.ui.databinding.ViewCdsMultipleOptionsPopupBinding
import com.soltezo.app.ui.extensions.listenForOnDestroy
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.extensions.data.CdsPopupIcon
import com.soltezo.app.ui.extensions.data.SpannableStringData

fun BaseRouteFragment.cdsMultipleOptionsPopup(
    title: String,
    message: String?,
    data: SpannableStringData? = null,
    icon: CdsPopupIcon? = null,
    buttons: List<CdsPopupButton>,
    onDismiss: (() -> Unit)? = null
) {
    // With no layout inflater, nothing is built or shown and onDismiss never runs.
    ownerLayoutInflater?.apply {
        // Assigned inside the inflate block, before show() returns, so every later use in the
        // shown-dialog block finds it set.
        var binding: ViewCdsMultipleOptionsPopupBinding? = null

        with(AlertDialog.Builder(ownerContext, R.style.CDSRoutePopupTheme)) {

            DataBindingUtil.inflate<ViewCdsMultipleOptionsPopupBinding>(
                this@apply, R.layout.view_cds_multiple_options_popup, null, false
            ).run {
                binding = this
                setTitle(title)
                setMessage(message)
                // getOrNull maps the list onto four fixed slots: with two buttons the third and
                // fourth get null, and any buttons past the fourth are ignored.
                setFirstButtonData(buttons.getOrNull(0))
                setSecondButtonData(buttons.getOrNull(1))
                setThirdButtonData(buttons.getOrNull(2))
                setFourthButtonData(buttons.getOrNull(3))
                setView(root)
            }

            // Runs on every dismissal: button taps, link taps, touches outside the content and
            // cancels.
            setOnDismissListener { onDismiss?.invoke() }
            setCancelable(true)
        }.show().apply {
            // The content consumes its own touches so they never reach the decor view
            binding!!.contentLayout.setOnTouchListener { _: View, _: MotionEvent -> true }
            // Touches reaching the decor view are outside the content and close the popup
            window?.decorView?.setOnTouchListener { _: View, _: MotionEvent ->
                dismiss()
                true
            }
            // The icon view is made visible only when an icon is passed.
            icon?.let {
                binding!!.iconIv.visible(true)
                binding!!.setIcon(it)
            }

            // Rebuilds the caller's data with the link color and a callback that closes the popup
            // before running the caller's callback.
            data?.let { spannableStringData ->

                binding!!.setActionableMessage(
                    SpannableStringData(
                        baseText = spannableStringData.baseText,
                        clickableText = spannableStringData.clickableText,
                        color = R.color.link_secondary,
                        textAlignment = spannableStringData.textAlignment
                    ) {
                        dismiss()
                        spannableStringData.callback.invoke()
                    }
                )
            }

            // Each button reads its data from the binding at click time, runs the callback if any,
            // and then dismisses, so a slot with null data still closes the popup.
            binding!!.firstButton.setOnClickListener {
                binding!!.mFirstButtonData?.callback?.invoke()
                dismiss()
            }

            binding!!.secondButton.setOnClickListener {
                binding!!.mSecondButtonData?.callback?.invoke()
                dismiss()
            }

            binding!!.thirdButton.setOnClickListener {
                binding!!.mThirdButtonData?.callback?.invoke()
                dismiss()
            }

            binding!!.fourthButton.setOnClickListener {
                binding!!.mFourthButtonData?.callback?.invoke()
                dismiss()
            }

            this@cdsMultipleOptionsPopup.listenForOnDestroy(this, binding!!.root)
        }
    }
}
