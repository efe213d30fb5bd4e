/*
 * Binds an AllProtectedOrdersModel.Issue to a card that contains two included child bindings: a
 * product-images view and a status view. Card clicks are forwarded to the model's callback.
 * setModel marks bit 0x4 in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the flags under the lock, derives the image URL, item count, title and an "updated"
 * subtitle from the model, and pushes them into the children through their setters. It then
 * flushes the children's own pending bindings. invalidateAll and hasPendingBindings also apply to
 * both children.
 */
package com.soltezo.app.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.soltezo.app.R
import com.soltezo.app.generated.callback.OnClickListener
import com.soltezo.app.ui.resolve.AllProtectedOrdersModel

class ViewResolveMerchantStoreActiveIssueBindingImpl : ViewResolveMerchantStoreActiveIssueBinding, OnClickListener.Listener {

    /**
     * Pending-change bits: 0x1 images child changed, 0x2 status child changed, 0x4 model set, 0x8
     * full invalidation. Starts at -1 (every bit) until the constructor's invalidateAll replaces
     * it with 0x8.
     */
    var mDirtyFlags: Long = -1
    /**
     * Click proxy with source id 1. It is created once and attached to the card only when bit 0x8
     * is set; its clicks arrive in _internalCallbackOnClick.
     */
    val mCallback237: OnClickListener

    /**
     * mapBindings fills five slots: 0 the root ConstraintLayout, 1 the card, 2 and 3 the included
     * bindings, and 4 the chevron found by id through sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(
                    bindingComponent, root, 5, sIncludes, sViewsWithIds)
            )

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent, root, bindings[1] as CardView?,
        bindings[2] as ViewResolveProductImagesBinding?,
        bindings[3] as ViewResolveMerchantStoreItemStatusBinding?
    ) {
        this.cardView.setTag(null)
        val images: ViewDataBinding? = this.images
        if (images != null) {
            // Makes this binding the child's container, so the child's rebind requests go through
            // this binding.
            setContainedBinding(images)
        }
        (bindings[0] as ConstraintLayout).setTag(null)
        val statusText: ViewDataBinding? = this.statusText
        if (statusText != null) {
            setContainedBinding(statusText)
        }
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view.
        root.setTag(R.id.dataBinding, this)
        mCallback237 = OnClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier bits are dropped; 0x8 alone passes both the 0xc
            // and 0x8 checks in executeBindings.
            mDirtyFlags = 0x8L
        }
        images.invalidateAll()
        statusText.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Reports pending work if this binding's own bits are set or if either child still has
        // work.
        return if (images.hasPendingBindings()) {
            true
        } else statusText.hasPendingBindings()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            71 -> setModel(variable as com.soltezo.app.ui.resolve.AllProtectedOrdersModel.Issue?)
            else -> return false
        }
        return true
    }

    override fun setModel(Model: AllProtectedOrdersModel.Issue?) {
        this.mModel = Model
        synchronized(this) {
            // With 0x4 set, the next pass recomputes every model-derived value for both children.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(71)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeImages(`object` as ViewResolveProductImagesBinding?, fieldId)
            1 -> return onChangeStatusText(`object` as ViewResolveMerchantStoreItemStatusBinding?, fieldId)
        }
        return false
    }

    private fun onChangeImages(Images: ViewResolveProductImagesBinding?, fieldId: Int): Boolean {
        // Only fieldId 0 marks the child as changed; any other id is reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeStatusText(StatusText: ViewResolveMerchantStoreItemStatusBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * sourceId is not checked because id 1 is the only callback. Nothing happens if the model or
     * its callback is null.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        val model = this.mModel
        if (model != null) {
            val callback = model.onClickCallback
            if (callback != null) {
                callback(model, cardView)
            }
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        var modelImageUrl: String? = null
        var modelNumItems = 0
        var modelNumItemsGreaterThan1 = false
        var modelTitleText: String? = null
        var modelSubtitleText: String? = null

        // Flags are read and cleared in one locked step, so a setter running during the pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0x0L
        }
        val model = this.mModel
        // 0xc covers the model bit 0x4 and the full-invalidation bit 0x8.
        if (dirtyFlags and 0xcL != 0L) {
            if (model != null) {
                modelImageUrl = model.imageUrl
                val context: Context = root.context
                val updatedDateString = model.updatedDateString
                // An empty date string yields an empty subtitle; otherwise the date is formatted
                // into the updated_x string.
                modelSubtitleText = if (updatedDateString.length == 0) {
                    ""
                } else {
                    context.getString(R.string.updated_x, updatedDateString)
                }
                modelTitleText = model.statusText
                modelNumItems = model.numItems
            }
            // Computed even for a null model, where the count stays 0 and this is false; for
            // example, 3 items give true and 1 item gives false.
            modelNumItemsGreaterThan1 = modelNumItems > 1
        }
        if (dirtyFlags and 0x8L != 0L) {
            // Attached only on full invalidation, because the callback reads mModel when the click
            // happens.
            this.cardView.setOnClickListener(mCallback237)
        }

        if (dirtyFlags and 0xcL != 0L) {
            images.setImageUrl(modelImageUrl)
            images.setCount(modelNumItems)
            statusText.setTitleText(modelTitleText)
            statusText.setSubtitleText(modelSubtitleText)
            statusText.setIsMulti(modelNumItemsGreaterThan1)
        }
        // Runs even when this pass set nothing on the children, so their own pending changes are
        // applied now.
        executeBindingsOn(images)
        executeBindingsOn(statusText)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(5)
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            // Slot 0 (the root) includes the two layouts as slots 2 and 3, matching the casts in
            // the constructor.
            sIncludes.setIncludes(0, arrayOf("view_resolve_product_images", "view_resolve_merchant_store_item_status"), intArrayOf(2, 3), intArrayOf(R.layout.view_resolve_product_images, R.layout.view_resolve_merchant_store_item_status))
            sViewsWithIds.put(R.id.chevron, 4)
        }
    }
}
