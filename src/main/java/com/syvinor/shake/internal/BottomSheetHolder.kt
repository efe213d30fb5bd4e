/*
 * Wraps a subclass's content view in a themed card inside a Material bottom sheet dialog. show
 * builds the dialog once and keeps it, and present displays it, so callers call show before
 * present. Later show calls reuse the same dialog.
 */
package com.syvinor.shake.internal

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.syvinor.shake.R

internal abstract class BottomSheetHolder(private var onDismiss: (() -> Unit)? = null) {

    private var dialog: BottomSheetDialog? = null

    fun show(context: Context?): BottomSheetHolder {
        // With a null context or an existing dialog, nothing is built and the holder is returned
        // unchanged.
        if (dialog == null && context != null) {
            val contextThemeWrapper =
                ContextThemeWrapper(context, R.style.shake_sdk_AppTheme)

            val inflater = LayoutInflater.from(contextThemeWrapper)
            val sheetLayoutId = R.layout.shake_sdk_bottom_sheet_dialog

            val content = createContentView(inflater)
            val sheet = inflater.inflate(sheetLayoutId, null) as MaterialCardView
            sheet.addView(content)

            dialog = BottomSheetDialog(
                contextThemeWrapper,
                R.style.shake_sdk_BottomSheetDialog
            ).also {
                it.setContentView(sheet)
                it.setOnDismissListener { onDismiss?.invoke() }
                // Opening expanded with skipCollapsed set makes a downward drag hide the sheet
                // rather than stop at a collapsed height.
                it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                it.behavior.skipCollapsed = true
            }
        }
        return this
    }

    fun isShowing(): Boolean = dialog?.isShowing ?: false

    fun present() {
        dialog?.show()
    }

    fun dismissAndClear() {
        dialog?.let {
            // The dismiss listener reads onDismiss when it fires, so clearing it first keeps this
            // and every later dismissal from invoking the callback.
            onDismiss = null
            it.dismiss()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    abstract fun createContentView(inflater: LayoutInflater): View
}
