/*
 * Binds a fragment's order menu drawer layout to an OrderInfoSharedViewModel and a
 * mark-as-delivered flag, using the Android data binding library. Setters and observed LiveData or
 * StateFlow changes each set a bit in mDirtyFlags and request a rebind. executeBindings then reads
 * and clears those bits and updates only the views whose inputs changed. Clicks on four containers
 * go through numbered OnClickListener callbacks into _internalCallbackOnClick. That method updates
 * view model state, calls tracking and handlers, or posts a navigation event.
 */
package com.soltezo.app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.soltezo.app.BR
import com.soltezo.app.R
import com.soltezo.app.core.model.Event
import com.soltezo.app.generated.callback.OnClickListener
import com.soltezo.app.ui.discover.setTextColor
import com.soltezo.app.ui.extensions.setTintColor
import com.soltezo.app.ui.orderHistory.CropType
import com.soltezo.app.ui.orderHistory.glideUrl
import com.soltezo.app.ui.orderInfo.KebabUiState
import com.soltezo.app.ui.orderInfo.OrderInfoSharedViewModel
import com.soltezo.app.ui.orderInfo.OrderMenuFragmentDirections
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The private constructor takes the views that mapBindings placed in os by fixed index and hands
 * them to the superclass in the order it expects. For example, os[31] is the close button and
 * os[28] is the remove order container, as sViewsWithIds records. Any change to the layout's view
 * order must keep these indices in step.
 */
class FragmentOrderMenuDrawerBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) : FragmentOrderMenuDrawerBinding(bindingComponent, root, os[31] as com.google.android.material.button.MaterialButton, os[1] as androidx.constraintlayout.widget.ConstraintLayout, os[2] as android.widget.ImageView, os[3] as android.widget.TextView, os[4] as androidx.constraintlayout.widget.ConstraintLayout, os[5] as android.widget.TextView, os[28] as androidx.constraintlayout.widget.ConstraintLayout, os[11] as androidx.constraintlayout.widget.ConstraintLayout, os[10] as androidx.constraintlayout.widget.ConstraintLayout, os[24] as androidx.constraintlayout.widget.ConstraintLayout, os[12] as com.google.android.material.imageview.ShapeableImageView, os[16] as androidx.constraintlayout.widget.ConstraintLayout, os[13] as androidx.constraintlayout.widget.ConstraintLayout, os[8] as androidx.cardview.widget.CardView, os[7] as android.widget.ImageView, os[6] as androidx.cardview.widget.CardView), OnClickListener.Listener {

    /**
     * Bit meanings: 0x1 merchant logo LiveData, 0x2 mark icon LiveData, 0x4 mark text LiveData,
     * 0x8 kebab UI StateFlow, 0x10 mark-as-delivered flag, 0x20 view model, 0x40 full
     * invalidation.
     */
    var mDirtyFlags: Long = -1
    /**
     * Image view at slot 9 that shows the thumbs down icon; it has no field in the superclass, so
     * it is kept here.
     */
    val mboundView9: android.widget.ImageView
    /**
     * Each listener carries a source id from 1 to 4, and _internalCallbackOnClick switches on that
     * id.
     */
    val mCallback156: OnClickListener
    val mCallback157: OnClickListener
    val mCallback158: OnClickListener
    val mCallback159: OnClickListener

    /**
     * Asks mapBindings for 32 slots (indices 0 to 31), which matches the highest index in
     * sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, sViewsWithIds)) {
    }
    init {
        markAsDeliveredContainer.setTag(null)
        markAsDeliveredIv.setTag(null)
        markAsDeliveredTv.setTag(null)
        (os[0] as androidx.constraintlayout.widget.ConstraintLayout).setTag(null)
        mboundView9 = os[9] as android.widget.ImageView
        mboundView9.setTag(null)
        rateThisDeliveryContainer.setTag(null)
        rateThisDeliveryTv.setTag(null)
        renameContainer.setTag(null)
        reportIncorrectInfoContainer.setTag(null)
        resolverCenterMerchantIv.setTag(null)
        thumbsDownOption.setTag(null)
        thumbsUpIv.setTag(null)
        thumbsUpOption.setTag(null)
        setRootTag(root)
        // listeners
        mCallback156 = OnClickListener(this, 1)
        mCallback157 = OnClickListener(this, 2)
        mCallback158 = OnClickListener(this, 3)
        mCallback159 = OnClickListener(this, 4)
        invalidateAll()
    }

    /**
     * Returns true while any dirty bit is set; the read is under the same lock the setters use.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true
        }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns 0x40 rather than OR-ing it in. Every mask tested in executeBindings includes
            // 0x40, so a full invalidation reruns every block.
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot number passed to updateLiveDataRegistration or
     * updateStateFlowRegistration in executeBindings, so slots 0 to 3 must stay in step with those
     * calls. A true return tells the library that a rebind is needed.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelResolveMerchantLogo(`object` as LiveData<String>?, fieldId)
            }
            1 -> {
                return onChangeViewModelMarkUnMarkAsDeliveredIcon(`object` as LiveData<Int>?, fieldId)
            }
            2 -> {
                return onChangeViewModelMarkUnMarkAsDeliveredText(`object` as LiveData<Int>?, fieldId)
            }
            3 -> {
                return onChangeViewModelKebabUiState(`object` as StateFlow<KebabUiState>?, fieldId)
            }
        }
        return false
    }
    /**
     * Reacts only to a whole-value change (BR._all): it sets bit 0x1 so the logo block reruns, and
     * ignores other field ids.
     */
    private fun onChangeViewModelResolveMerchantLogo(viewModelResolveMerchantLogo: LiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelMarkUnMarkAsDeliveredIcon(viewModelMarkUnMarkAsDeliveredIcon: LiveData<Int>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelMarkUnMarkAsDeliveredText(viewModelMarkUnMarkAsDeliveredText: LiveData<Int>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelKebabUiState(viewModelKebabUiState: StateFlow<KebabUiState>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Id 35 routes to the mark-as-delivered setter and id 94 to the view model setter, matching
     * their notifyPropertyChanged calls. Any other id returns false, which tells the caller this
     * binding has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            35 -> setIsMarkAsDeliveredAvailable(variable as Boolean?)
            94 -> setViewModel(variable as OrderInfoSharedViewModel?)
            else -> return false
        }
        return true
    }

    /**
     * Sets bit 0x10, so the next pass reruns only the 0x50 block, which holds the container
     * visibility.
     */
    override fun setIsMarkAsDeliveredAvailable(IsMarkAsDeliveredAvailable: Boolean?) {
        this.mIsMarkAsDeliveredAvailable = IsMarkAsDeliveredAvailable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(35)
        super.requestRebind()
    }
    /**
     * Sets bit 0x20, which is in masks 0x61, 0x62, 0x64 and 0x68. All four view model sources are
     * therefore read again and registered again, so the new view model's LiveData and StateFlow
     * replace the old ones.
     */
    override fun setViewModel(ViewModel: OrderInfoSharedViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(94)
        super.requestRebind()
    }

    public override fun executeBindings() {

        // dirty flag
        val dirtyFlags: Long
        // Reads and clears the bits under the lock. A change that arrives during binding then sets
        // fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val IsMarkAsDeliveredAvailable = mIsMarkAsDeliveredAvailable
        val ViewModel = mViewModel
        // When the view model or its state is null, these values stay 0, and that 0 is what the
        // views receive.
        var markAsDeliveredVisibility = 0
        var resolveMerchantLogoValue: String? = null
        var markAsDeliveredIcon = 0
        var markAsDeliveredText = 0
        var thumbsDownIcon = 0
        var thumbsUpIcon = 0
        var thumbsDownTint = 0
        var thumbsUpTint = 0
        var rateThisDeliveryText = 0
        var rateThisDeliveryTextColor = 0
        var thumbsVisibility = 0
        var rateThisDeliveryVisibility = 0
        var reportIncorrectInfoVisibility = 0
        var renameVisibility = 0

        if ((dirtyFlags and 0x50L) != 0L) {
            // safeUnbox turns a null flag into false, so an unset flag hides the container.
            val isAvailable = ViewDataBinding.safeUnbox(IsMarkAsDeliveredAvailable)
            markAsDeliveredVisibility = if (isAvailable) View.VISIBLE else View.GONE
        }

        if ((dirtyFlags and 0x61L) != 0L) {
            val resolveMerchantLogo = ViewModel?.resolveMerchantLogo
            // Slot 0 matches case 0 in onFieldChange, so later logo updates set bit 0x1.
            updateLiveDataRegistration(0, resolveMerchantLogo)
            resolveMerchantLogoValue = resolveMerchantLogo?.value
        }

        if ((dirtyFlags and 0x62L) != 0L) {
            val markUnMarkAsDeliveredIcon = ViewModel?.markUnMarkAsDeliveredIcon
            updateLiveDataRegistration(1, markUnMarkAsDeliveredIcon)
            // A null LiveData or a null value unboxes to 0.
            markAsDeliveredIcon = ViewDataBinding.safeUnbox(markUnMarkAsDeliveredIcon?.value)
        }

        if ((dirtyFlags and 0x64L) != 0L) {
            val markUnMarkAsDeliveredText = ViewModel?.markUnMarkAsDeliveredText
            updateLiveDataRegistration(2, markUnMarkAsDeliveredText)
            // without a text resource the view model's placeholder is shown
            markAsDeliveredText = markUnMarkAsDeliveredText?.value ?: (ViewModel?.placeholderStringRes ?: 0)
        }

        if ((dirtyFlags and 0x68L) != 0L) {
            val kebabUiState = ViewModel?.kebabUiState
            // Registers the StateFlow in slot 3. Each new emission reaches
            // onChangeViewModelKebabUiState and sets bit 0x8.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, kebabUiState)
            val state = kebabUiState?.value
            if (state != null) {
                // Selecting one thumb greys out the other one's icon. For example, with
                // isThumbsUpSelected true and isThumbsDownSelected false: the down icon is the
                // gray outline, the up icon is the blue outline, the up tint is
                // thumbs_up_selected_background, and the down tint is button_tertiary.
                thumbsDownIcon = if (state.isThumbsUpSelected) R.drawable.ic_cds_thumbs_down_gray_outline else R.drawable.ic_cds_thumbs_down_red_outline
                thumbsUpIcon = if (state.isThumbsDownSelected) R.drawable.ic_cds_thumbs_up_gray_outline else R.drawable.ic_cds_thumbs_up_blue_outline
                thumbsUpTint = if (state.isThumbsUpSelected) R.color.thumbs_up_selected_background else R.color.button_tertiary
                thumbsDownTint = if (state.isThumbsDownSelected) R.color.thumbs_down_selected_background else R.color.button_tertiary
                rateThisDeliveryText = if (state.showThanksForYourFeedback) R.string.thanks_for_your_feedback else R.string.rate_this_delivery
                rateThisDeliveryTextColor = if (state.showThanksForYourFeedback) R.color.text_50 else R.color.text_primary
            }
            // the thumbs options are hidden once the feedback thanks is shown
            thumbsVisibility = if (state != null && !state.showThanksForYourFeedback) View.VISIBLE else View.GONE
            // Comparing with == true treats a null state the same as false, so each of these three
            // containers is GONE until a state says otherwise.
            rateThisDeliveryVisibility = if (state?.shouldShowRateThisDelivery == true) View.VISIBLE else View.GONE
            reportIncorrectInfoVisibility = if (state?.shouldShowReportIncorrectInfo == true) View.VISIBLE else View.GONE
            renameVisibility = if (state?.shouldShowRename == true) View.VISIBLE else View.GONE
        }

        // Listeners are attached only on a full invalidation; after that, setting a variable does
        // not attach them again.
        if ((dirtyFlags and 0x40L) != 0L) {
            markAsDeliveredContainer.setOnClickListener(mCallback156)
            renameContainer.setOnClickListener(mCallback159)
            thumbsDownOption.setOnClickListener(mCallback158)
            thumbsUpOption.setOnClickListener(mCallback157)
        }
        if ((dirtyFlags and 0x50L) != 0L) {
            markAsDeliveredContainer.setVisibility(markAsDeliveredVisibility)
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            markAsDeliveredIv.setImageResource(markAsDeliveredIcon)
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            markAsDeliveredTv.setText(markAsDeliveredText)
        }
        if ((dirtyFlags and 0x68L) != 0L) {
            // The slot-9 image gets the thumbs down icon, and thumbsUpIv gets the thumbs up icon
            // further down.
            mboundView9.setImageResource(thumbsDownIcon)
            this.rateThisDeliveryContainer.setVisibility(rateThisDeliveryVisibility)
            this.rateThisDeliveryTv.setText(rateThisDeliveryText)
            // setTextColor and setTintColor receive color resource ids as chosen above, not
            // resolved color values.
            setTextColor(rateThisDeliveryTv, rateThisDeliveryTextColor)
            this.renameContainer.setVisibility(renameVisibility)
            this.reportIncorrectInfoContainer.setVisibility(reportIncorrectInfoVisibility)
            thumbsDownOption.setTintColor(thumbsDownTint)
            thumbsDownOption.setVisibility(thumbsVisibility)
            thumbsUpIv.setImageResource(thumbsUpIcon)
            thumbsUpOption.setTintColor(thumbsUpTint)
            thumbsUpOption.setVisibility(thumbsVisibility)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            // The merchant logo is passed to glideUrl with center crop. When there is no view
            // model or no value, null is passed.
            glideUrl(resolverCenterMerchantIv, resolveMerchantLogoValue, CropType.CENTER_CROP)
        }
    }

    // callback impls
    override fun _internalCallbackOnClick(sourceId: Int) {
        // The source ids match the listeners attached in executeBindings: 1 is the
        // mark-as-delivered container, 2 the thumbs up option, 3 the thumbs down option and 4 the
        // rename container.
        when (sourceId) {
            1 -> {
                // viewModel
                val ViewModel = mViewModel
                // Acts only when both the view model and the current orderInfo value are present;
                // otherwise the tap does nothing.
                if (ViewModel != null) {
                    val orderInfo = ViewModel.orderInfo.value
                    if (orderInfo != null) {
                        ViewModel.orderMenuMarkedAsDeliveredClicked()
                    }
                }
            }
            2 -> {
                val ViewModel = mViewModel
                if (ViewModel != null) {

                    // a thumbs up is ignored while thumbs down is selected
                    if (!ViewModel._kebabUiState.value.isThumbsDownSelected) {
                        // A missing order id becomes an empty string, which is passed to both the
                        // tracker and the handler. A second thumbs-up tap also passes the check
                        // above, so it is tracked and handled again.
                        val orderId = ViewModel.orderId.value ?: ""
                        ViewModel.monitoring.trackThumbsUpCompleted(ViewModel.merchantName, orderId)
                        // Updating _kebabUiState emits on the registered StateFlow. The next
                        // binding pass then greys the thumbs down icon and tints the thumbs up
                        // option. Only after this update is the tap handler called.
                        ViewModel._kebabUiState.update { state -> state.copy(isThumbsUpSelected = true) }
                        ViewModel.handleThumbsUpTapped(orderId)
                    }
                }
            }
            3 -> {
                // viewModel
                val ViewModel = mViewModel
                if (ViewModel != null) {

                    // a thumbs down is ignored while thumbs up is selected
                    if (!ViewModel._kebabUiState.value.isThumbsUpSelected) {
                        // The order matches the thumbs up branch: track the start, set
                        // isThumbsDownSelected, and then call the handler with the order id or an
                        // empty string.
                        val orderId = ViewModel.orderId.value ?: ""
                        ViewModel.monitoring.trackThumbsDownStarted(ViewModel.merchantName, orderId)
                        ViewModel._kebabUiState.update { state -> state.copy(isThumbsDownSelected = true) }
                        ViewModel.handleThumbsDownTapped(orderId)
                    }
                }
            }
            4 -> {
                // viewModel
                val ViewModel = mViewModel
                if (ViewModel != null) {
                    val merchantId = ViewModel.merchantId
                    val merchantName = ViewModel.merchantName
                    val nickname = ViewModel.nickname
                    val orderId = ViewModel.orderId.value ?: ""
                    // Builds the rename destination from the view model's merchant id, merchant
                    // name, nickname and order id, which falls back to an empty string.
                    val toRenameDialogFragment = OrderMenuFragmentDirections.ToRenameDialogFragment(merchantId, merchantName, nickname, orderId)
                    // postValue delivers the wrapped Event to _navigation observers on the main
                    // thread, so this works even off the main thread.
                    ViewModel._navigation.postValue(Event(toRenameDialogFragment))
                }
            }
        }
    }

    companion object {
        // views without a binding expression, keyed to their index in the bindings array
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            // Fills slots 13 to 31 of the 32-slot array, and the superclass reads several of them
            // directly (13, 16, 24, 28 and 31). Slots 0 to 12 do not appear in this table.
            val viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.showShipmentOnMapContainer, 13)
            viewsWithIds.put(R.id.showOnMapIv, 14)
            viewsWithIds.put(R.id.showOnMapTv, 15)
            viewsWithIds.put(R.id.shareThisOrderContainer, 16)
            viewsWithIds.put(R.id.shareThisOrderIv, 17)
            viewsWithIds.put(R.id.shareThisOrderTv, 18)
            viewsWithIds.put(R.id.rateThisDeliveryIv, 19)
            viewsWithIds.put(R.id.reportIncorrectInfoIv, 20)
            viewsWithIds.put(R.id.reportIncorrectInfoTv, 21)
            viewsWithIds.put(R.id.renameIv, 22)
            viewsWithIds.put(R.id.renameTv, 23)
            viewsWithIds.put(R.id.resolverCenterContainer, 24)
            viewsWithIds.put(R.id.resolverCenterTv, 25)
            viewsWithIds.put(R.id.view2, 26)
            viewsWithIds.put(R.id.guideline, 27)
            viewsWithIds.put(R.id.removerOrderContainer, 28)
            viewsWithIds.put(R.id.removerOrderIv, 29)
            viewsWithIds.put(R.id.removerOrderTv, 30)
            viewsWithIds.put(R.id.closeButton, 31)
            sViewsWithIds = viewsWithIds
        }
    }
}
