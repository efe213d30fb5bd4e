/*
 * Binds the order tracking bottom sheet to four LiveData values of its view model: the open/close
 * button's rotation, whether a new connected e-mail view replaces the order list, the orders count
 * title, and whether the button shows a filter icon or an up arrow. setViewModel marks the model
 * dirty and requests a rebind. executeBindings then reads each value, registers that LiveData for
 * observation in its own slot and updates the matching views. A LiveData change comes in through
 * onFieldChange, which sets that slot's bit, and the next pass refreshes only the views that
 * depend on it.
 */
package com.soltezo.app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.soltezo.app.R
import com.soltezo.app.ui.extensions.bindVisible
import com.soltezo.app.ui.mapv2.ordertracker.ui.OrderTrackingBottomSheetViewModel

class OrderTrackingBottomSheetBindingImpl(
    bindingComponent: Any?,
    rootView: View,
    openCloseBtn: ImageView,
    currentOrdersView: ConstraintLayout,
    nylasView: ConstraintLayout,
    collapsedView: ConstraintLayout,
    title: TextView,
    dragBar: ImageView,
    enableNotificationContainer: ConstraintLayout,
    notificationDot: ImageView,
    orderListCompose: ComposeView,
    searchOrdersBtn: ImageView,
    subTitle: TextView,
    subscriptionBadge: ComposeView,
    nylasTitle: TextView
) : OrderTrackingBottomSheetBinding(
    bindingComponent, rootView, openCloseBtn, currentOrdersView, nylasView,
    collapsedView, title, dragBar, enableNotificationContainer, notificationDot,
    orderListCompose, searchOrdersBtn, subTitle, subscriptionBadge, nylasTitle
) {
    /**
     * Bits 1, 2, 4 and 8 mark a change in LiveData slots 0 to 3 (rotation, new connected e-mail,
     * orders count, show filter); 0x10 marks a new view model and 0x20 a full invalidation.
     */
    var mDirtyFlags: Long = 0x0L
    
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        var isNewConnectedEmail = false
        var filterDrawable: Drawable? = null
        var ordersCount: String? = null
        var rotation = 0.0f
        // 0x3f covers all six bits; each inner mask joins one LiveData bit with 0x10 and 0x20, so
        // a new view model or full invalidation re-reads every value.
        if ((dirtyFlags and 0x3fL) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                val rotationDegrees = viewModel?.rotationDegrees
                // Registers this LiveData in slot 0 in place of any earlier one, so the current
                // view model's value is observed and its later changes reach onFieldChange.
                updateLiveDataRegistration(0, rotationDegrees)
                // A null view model or unset value gives a rotation of 0.
                val rotationValue = rotationDegrees?.value as Float?
                rotation = rotationValue ?: 0.0f
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                val isNewConnectedEmailData = viewModel?.isNewConnectedEmail
                updateLiveDataRegistration(1, isNewConnectedEmailData)
                // safeUnbox turns a null Boolean into false, so a missing value shows the order
                // list.
                isNewConnectedEmail = ViewDataBinding.safeUnbox(isNewConnectedEmailData?.value as Boolean?)
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                val ordersCountData = viewModel?.ordersCount
                updateLiveDataRegistration(2, ordersCountData)
                ordersCount = ordersCountData?.value as String?
            }
            val showFilterDirty = dirtyFlags and 0x38L
            if (showFilterDirty != 0L) {
                val showFilterData = viewModel?.showFilter
                updateLiveDataRegistration(3, showFilterData)
                val showFilter = ViewDataBinding.safeUnbox(showFilterData?.value as Boolean?)
                if (showFilterDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (showFilter) 128L else 64L
                }
                // For example, showFilter true picks the filter icon with background; false,
                // including the null-model case, picks the up arrow.
                val drawableRes = if (showFilter) {
                    R.drawable.ic_cds_filters_40_with_background
                } else {
                    R.drawable.ic_up_arrow
                }
                filterDrawable = AppCompatResources.getDrawable(openCloseBtn.context, drawableRes)
            }
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            // Exactly one of the two containers is visible at any time.
            currentOrdersView.bindVisible(!isNewConnectedEmail)
            nylasView.bindVisible(isNewConnectedEmail)
        }
        if ((dirtyFlags and 0x31L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            // The rotation is cut to whole degrees, so 45.7 becomes 45.0.
            openCloseBtn.rotation = rotation.toInt().toFloat()
        }
        if ((dirtyFlags and 0x38L) != 0L) {
            openCloseBtn.setImageDrawable(filterDrawable)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            TextViewBindingAdapter.setText(title, ordersCount)
        }
    }
    
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 94, the view model, is accepted; other ids return false.
        if (variableId != 94) return false
        setViewModel(variable as OrderTrackingBottomSheetViewModel?)
        return true
    }

    override fun setViewModel(ViewModel: OrderTrackingBottomSheetViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(94)
        super.requestRebind()
    }
    
    /**
     * LiveData slots 0 to 3 set bits 1, 2, 4 and 8 when field id 0 reports that the value changed.
     */
    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                    }
                    true
                } else false
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2L
                    }
                    true
                } else false
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4L
                    }
                    true
                } else false
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 8L
                    }
                    true
                } else false
            }
            else -> false
        }
    }
    
    override fun invalidateAll() {
        synchronized(this) {
            // Sets only 0x20, which every mask in executeBindings includes, so all four values are
            // read and all views updated.
            mDirtyFlags = 0x20L
        }
        super.requestRebind()
    }
    
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            val ifMDirtyFlags = mDirtyFlags
            if (ifMDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    
    companion object {
        /**
         * Slot indices for views that have ids but no bound expressions, numbered after the bound
         * views.
         */
        @JvmField val sViewsWithIds: SparseIntArray = SparseIntArray()
        
        init {
            sViewsWithIds.put(com.soltezo.app.R.id.collapsedView, 5)
            sViewsWithIds.put(com.soltezo.app.R.id.dragBar, 6)
            sViewsWithIds.put(com.soltezo.app.R.id.subTitle, 7)
            sViewsWithIds.put(com.soltezo.app.R.id.enableNotification, 8)
            sViewsWithIds.put(com.soltezo.app.R.id.searchOrdersBtn, 9)
            sViewsWithIds.put(com.soltezo.app.R.id.addOrderBtn, 10)
            sViewsWithIds.put(com.soltezo.app.R.id.notificationDot, 11)
            sViewsWithIds.put(com.soltezo.app.R.id.nylasPb, 12)
            sViewsWithIds.put(com.soltezo.app.R.id.nylasTitle, 13)
            sViewsWithIds.put(com.soltezo.app.R.id.nylasDescription, 14)
            sViewsWithIds.put(com.soltezo.app.R.id.divider, 15)
            sViewsWithIds.put(com.soltezo.app.R.id.orderListComposeContent, 16)
            sViewsWithIds.put(com.soltezo.app.R.id.subscriptionBadge, 17)
        }
    }
    
}
