/*
 * Binds the map screen's layout to a MapV2ViewModel and keeps the reconnect popup in step with the
 * view model's currentDisconnectedAccountPopupInfo state flow. Setting the view model, a flow
 * emission or invalidateAll each OR a bit into mDirtyFlags and request a rebind. executeBindings
 * then takes those bits, re-registers the flow, pushes its current value into reconnectInclude
 * and, on a full refresh, attaches the tooltip click listener. Tooltip clicks come back through
 * _internalCallbackOnClick to the view model. The included popup binding gets the same lifecycle
 * owner, invalidation and bind pass as this one.
 */
package com.soltezo.app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ToggleButton
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.mapbox.maps.MapView
import com.soltezo.app.BR
import com.soltezo.app.R
import com.soltezo.app.generated.callback.OnClickListener
import com.soltezo.app.ui.mapv2.MapV2ViewModel
import com.soltezo.app.ui.mapv2.disconnectedaccount.DisconnectedAccountPopupInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Each view is read from the slot array that mapBindings fills, so every index here must match the
 * slot given in sViewsWithIds or sIncludes below.
 */
class FragmentMapV2BindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : FragmentMapV2Binding(
    component, root,
    bindings[11] as FragmentContainerView?, // bottomSheet
    bindings[2] as ConstraintLayout?, // disconnectedAccountPopup
    bindings[9] as View?, // drawerDim
    bindings[6] as ToggleButton?, // imagebutton_view_mode
    bindings[7] as ViewPager2?, // mapCards
    bindings[13] as ComposeView?, // mapEngageComposable
    bindings[4] as MapView?, // mapViewV2
    bindings[0] as ConstraintLayout?, // mapViewV2ConstraintLayout
    bindings[14] as ComposeView?, // protectPromptPopup
    bindings[3] as ViewDisconnectedAccountPopupBinding?, // reconnectInclude
    bindings[1] as ConstraintLayout?, // tooltipIv
), OnClickListener.Listener {

    /**
     * Walks root into 15 slots, using sIncludes for the included popup layout and sViewsWithIds
     * for views found by ID.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        mapBindings(
            component,
            root,
            15,
            sIncludes,
            sViewsWithIds
        )
    )

    /**
     * Bits: 0x1 flow emitted, 0x2 included popup changed, 0x4 view model set, 0x8 full refresh.
     * Starting at -1 sets every bit until invalidateAll in init replaces it with 0x8.
     */
    var mDirtyFlags: Long = -1L

    /**
     * Single click callback with source id 1, routed to _internalCallbackOnClick.
     */
    val mCallback19: OnClickListener

    init {
        this.disconnectedAccountPopup.setTag(null)
        this.mapViewV2ConstraintLayout.setTag(null)
        // Registers the include so its changes arrive in onFieldChange under
        // LOCAL_FIELD_RECONNECT_INCLUDE.
        setContainedBinding(this.reconnectInclude)
        this.tooltipIv.setTag(null)
        setRootTag(root)
        // listeners
        mCallback19 = OnClickListener(this, 1)
        // Must run after mCallback19 is assigned, because the 0x8 bit it sets makes the first bind
        // pass attach that listener.
        invalidateAll()
    }

    /**
     * Pending if this binding has dirty bits or the included popup still has its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (reconnectInclude.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Local field 0 is the state flow registered in executeBindings and 1 is the included popup;
     * true means a rebind is needed.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            LOCAL_FIELD_CURRENT_DISCONNECTED_ACCOUNT_POPUP_INFO -> onChangeViewModelCurrentDisconnectedAccountPopupInfo(
                `object` as MutableStateFlow<*>?,
                fieldId
            )

            LOCAL_FIELD_RECONNECT_INCLUDE -> onChangeReconnectInclude(
                `object` as ViewDisconnectedAccountPopupBinding?, fieldId
            )

            else -> false
        }
    }

    private fun onChangeViewModelCurrentDisconnectedAccountPopupInfo(`object`: MutableStateFlow<*>?, fieldId: Int): Boolean {
       // Only a whole-object change (BR._all) counts; bit 0x1 makes the next pass re-read the flow
       // value.
       return when (fieldId) {
           BR._all -> {
               synchronized(this) {
                   mDirtyFlags = mDirtyFlags or 1
               }
               return true
           }
           else->false
       }
    }
    private fun onChangeReconnectInclude(reconnectInclude: ViewDisconnectedAccountPopupBinding?, fieldId: Int): Boolean {
        return when (fieldId) {
            BR._all ->{
                // Marks bit 0x2 for a change reported by the included popup binding.
                synchronized(this) { mDirtyFlags = mDirtyFlags or 2 }
                return true
            }
            else -> return false
        }
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // The included binding needs the same owner to observe its own data with this fragment's
        // lifecycle.
        reconnectInclude.setLifecycleOwner(lifecycleOwner)
    }


    override fun setViewModel(viewModel: MapV2ViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            // Bit 0x4 falls in the 0xd mask, so the next pass re-registers the new view model's
            // flow.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(93)
        requestRebind()
    }


    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only the viewModel variable is accepted; any other id returns false.
        if (variableId == BR.viewModel) {
            setViewModel(variable as MapV2ViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x8 is in every mask used by executeBindings, so this alone
            // triggers a complete pass.
            mDirtyFlags = 0x8L
        }
        reconnectInclude.invalidateAll()
        requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Flags are read and cleared under the lock, so a change that arrives during binding sets
        // fresh bits and is bound on a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        var currentDisconnectedAccountPopupInfoGetValue: DisconnectedAccountPopupInfo? = null
        // 0xd is 0x1, 0x4 and 0x8; e.g. a view model set (0x4) re-reads the flow, while the
        // include-only bit 0x2 does not.
        if ((dirtyFlags and 0xdL) != 0L) {
            var viewModelCurrentDisconnectedAccountPopupInfo: StateFlow<DisconnectedAccountPopupInfo?>? =
                null
            if (viewModel != null) {
                viewModelCurrentDisconnectedAccountPopupInfo =
                    viewModel.currentDisconnectedAccountPopupInfo
            }


            // Observes this flow under local field 0, replacing any earlier registration; a null
            // view model passes null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCurrentDisconnectedAccountPopupInfo)


            if (viewModelCurrentDisconnectedAccountPopupInfo != null) {
                currentDisconnectedAccountPopupInfoGetValue =
                    viewModelCurrentDisconnectedAccountPopupInfo.value
            }
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            // A null view model or flow gives the popup null data.
            this.reconnectInclude.setData(currentDisconnectedAccountPopupInfoGetValue)
        }
        // The listener is set only on a full refresh, since the callback object never changes.
        if ((dirtyFlags and 0x8L) != 0L) {
            this.tooltipIv.setOnClickListener(this.mCallback19)
        }
        // The included popup binds within this pass instead of waiting for its own.
        executeBindingsOn(this.reconnectInclude)
    }

    /**
     * sourceId is not checked because only one callback exists; with no view model a click does
     * nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        val viewModel = mViewModel
        if (viewModel != null) {
            viewModel.handleMapTooltipClicked()
        }
    }

    companion object {
        private const val LOCAL_FIELD_CURRENT_DISCONNECTED_ACCOUNT_POPUP_INFO = 0
        private const val LOCAL_FIELD_RECONNECT_INCLUDE = 1

        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init {
            // The layout at slot 2 includes view_disconnected_account_popup, whose binding lands
            // in slot 3 (reconnectInclude).
            sIncludes = ViewDataBinding.IncludedLayouts(15)
            sIncludes.setIncludes(
                2, arrayOf(
                    "view_disconnected_account_popup"
                ),
                intArrayOf(
                    3
                ),
                intArrayOf(
                    R.layout.view_disconnected_account_popup
                )
            )
            // Maps view IDs to slots 4–14.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.mapViewV2, 4)
            sViewsWithIds.put(R.id.approximateLocationTv, 5)
            sViewsWithIds.put(R.id.imagebutton_view_mode, 6)
            sViewsWithIds.put(R.id.mapCards, 7)
            sViewsWithIds.put(R.id.bottom_sheet_height_holder, 8)
            sViewsWithIds.put(R.id.drawerDim, 9)
            sViewsWithIds.put(R.id.drawerCoordinatorLayout, 10)
            sViewsWithIds.put(R.id.bottomSheet, 11)
            sViewsWithIds.put(R.id.gradient_guideline, 12)
            sViewsWithIds.put(R.id.mapEngageComposable, 13)
            sViewsWithIds.put(R.id.protectPromptPopup, 14)
        }
    }
}
