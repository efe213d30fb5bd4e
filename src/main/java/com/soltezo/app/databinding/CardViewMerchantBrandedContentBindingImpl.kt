/*
 * Binds an OrderDetailsMerchantPromo to a card with one shaped image. Setting the model or the
 * click handler sets a dirty bit and requests a rebind. executeBindings later clears the bits and
 * updates only the views those bits cover. The image is loaded with Glide from the model's image
 * URL. Clicks go through one generated listener that passes the model's link URL to the handler at
 * click time. Every read and write of the dirty bits is synchronized on the binding.
 */
package com.soltezo.app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView
import com.soltezo.app.R
import com.soltezo.app.generated.callback.OnClickListener
import com.soltezo.app.ui.model.OrderDetailsMerchantPromo

class CardViewMerchantBrandedContentBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) : CardViewMerchantBrandedContentBinding(bindingComponent, root, os[1] as ShapeableImageView), OnClickListener.Listener {

    val mCallback35: OnClickListener
    /**
     * Bit 0x1 means the model changed, 0x2 means the click handler changed and 0x4 means a full
     * invalidation. init replaces the starting -1 with 0x4.
     */
    private var mDirtyFlags: Long = -1

    init {
        (os[0] as ConstraintLayout).setTag(null)
        merchantBrandedContentIv.setTag(null)
        root.setTag(R.id.dataBinding, this)
        mCallback35 = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * mapBindings collects three views: the root at index 0, the image at index 1 and the divider
     * at index 2, as set in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds))

    /** Passes the link of the branded content image to the click handler. */
    override fun _internalCallbackOnClick(sourceId: Int) {
        val modelVariable = this.mModel
        val onMerchantPromoClicked = this.mOnMerchantPromoClicked
        if (onMerchantPromoClicked != null && modelVariable != null) {
            onMerchantPromoClicked.invoke(modelVariable.brandedContentImageLinkUrl)
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0
            flags
        }
        val modelVariable = this.mModel
        var brandedContentImageUrl: String? = null
        // Mask 0x5 reloads the image after a model change or a full invalidation. For example,
        // flags 0x1 give 0x1 and 0x5 = 1, so the image reloads, but 0x1 and 0x4 = 0, so the
        // listener is left as it is.
        val dirtyFlags4 = dirtyFlags and 0x5L
        if (dirtyFlags4 != 0L && modelVariable != null) {
            brandedContentImageUrl = modelVariable.brandedContentImageUrl
        }
        if (dirtyFlags4 != 0L) {
            // A null model or a null URL skips Glide, so the image keeps whatever it showed
            // before.
            if (brandedContentImageUrl != null) {
                Glide.with(this.merchantBrandedContentIv)
                    .load(brandedContentImageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(this.merchantBrandedContentIv)
            }
        }
        // The listener is set only on a full invalidation. A new handler (bit 0x2) needs no view
        // work because the callback reads the handler when the image is clicked.
        if ((dirtyFlags and 0x4L) != 0L) {
            this.merchantBrandedContentIv.setOnClickListener(mCallback35)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Ids 71 and 80 match the ids the setters pass to notifyPropertyChanged. Any other id returns
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            71 -> setModel(variable as OrderDetailsMerchantPromo?)
            80 -> setOnMerchantPromoClicked(variable as ((String) -> Unit)?)
            else -> return false
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setModel(Model: OrderDetailsMerchantPromo?) {
        this.mModel = Model
        synchronized(this) {
            this.mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(71)
        super.requestRebind()
    }

    override fun setOnMerchantPromoClicked(OnMerchantPromoClicked: ((String) -> Unit)?) {
        this.mOnMerchantPromoClicked = OnMerchantPromoClicked
        synchronized(this) {
            this.mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(80)
        super.requestRebind()
    }

    companion object {
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.divider, 2)
        }
    }
}
