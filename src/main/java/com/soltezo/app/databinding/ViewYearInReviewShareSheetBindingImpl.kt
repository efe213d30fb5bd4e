/*
 * Drives a share sheet. It shows or hides the whole root according to isVisible, shows a preview
 * bitmap, and sends close-button clicks to an optional callback. Setters mark bits 0x1 (close
 * callback), 0x2 (isVisible) and 0x4 (preview), and invalidateAll sets 0x8. executeBindings takes
 * and clears the bits under the lock and applies only the affected parts. The close callback is
 * read when the click happens, so replacing it needs no view update.
 */
package com.soltezo.app.databinding

import android.graphics.Bitmap
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.annotation.NonNull
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.soltezo.app.R
import com.soltezo.app.generated.callback.OnClickListener

class ViewYearInReviewShareSheetBindingImpl : ViewYearInReviewShareSheetBinding, OnClickListener.Listener {

    /**
     * Starts at -1 (every bit) until the constructor's invalidateAll replaces it with 0x8.
     */
    var mDirtyFlags: Long = -1
    @NonNull
    val mboundView0: ConstraintLayout
    /**
     * Click proxy with source id 1. It is attached to closeButton only on full invalidation and
     * routes to _internalCallbackOnClick.
     */
    val mCallback9: OnClickListener

    /**
     * Four slots: 0 the root, 1 and 2 the image views, and 3 the gradient view found by id through
     * sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(
                    bindingComponent, root, 4, null, sViewsWithIds)
            )

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent, root, bindings[1] as ImageView?,
        bindings[2] as ImageView?
    ) {
        this.closeButton.setTag(null)
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        this.shareImageViewPreview.setTag(null)
        root.setTag(R.id.dataBinding, this)
        mCallback9 = OnClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setIsVisible(IsVisible: Boolean) {
        this.mIsVisible = IsVisible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(51)
        super.requestRebind()
    }

    override fun setShareImagePreview(ShareImagePreview: Bitmap?) {
        this.mShareImagePreview = ShareImagePreview
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(95)
        super.requestRebind()
    }

    override fun setOnCloseCallback(OnCloseCallback: Function0<Unit>?) {
        this.mOnCloseCallback = OnCloseCallback
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(76)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            51 -> setIsVisible(variable as Boolean)
            95 -> setShareImagePreview(variable as Bitmap?)
            76 -> setOnCloseCallback(variable as Function0<Unit>?)
            else -> return false
        }
        return true
    }

    /**
     * sourceId is not checked because id 1 is the only callback. A null callback makes the click
     * do nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        val onCloseCallback = this.mOnCloseCallback
        if (onCloseCallback != null) {
            onCloseCallback()
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L

        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0x0L
        }
        val isVisible: Boolean = this.mIsVisible
        val shareImagePreview: Bitmap? = this.mShareImagePreview
        // 0xa covers the isVisible bit 0x2 and invalidation 0x8; the taken branch is recorded in
        // bit 0x20 or 0x10.
        if (dirtyFlags and 0xaL != 0L) {
            dirtyFlags = if (isVisible) dirtyFlags or 0x20L else dirtyFlags or 0x10L
        }
        // true gives VISIBLE and false gives GONE. The 0 fallback is never applied, because
        // visibility is set only under the same 0xa check.
        val textPlaceholderVisibility: Int = if (dirtyFlags and 0xaL != 0L) {
            if (isVisible) View.VISIBLE else View.GONE
        } else
            0
        if (dirtyFlags and 0x8L != 0L) {
            this.closeButton.setOnClickListener(this.mCallback9)
        }
        if (dirtyFlags and 0xaL != 0L) {
            // Hides the whole sheet root, not only a child view.
            this.mboundView0.setVisibility(textPlaceholderVisibility)
        }
        if (dirtyFlags and 0xcL != 0L) {
            // A null bitmap leaves the previous image showing rather than clearing it.
            if (shareImagePreview != null) {
                this.shareImageViewPreview.setImageBitmap(shareImagePreview)
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            // The gradient view gets slot 3 so mapBindings can find it; there is no field for it.
            sViewsWithIds.put(R.id.shareImagePreviewGradient, 3)
        }
    }
}
