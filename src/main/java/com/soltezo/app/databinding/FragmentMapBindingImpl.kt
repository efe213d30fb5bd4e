/*
 * Binds the map screen's layout to a MapViewModel. The constructor maps sixteen view slots, one of
 * which holds a nested popup binding, and the init block wires the tooltip click callback and
 * marks everything dirty. Setters and observed changes set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock and pushes only the
 * affected values to the views. The view model's popup-info StateFlow is the only observed value,
 * and its current value is forwarded into the included popup binding; tooltip clicks come back
 * through _internalCallbackOnClick.
 */
package com.soltezo.app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ToggleButton
import androidx.annotation.NonNull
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
import com.soltezo.app.ui.mapv2.disconnectedaccount.DisconnectedAccountPopupInfo
import com.soltezo.app.ui.map.ui.MapViewModel
import com.soltezo.app.ui.map.ui.handleMapTooltipClicked
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

public class FragmentMapBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) :
    FragmentMapBinding(
        bindingComponent,
        root,
        bindings[12] as FragmentContainerView,
        bindings[2] as ConstraintLayout,
        bindings[10] as View,
        bindings[7] as ToggleButton,
        bindings[8] as ViewPager2,
        bindings[14] as ComposeView,
        bindings[4] as MapView,
        bindings[0] as ConstraintLayout,
        bindings[15] as ComposeView,
        bindings[3] as ViewDisconnectedAccountPopupBinding,
        bindings[6] as ComposeView,
        bindings[1] as ConstraintLayout
    ),
    OnClickListener.Listener {

    // Maps the layout's views once and hands them to the primary constructor.
    public constructor(bindingComponent: DataBindingComponent?, @NonNull root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds)
    )

    /**
     * Pending-work bits: 0x1 means the popup-info flow changed, 0x2 the included binding changed,
     * 0x4 the view model was replaced and 0x8 a full rebind. It starts with every bit set, but the
     * init block overwrites it with 8 through invalidateAll. Every access happens under
     * synchronized(this).
     */
    @JvmField
    public var mDirtyFlags: Long = -1

    /**
     * Click callback with source id 1; it is created once in init and attached to tooltipIv only
     * during a full rebind.
     */
    @NonNull
    @JvmField
    public val mCallback114: OnClickListener

    init {
        disconnectedAccountPopup.tag = null
        mapViewConstraintLayout.tag = null
        // Registers the included popup binding as a child of this binding, so that it can be
        // invalidated and executed together with this one.
        setContainedBinding(reconnectInclude)
        tooltipIv.tag = null
        setRootTag(root)
        mCallback114 = OnClickListener(this, 1)
        // Requests a full rebind, so the first executeBindings sets the tooltip listener and reads
        // the popup info.
        invalidateAll()
    }

    /**
     * Returns true while this binding has any dirty bit, or while the included popup binding still
     * has work of its own.
     */
    public override fun hasPendingBindings(): Boolean {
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

    public override fun invalidateAll() {
        synchronized(this) {
            // Assigns 8 rather than OR-ing it in, so any earlier bits are replaced by a single
            // full-rebind request.
            mDirtyFlags = 8
        }
        reconnectInclude.invalidateAll()
        requestRebind()
    }

    /**
     * Routes change notifications from registered observables. Local id 0 is the popup-info
     * StateFlow registered in executeBindings and id 1 is the included binding; any other id
     * returns false. The second parameter carries the observable and the third carries the changed
     * field id.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        fieldId: Any?,
        `object`: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelCurrentDisconnectedAccountPopupInfo(
                fieldId as MutableStateFlow<DisconnectedAccountPopupInfo?>,
                `object`
            )

            1 -> return onChangeReconnectInclude(
                fieldId as ViewDisconnectedAccountPopupBinding,
                `object`
            )
        }
        return false
    }

    private fun onChangeViewModelCurrentDisconnectedAccountPopupInfo(
        ViewModel_currentDisconnectedAccountPopupInfo: MutableStateFlow<DisconnectedAccountPopupInfo?>,
        fieldId: Int
    ): Boolean {
        // Only a whole-object notification (BR._all) dirties the binding; any other field id
        // returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeReconnectInclude(
        ReconnectInclude: ViewDisconnectedAccountPopupBinding,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x2 is not among the masks that executeBindings tests; the pass clears it,
                // and the included layout is rebound through executeBindingsOn.
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only the viewModel variable is accepted; any other id returns false, so the caller knows
        // the variable was not handled.
        if (variableId == BR.viewModel) {
            setViewModel(variable as MapViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun setViewModel(ViewModel: MapViewModel?) {
        mViewModel = ViewModel
        synchronized(this) {
            // Bit 0x4 lies inside mask 0xd, so replacing the view model, including with null,
            // re-reads the popup info on the next pass.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(94)
        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Forwards the owner so the included binding observes with the same lifecycle.
        reconnectInclude.setLifecycleOwner(lifecycleOwner)
    }

    override fun executeBindings() {
        var viewModelCurrentDisconnectedAccountPopupInfoGetValue: DisconnectedAccountPopupInfo? =
            null
        var dirtyFlags: Long = 0
        // Snapshots and clears the flags under the lock, so changes that arrive during binding set
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel

        // Mask 0xd is 0x1, 0x4 and 0x8 combined, so this branch runs after an emission, a new view
        // model or a full rebind. For example, setViewModel sets 0x4, and 0x4 and 0xd gives 4, so
        // it runs.
        if ((dirtyFlags.and(0xdL)) != 0L) {
            val viewModelCurrentDisconnectedAccountPopupInfo =
                viewModel?.currentDisconnectedAccountPopupInfo
            // Registering the current flow under local id 0 ties its later emissions to case 0 of
            // onFieldChange; a null flow is passed when there is no view model.
            ViewDataBindingKtx.updateStateFlowRegistration(
                this,
                0,
                viewModelCurrentDisconnectedAccountPopupInfo
            )

            if (viewModelCurrentDisconnectedAccountPopupInfo != null) {
                viewModelCurrentDisconnectedAccountPopupInfoGetValue =
                    viewModelCurrentDisconnectedAccountPopupInfo.value
            }
        }
        if ((dirtyFlags.and(0xdL)) != 0L) {
            // Passes null when there is no view model or flow, so the popup binds empty data.
            reconnectInclude.setData(viewModelCurrentDisconnectedAccountPopupInfoGetValue)
        }
        // The callback object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags.and(0x8L)) != 0L) {
            tooltipIv.setOnClickListener(this.mCallback114)
        }
        // Runs the included binding's pending work in the same pass, after its data has been set
        // above.
        executeBindingsOn(reconnectInclude)
    }

    /**
     * Ignores sourceId because the tooltip is the only click source. Without a view model it does
     * nothing; otherwise it starts handleMapTooltipClicked in the view model's scope.
     */
    public override fun _internalCallbackOnClick(sourceId: Int) {
        val viewModel = mViewModel
        if (viewModel != null) {
            viewModel.viewModelScope.launch { viewModel.handleMapTooltipClicked() }
        }
    }

    companion object {
        /**
         * Slot 2 contains the included view_disconnected_account_popup layout, whose binding lands
         * in slot 3 of the sixteen-slot array.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(16)
        @JvmField
        public val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(
                2,
                arrayOf<String>("view_disconnected_account_popup"),
                intArrayOf(3),
                intArrayOf(R.layout.view_disconnected_account_popup)
            )
            // Assigns each view id its slot index; these indexes match the casts in the primary
            // constructor, so mapView in slot 4 becomes the MapView argument.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.mapView, 4)
            sViewsWithIds.put(R.id.approximateLocationTv, 5)
            sViewsWithIds.put(R.id.subscriptionBadge, 6)
            sViewsWithIds.put(R.id.imagebutton_view_mode, 7)
            sViewsWithIds.put(R.id.mapCards, 8)
            sViewsWithIds.put(R.id.bottom_sheet_height_holder, 9)
            sViewsWithIds.put(R.id.drawerDim, 10)
            sViewsWithIds.put(R.id.drawerCoordinatorLayout, 11)
            sViewsWithIds.put(R.id.bottomSheet, 12)
            sViewsWithIds.put(R.id.gradient_guideline, 13)
            sViewsWithIds.put(R.id.mapEngageComposable, 14)
            sViewsWithIds.put(R.id.protectPromptPopup, 15)
        }
    }
}
