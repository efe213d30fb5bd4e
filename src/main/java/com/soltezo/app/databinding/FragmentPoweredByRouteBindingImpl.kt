/*
 * Binds a fragment layout to a PoweredByRouteViewModel and turns button taps into state changes on
 * that view model. The layout has a success panel, an error panel and a loading indicator. Three
 * LiveData fields of the view model are observed in local slots 0, 1 and 2. Each change sets one
 * bit in mDirtyFlags, and executeBindings later reads those bits to refresh only the views tied to
 * the changed data. setViewModel sets its own bit, which makes all three LiveData be re-read and
 * re-registered. Taps arrive through four OnClickListener instances with ids 1 to 4, and all of
 * them call back into _internalCallbackOnClick.
 */
package com.soltezo.app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import com.soltezo.app.R
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.generated.callback.OnClickListener
import com.soltezo.app.ui.discover.loadDiscoverImage
import com.soltezo.app.ui.extensions.bindVisible
import com.soltezo.app.ui.extensions.setGoneIfNull
import com.soltezo.app.ui.poweredbyroute.model.PoweredByRouteErrorModel
import com.soltezo.app.ui.poweredbyroute.model.PoweredByRouteSuccessModel
import com.soltezo.app.ui.poweredbyroute.presentation.PoweredByRouteStates
import com.soltezo.app.ui.poweredbyroute.presentation.PoweredByRouteViewModel
import commons.trackItemTapped

/**
 * The array from mapBindings is indexed by each view's slot, and every cast assumes the layout
 * puts that view type at that slot. A mismatch throws ClassCastException during construction.
 */
class FragmentPoweredByRouteBindingImpl private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : FragmentPoweredByRouteBinding(
        bindingComponent,
        root,
        bindings[8] as Button,
        bindings[14] as Button,
        bindings[0] as FrameLayout,
        bindings[2] as ImageButton,
        bindings[10] as ImageButton,
        bindings[5] as ImageView,
        bindings[15] as ComposeView,
        bindings[4] as TextView,
        bindings[13] as TextView,
        bindings[12] as TextView,
        bindings[11] as TextView,
        bindings[3] as TextView,
        bindings[6] as TextView,
        bindings[7] as TextView
    ), OnClickListener.Listener {
    /**
     * Starts with every bit set, but init replaces it with 0x10 through invalidateAll. Every read
     * and write of it locks on this.
     */
    var mDirtyFlags: Long = -1

    /**
     * The success panel, shown only while the success model value is non-null.
     */
    val mboundView1: ConstraintLayout

    /**
     * The error panel, shown only while the error model value is non-null.
     */
    val mboundView9: ConstraintLayout

    /**
     * Click listener with id 3, attached to imageviewErrorClose.
     */
    val mCallback87: OnClickListener

    val mCallback86: OnClickListener

    val mCallback88: OnClickListener

    /**
     * Click listener with id 1, attached to imageviewClose. Id 2 goes to buttonClaim and id 4 to
     * buttonOpenMerchant.
     */
    val mCallback85: OnClickListener

    /**
     * mapBindings walks root and fills an array of 19 slots. sViewsWithIds supplies slots 16 to 18
     * for the three guidelines, which are not handed to the superclass.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds)
    )

    /**
     * Clears each bound view's tag once it is mapped. The callbacks are created before
     * invalidateAll, so the first executeBindings, which sees bit 0x10, has listeners to attach.
     */
    init {
        this.buttonClaim.setTag(null)
        this.buttonOpenMerchant.setTag(null)
        this.containerPoweredByRoute.setTag(null)
        this.imageviewClose.setTag(null)
        this.imageviewErrorClose.setTag(null)
        this.imageviewProduct.setTag(null)
        this.loadingIndicator.setTag(null)
        mboundView1 = bindings[1] as ConstraintLayout
        mboundView1.setTag(null)
        mboundView9 = bindings[9] as ConstraintLayout
        mboundView9.setTag(null)
        this.textviewDropName.setTag(null)
        this.textviewErrorMessage.setTag(null)
        this.textviewErrorSubtitle.setTag(null)
        this.textviewErrorTitle.setTag(null)
        this.textviewMerchant.setTag(null)
        this.textviewMerchantName.setTag(null)
        this.textviewProductName.setTag(null)
        setRootTag(root)
        mCallback87 = OnClickListener(this, 3)
        mCallback86 = OnClickListener(this, 2)
        mCallback88 = OnClickListener(this, 4)
        mCallback85 = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Replaces the flags rather than ORing them in. 0x10 alone is enough because every mask tested
     * in executeBindings (0x1f, 0x19, 0x1a, 0x1c, 0x10) includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Stays true from any change until executeBindings zeroes the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only variable id 94 is accepted, and it is routed to setViewModel; any other id returns
     * false and changes nothing. A non-null value of another type throws from the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (variableId == 94) {
            setViewModel(variable as PoweredByRouteViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Stores the view model first, then sets bit 0x8, which falls in the 0x19, 0x1a and 0x1c
     * masks, so the next pass re-reads all three LiveData. Listeners are not re-attached, because
     * each tap reads mViewModel only when it happens.
     */
    override fun setViewModel(ViewModel: PoweredByRouteViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(94)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 isLoading, 1
     * poweredByRouteModel, 2 errorState. Unknown slots return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsLoadingIsLoading(`object` as LiveData<Boolean>?, fieldId)
            }
            1 -> {
                return onChangeViewModelPoweredByRouteModelIsLoadingPoweredByRouteModel(
                    `object` as LiveData<PoweredByRouteSuccessModel>?,
                    fieldId
                )
            }
            2 -> {
                return onChangeViewModelErrorStateIsLoadingErrorState(
                    `object` as LiveData<PoweredByRouteErrorModel>?,
                    fieldId
                )
            }
        }
        return false
    }

    private fun onChangeViewModelIsLoadingIsLoading(
        ViewModelIsLoadingIsLoading: LiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        // Only field id 0, the whole LiveData value, counts as a change.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // Returning true reports the binding as dirty so a rebind follows.
        return true
    }

    private fun onChangeViewModelPoweredByRouteModelIsLoadingPoweredByRouteModel(
        ViewModelPoweredByRouteModelIsLoadingPoweredByRouteModel: LiveData<PoweredByRouteSuccessModel>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            // Bit 0x2 matches only the 0x1a mask, so the loading and error views are not
            // rewritten.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeViewModelErrorStateIsLoadingErrorState(
        ViewModelErrorStateIsLoadingErrorState: LiveData<PoweredByRouteErrorModel>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            // Bit 0x4 matches only the 0x1c mask, so only the error panel is refreshed.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    // Dirty bits: 0x1 isLoading, 0x2 poweredByRouteModel, 0x4 errorState, 0x8 viewModel, 0x10 all.
    public override fun executeBindings() {
        // Takes and clears the flags in one locked step. A change arriving during this pass sets
        // fresh bits for another pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        // The locals default to null or false, so a missing view model or a null value clears
        // texts and hides panels instead of leaving old data in place.
        val viewModel = this.mViewModel
        var viewModelIsLoadingValue: Boolean? = null
        var viewModelPoweredByRouteModelValue: PoweredByRouteSuccessModel? = null
        var viewModelPoweredByRouteModelShowTitle = false
        var viewModelPoweredByRouteModelProductTitle: String? = null
        var viewModelPoweredByRouteModelMerchantName: String? = null
        var viewModelPoweredByRouteModelProductImageURL: String? = null
        var viewModelPoweredByRouteModelSubTitle: String? = null
        var viewModelPoweredByRouteModelActionButtonTitle: String? = null
        var viewModelErrorStateValue: PoweredByRouteErrorModel? = null
        var viewModelErrorStateDescription: String? = null
        var viewModelErrorStateTitle: String? = null
        var viewModelErrorStateActionButtonTitle: String? = null
        var viewModelErrorStateSubTitle: String? = null
        // For example, an isLoading change alone sets 0x1. That matches 0x19 but neither 0x1a nor
        // 0x1c, so only the loading value is read and applied.
        if ((0x1fL and dirtyFlags) != 0L) {
            if ((dirtyFlags and 0x19L) != 0L) {
                // read viewModel.isLoading
                val isLoading = viewModel?.isLoading
                // Registering in slot 0 points the observer at the current view model's LiveData,
                // so replacing the view model moves observation to the new one.
                updateLiveDataRegistration(0, isLoading)
                viewModelIsLoadingValue = isLoading?.value
            }

            if ((dirtyFlags and 0x1aL) != 0L) {
                // read viewModel.poweredByRouteModel
                val poweredByRouteModel = viewModel?.poweredByRouteModel
                updateLiveDataRegistration(1, poweredByRouteModel)
                viewModelPoweredByRouteModelValue = poweredByRouteModel?.value
                if (viewModelPoweredByRouteModelValue != null) {
                    viewModelPoweredByRouteModelShowTitle = viewModelPoweredByRouteModelValue.showTitle
                    viewModelPoweredByRouteModelProductTitle = viewModelPoweredByRouteModelValue.productTitle
                    viewModelPoweredByRouteModelMerchantName = viewModelPoweredByRouteModelValue.merchantName
                    viewModelPoweredByRouteModelProductImageURL = viewModelPoweredByRouteModelValue.productImageURL
                    viewModelPoweredByRouteModelSubTitle = viewModelPoweredByRouteModelValue.subTitle
                    viewModelPoweredByRouteModelActionButtonTitle = viewModelPoweredByRouteModelValue.actionButtonTitle
                }
            }

            if ((dirtyFlags and 0x1cL) != 0L) {
                // read viewModel.errorState
                val errorState = viewModel?.errorState
                updateLiveDataRegistration(2, errorState)
                viewModelErrorStateValue = errorState?.value
                if (viewModelErrorStateValue != null) {
                    viewModelErrorStateDescription = viewModelErrorStateValue.description
                    viewModelErrorStateTitle = viewModelErrorStateValue.title
                    viewModelErrorStateActionButtonTitle = viewModelErrorStateValue.actionButtonTitle
                    viewModelErrorStateSubTitle = viewModelErrorStateValue.subTitle
                }
            }
        }
        // Listeners are attached only when bit 0x10 is set, which happens in init and on
        // invalidateAll.
        if ((dirtyFlags and 0x10L) != 0L) {
            this.buttonClaim.setOnClickListener(mCallback86)
            this.buttonOpenMerchant.setOnClickListener(mCallback88)
            this.imageviewClose.setOnClickListener(mCallback85)
            this.imageviewErrorClose.setOnClickListener(mCallback87)
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(this.buttonClaim, viewModelPoweredByRouteModelActionButtonTitle)
            // The corner radius is read from an integer resource on each pass, and a null URL is
            // passed along unchanged.
            loadDiscoverImage(
                this.imageviewProduct, viewModelPoweredByRouteModelProductImageURL, 0,
                0, this.imageviewProduct.resources.getInteger(
                    R.integer.powered_by_route_image_corner_radius
                ), null, false
            )
            // The success panel is gone while the model value is null, for instance before the
            // first emission or with no view model.
            this.mboundView1.setGoneIfNull(viewModelPoweredByRouteModelValue)
            TextViewBindingAdapter.setText(this.textviewDropName, viewModelPoweredByRouteModelSubTitle)
            // showTitle stays false when the model is null, so textviewMerchant then gets
            // bindVisible(false).
            this.textviewMerchant.bindVisible(viewModelPoweredByRouteModelShowTitle)
            TextViewBindingAdapter.setText(this.textviewMerchantName, viewModelPoweredByRouteModelMerchantName)
            TextViewBindingAdapter.setText(this.textviewProductName, viewModelPoweredByRouteModelProductTitle)
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.buttonOpenMerchant, viewModelErrorStateActionButtonTitle)
            // The error panel follows the same rule: it is gone whenever errorState has no value.
            this.mboundView9.setGoneIfNull(viewModelErrorStateValue)
            TextViewBindingAdapter.setText(this.textviewErrorMessage, viewModelErrorStateDescription)
            TextViewBindingAdapter.setText(this.textviewErrorSubtitle, viewModelErrorStateSubTitle)
            TextViewBindingAdapter.setText(this.textviewErrorTitle, viewModelErrorStateTitle)
        }

        if ((dirtyFlags and 0x19L) != 0L) {
            val loadingIndicator: View = this.loadingIndicator
            // Visibility is left unchanged while the loading state is unknown
            if (viewModelIsLoadingValue != null) {
                // A known value maps true to VISIBLE and false to GONE.
                loadingIndicator.visibility = if (viewModelIsLoadingValue) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Dispatches by the id each OnClickListener was built with. Every branch does nothing when no
     * view model is set.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val viewModel = this.mViewModel
                if (viewModel != null) {
                    viewModel.monitoring.trackItemTapped(TappedAction.POWERED_BY_ROUTE_CLOSE)
                    viewModel._state.value = PoweredByRouteStates.Close
                }
            }
            // The claim tap reads the success model at tap time. If it is null, neither the
            // tracking event nor the state change happens.
            2 -> {
                val viewModel = this.mViewModel
                if (viewModel != null) {
                    val poweredByRouteModel = viewModel.poweredByRouteModel?.value
                    if (poweredByRouteModel != null) {
                        val checkoutURL = poweredByRouteModel.checkoutURL
                        viewModel.monitoring.trackItemTapped(TappedAction.POWERED_BY_ROUTE_CLAIM)
                        viewModel._state.value = PoweredByRouteStates.ClaimProducts(checkoutURL)
                    }
                }
            }
            3 -> {
                val viewModel = this.mViewModel
                if (viewModel != null) {
                    viewModel.monitoring.trackItemTapped(TappedAction.POWERED_BY_ROUTE_CLOSE)
                    viewModel._state.value = PoweredByRouteStates.Close
                }
            }
            // Opening the merchant sends no tracking event, and it needs a current error value to
            // read merchantId from.
            4 -> {
                val viewModel = this.mViewModel
                if (viewModel != null) {
                    val errorState = viewModel.errorState?.value
                    if (errorState != null) {
                        viewModel._state.value = PoweredByRouteStates.OpenMerchant(errorState.merchantId)
                    }
                }
            }
        }
    }

    /**
     * Views looked up by resource id into fixed slots 16 to 18; they are mapped but are not
     * binding fields.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.guideline_half_screen, 16)
            sViewsWithIds.put(R.id.guideline_left_border, 17)
            sViewsWithIds.put(R.id.guideline_right_border, 18)
        }
    }

}
