/*
 * Binds a SummaryHeaderMerchantItem onto a merchant header: logo and name, an order-protected
 * banner with resource-id title and subtitle, and a shared-by row with its own logo. Setters flag
 * 0x1, 0x2 or 0x4, and invalidateAll sets 0x8. executeBindings redraws views only for 0x1 or 0x8,
 * and on 0x8 it attaches the click listeners. Taps on the merchant section and the order-protected
 * container go through _internalCallbackOnClick, which reads the current item and callback at tap
 * time.
 */
package com.soltezo.app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.soltezo.app.R
import com.soltezo.app.database.model.Merchant
import com.soltezo.app.generated.callback.OnClickListener
import com.soltezo.app.ui.model.SummaryHeaderMerchantItem
import com.soltezo.app.ui.orderHistory.glideUrl
import com.soltezo.app.ui.resolve.BindingAdapters
import com.soltezo.app.ui.extensions.bindGone
import com.soltezo.app.util.setGoneIfNullOrBlank

class ViewSummaryHeaderMerchantBindingImpl : ViewSummaryHeaderMerchantBinding,
    OnClickListener.Listener {

    /**
     * Bits: 0x1 merchant item, 0x2 order-protected callback, 0x4 merchant callback and 0x8 full
     * invalidation. Starting at -1 marks everything dirty for the first bind.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    /**
     * mCallback11 is source 1 (the order-protected container), and mCallback12 is source 2 (the
     * merchant section).
     */
    @JvmField
    val mCallback11: OnClickListener
    @JvmField
    val mCallback12: OnClickListener

    /**
     * Maps 14 views, with slots 10–13 coming from sViewsWithIds.
     */
    constructor(bindable: DataBindingComponent?, root: View) : this(
        bindable,
        root,
        ViewDataBinding.mapBindings(
            bindable,
            root,
            14,
            null,
            sViewsWithIds
        )
    )

    private constructor(bindable: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindable,
        root,
        bindings[8] as ShapeableImageView,
        bindings[9] as TextView,
        bindings[7] as ConstraintLayout,
        bindings[1] as ConstraintLayout,
        bindings[3] as TextView,
        bindings[2] as TextView,
        bindings[4] as ConstraintLayout,
        bindings[5] as ShapeableImageView,
        bindings[6] as TextView
    ) {
        (bindings[0] as ConstraintLayout).tag = null
        // Clears the tags that mapBindings used to find these views.
        merchantImage.tag = null
        merchantNameTv.tag = null
        merchantSection.tag = null
        orderProtectedContainer.tag = null
        orderProtectedSubtitleTv.tag = null
        orderProtectedTitleTv.tag = null
        sharedByLayout.tag = null
        sharedByLogoIv.tag = null
        sharedByNameTv.tag = null
        root.setTag(R.id.dataBinding, this)
        mCallback11 = OnClickListener(this, 1)
        mCallback12 = OnClickListener(this, 2)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x8 alone covers both the item redraw and the listener attachment in
            // executeBindings.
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

    /**
     * Unknown ids return false, so the caller knows the variable doesn't belong to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            65 -> setMerchantItem(variable as SummaryHeaderMerchantItem?)
            63 -> setMerchantClickCallback(variable as Function1<Merchant?, Unit?>?)
            83 -> setOrderProtectedClickCallback(variable as Function1<SummaryHeaderMerchantItem?, Unit?>?)
            else -> return false
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setMerchantItem(MerchantItem: SummaryHeaderMerchantItem?) {
        this.mMerchantItem = MerchantItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(65)
        super.requestRebind()
    }

    override fun setMerchantClickCallback(MerchantClickCallback: Function1<Merchant?, Unit?>?) {
        this.mMerchantClickCallback = MerchantClickCallback
        synchronized(this) {
            // Callback bits trigger no view work, because the callback is read when the view is
            // tapped.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(63)
        super.requestRebind()
    }

    override fun setOrderProtectedClickCallback(OrderProtectedClickCallback: Function1<SummaryHeaderMerchantItem?, Unit?>?) {
        this.mOrderProtectedClickCallback = OrderProtectedClickCallback
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes made during the pass are kept
            // for the next one.
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val mMerchantItem = this.mMerchantItem
        // Views are redrawn on an item change (0x1) or a full invalidation (0x8).
        val itemDirty = dirtyFlags and 0x9L
        var merchantName: String? = null
        var sharedBy: String? = null
        var sharedByLogo: String? = null
        var merchantLogo: String? = null
        var resolveSectionSubtitle = 0
        var resolveSectionTitle = 0
        var hideOrderProtected = false
        if (itemDirty != 0L) {
            var protectedAndNotShared = false
            if (mMerchantItem != null) {
                // The banner shows only for a route-insured order with an empty sharedBy. An
                // insured order that someone shared hides it.
                protectedAndNotShared =
                    mMerchantItem.isOrderRouteInsured && mMerchantItem.sharedBy!!.isEmpty()
                merchantName = mMerchantItem.merchantName
                sharedBy = mMerchantItem.sharedBy
                sharedByLogo = mMerchantItem.sharedByLogo
                // Both section values are string resource ids, later passed to
                // TextView.setText(int), not text.
                resolveSectionSubtitle = mMerchantItem.resolveSectionSubtitle
                merchantLogo = mMerchantItem.merchantLogo
                resolveSectionTitle = mMerchantItem.resolveSectionTitle
            }
            // With a null item, protectedAndNotShared stays false, so the banner is hidden.
            hideOrderProtected = !protectedAndNotShared
        }
        if (itemDirty != 0L) {
            glideUrl(merchantImage, merchantLogo, null)
            TextViewBindingAdapter.setText(merchantNameTv, merchantName)
            orderProtectedContainer.bindGone(hideOrderProtected)
            orderProtectedSubtitleTv.setText(resolveSectionSubtitle)
            orderProtectedTitleTv.setText(resolveSectionTitle)
            // Hides the shared-by row for a null or empty sharedBy. The logo inside it is checked
            // on its own through setGoneIfNullOrBlank.
            sharedByLayout.visibility = if (sharedBy.isNullOrEmpty()) View.GONE else View.VISIBLE
            sharedByLogoIv.setGoneIfNullOrBlank(sharedByLogo)
            glideUrl(sharedByLogoIv, sharedByLogo, null)
            TextViewBindingAdapter.setText(sharedByNameTv, sharedBy)
        }
        // Listeners are attached only on a full invalidation, since they only forward to
        // _internalCallbackOnClick.
        if ((dirtyFlags and 0x8L) != 0L) {
            merchantSection.setOnClickListener(mCallback12)
            orderProtectedContainer.setOnClickListener(mCallback11)
        }
    }

    /**
     * Source 1 passes the whole item, which may be null, to the order-protected callback. Source 2
     * passes item.merchant and skips the call when there is no item.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val temp2: Function1<SummaryHeaderMerchantItem?, Unit?>?
                val item = mMerchantItem
                temp2 = mOrderProtectedClickCallback
                if (temp2 != null) {
                    temp2.invoke(item)
                }
            }

            2 -> {
                val temp: Function1<Merchant?, Unit?>?
                val item2 = mMerchantItem
                temp = mMerchantClickCallback
                if (temp != null) {
                    if (item2 != null) {
                        temp.invoke(item2.merchant)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Holds views that have ids but no bound expressions, in slots 10–13, none of which is
         * passed to the superclass.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray =
            SparseIntArray().apply {
                put(R.id.protectedChevronIv, 10)
                put(R.id.sharedWithYouTv, 11)
                put(R.id.chevronIv, 12)
                put(R.id.divider, 13)
            }
    }
}
