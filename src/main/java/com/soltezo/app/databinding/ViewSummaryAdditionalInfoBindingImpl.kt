/*
 * Binds a SummaryAdditionalInfoItem and two copy-click callbacks onto order detail rows: order
 * number, order date, route order number, email and shipping address, plus two copy icons. Each
 * setter stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes the flags under the lock and rewrites views only for the bits it checks. Copy-icon taps
 * come back through _internalCallbackOnClick, which reads the current model and callback at tap
 * time, so callbacks set after the first bind still work.
 */
package com.soltezo.app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.soltezo.app.R
import com.soltezo.app.extensions.visible
import com.soltezo.app.generated.callback.OnClickListener
import com.soltezo.app.tracker.model.order.PermissionScopeType
import com.soltezo.app.ui.model.SummaryAdditionalInfoItem
import com.soltezo.app.ui.resolve.BindingAdapters
import com.soltezo.app.ui.views.ExpandableConstraintLayout
import com.soltezo.app.ui.extensions.bindGone
import com.soltezo.app.util.setGoneIfNullOrBlank

class ViewSummaryAdditionalInfoBindingImpl : ViewSummaryAdditionalInfoBinding,
    OnClickListener.Listener {

    /**
     * Pending-change bits: 0x1 model, 0x2 merchant-order copy callback, 0x4 route-order copy
     * callback and 0x8 full invalidation. Starting at -1 sets every bit, so the first
     * executeBindings does all the work.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    /**
     * Click source 2 is attached to routeOrderIdIv, and source 1 (mCallback75) is attached to
     * merchantOrderNumberCopyIv.
     */
    @JvmField
    val mCallback76: OnClickListener
    @JvmField
    val mCallback75: OnClickListener

    /**
     * Maps 15 views: tagged views by their binding index, and the untagged ones through the slots
     * listed in sViewsWithIds.
     */
    constructor(bindable: DataBindingComponent?, root: View) : this(
        bindable,
        root,
        ViewDataBinding.mapBindings(bindable, root, 15, null, sViewsWithIds)
    )

    private constructor(bindable: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindable,
        root,
        bindings[8] as TextView, //addressTv
        bindings[9] as TextView, //addressValueTv
        bindings[13] as ImageView, //arrowIv
        bindings[10] as TextView, //emailTv
        bindings[11] as TextView, //emailValueTv
        bindings[14] as ExpandableConstraintLayout, //expandableContainer
        bindings[4] as ImageView, //merchantOrderNumberCopyIv
        bindings[1] as TextView, //orderDateValueTv
        bindings[2] as TextView, //orderNumberTv
        bindings[3] as TextView, //orderNumberValueTv
        bindings[5] as TextView, //routeIdTv
        bindings[6] as TextView, //routeIdTvValueTv
        bindings[7] as ImageView //routeOrderIdIv
    ) {
        // Clears the tags that mapBindings used to find these views.
        addressTv.tag = null
        addressValueTv.tag = null
        emailTv.tag = null
        emailValueTv.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        merchantOrderNumberCopyIv.tag = null
        orderDateValueTv.tag = null
        orderNumberTv.tag = null
        orderNumberValueTv.tag = null
        routeIdTv.tag = null
        routeIdTvValueTv.tag = null
        routeOrderIdIv.tag = null
        root.setTag(R.id.dataBinding, this)
        // Both callbacks must exist before invalidateAll, because the first executeBindings
        // attaches them to the copy icons.
        mCallback76 = OnClickListener(this, 2)
        mCallback75 = OnClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than ORing into them; 0x8 alone is enough because
            // executeBindings treats it as both a model redraw and a listener attach.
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
     * Routes a generic variable id to its typed setter. Unknown ids return false, which tells the
     * caller the variable isn't part of this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            71 -> setModel(variable as SummaryAdditionalInfoItem?)
            94 -> setRouteOrderIdCopyClickListener(variable as Function1<String?, Unit?>?)
            68 -> setMerchantOrderCopyClickListener(variable as Function1<String?, Unit?>?)
            else -> return false
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setModel(Model: SummaryAdditionalInfoItem?) {
        this.mModel = Model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(71)
        super.requestRebind()
    }

    override fun setRouteOrderIdCopyClickListener(RouteOrderIdCopyClickListener: Function1<String?, Unit?>?) {
        this.mRouteOrderIdCopyClickListener = RouteOrderIdCopyClickListener
        synchronized(this) {
            // This bit triggers no view work in executeBindings, because the listener is looked up
            // only when the icon is tapped.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(94)
        super.requestRebind()
    }

    override fun setMerchantOrderCopyClickListener(MerchantOrderCopyClickListener: Function1<String?, Unit?>?) {
        this.mMerchantOrderCopyClickListener = MerchantOrderCopyClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(68)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Takes and clears the flags under the lock, so setter calls made during this pass set
            // fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val mModel = this.mModel
        // Model views are redone on a model change (0x1) or a full invalidation (0x8).
        val modelDirty = dirtyFlags and 0x9L
        var orderNumberText: String? = null
        var orderNumber: String? = null
        var orderedDate: String? = null
        var email: String? = null
        var routeOrderNumber: String? = null
        var shippingAddress: String? = null
        var fullAccess = false
        var hideRouteId = false
        var hideEmail = false
        var hideRouteOrderIdCopy = false
        if (modelDirty != 0L) {
            var merchantName: String? = null
            var isOrderRouteInsured = false
            var hasEmail = false
            var showRouteOrderIdCopy = false
            // With a null model, every string stays null and every flag stays false. So all hide
            // flags become true, and the merchant copy icon loses full access.
            if (mModel != null) {
                orderNumber = mModel.orderNumber
                orderedDate = mModel.orderedDate
                email = mModel.email
                routeOrderNumber = mModel.routeOrderNumber
                isOrderRouteInsured = mModel.isOrderRouteInsured
                // Counts any non-empty email as present, even one made only of spaces, whereas the
                // address and order number rows use a blank check.
                hasEmail = !email!!.isEmpty()
                merchantName = mModel.merchantName
                val accessLevel = mModel.accessLevel
                // Limited and pending shares don't get the copy actions
                fullAccess = accessLevel != PermissionScopeType.LIMITED_SHARE
                        && accessLevel != PermissionScopeType.PENDING
                // The route id copy icon needs both full access and a route-insured order. For
                // example, an insured LIMITED_SHARE order shows the route id but hides its copy
                // icon.
                showRouteOrderIdCopy = fullAccess && mModel.isOrderRouteInsured
                shippingAddress = mModel.shippingAddress
            }
            hideRouteId = !isOrderRouteInsured
            hideEmail = !hasEmail
            orderNumberText =
                orderNumberTv.resources.getString(R.string.merchant_order_number, merchantName)
            hideRouteOrderIdCopy = !showRouteOrderIdCopy
        }
        if (modelDirty != 0L) {
            addressTv.setGoneIfNullOrBlank(shippingAddress)
            TextViewBindingAdapter.setText(addressValueTv, shippingAddress)
            addressValueTv.setGoneIfNullOrBlank(shippingAddress)
            emailTv.bindGone(hideEmail)
            TextViewBindingAdapter.setText(emailValueTv, email)
            emailValueTv.bindGone(hideEmail)
            // Shows the merchant copy icon only with full access and a non-blank order number.
            merchantOrderNumberCopyIv.visible(fullAccess && !orderNumber.isNullOrBlank())
            TextViewBindingAdapter.setText(orderDateValueTv, orderedDate)
            TextViewBindingAdapter.setText(orderNumberTv, orderNumberText)
            orderNumberTv.setGoneIfNullOrBlank(orderNumber)
            TextViewBindingAdapter.setText(orderNumberValueTv, orderNumber)
            orderNumberValueTv.setGoneIfNullOrBlank(orderNumber)
            routeIdTv.bindGone(hideRouteId)
            TextViewBindingAdapter.setText(routeIdTvValueTv, routeOrderNumber)
            routeIdTvValueTv.bindGone(hideRouteId)
            routeOrderIdIv.bindGone(hideRouteOrderIdCopy)
        }
        // Listeners are attached only on a full invalidation. They never need replacing, because
        // they only forward to _internalCallbackOnClick.
        if ((dirtyFlags and 0x8L) != 0L) {
            merchantOrderNumberCopyIv.setOnClickListener(mCallback75)
            routeOrderIdIv.setOnClickListener(mCallback76)
        }
    }

    /**
     * Source 1 hands orderNumber to the merchant-order callback, and source 2 hands
     * routeOrderNumber to the route-order callback. Either branch does nothing unless both the
     * callback and the model are non-null.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val temp6: Function1<String?, Unit?>?
                val item = mModel
                temp6 = mMerchantOrderCopyClickListener
                if ((temp6 != null) && (item != null)) {
                    temp6.invoke(item.orderNumber)
                }
            }

            2 -> {
                val temp5: Function1<String?, Unit?>?
                val item2 = mModel
                temp5 = mRouteOrderIdCopyClickListener
                if ((temp5 != null) && (item2 != null)) {
                    temp5.invoke(item2.routeOrderNumber)
                }
            }
        }
    }

    companion object {
        /**
         * Holds views that have ids but no bound expressions, in slots 12–14; slot 12
         * (orderDateTv) is mapped but never passed to the superclass.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray =
            SparseIntArray().apply {
                put(R.id.orderDateTv, 12)
                put(R.id.arrowIv, 13)
                put(R.id.expandableContainer, 14)
            }
    }
}
