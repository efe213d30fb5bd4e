/*
 * Binds the mock-data-source developer screen: three switches mirror three Boolean LiveData in
 * MockDataSourceViewModel and report user toggles back to it. Each LiveData has its own dirty bit
 * and observer slot, so a change to one repaints only its own switch. executeBindings takes the
 * pending mask, re-registers and reads only the affected LiveData, and sets the checked state.
 * Listeners are attached only on full invalidation and are dispatched through
 * _internalCallbackOnCheckedChanged by source id.
 */
package com.soltezo.app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ScrollView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.switchmaterial.SwitchMaterial
import com.soltezo.app.BR
import com.soltezo.app.R
import com.soltezo.app.generated.callback.OnCheckedChangeListener
import com.soltezo.app.ui.profile.dev.MockDataSourceViewModel

/**
 * Slot 0 is the root ScrollView and slots 1 to 3 are the three switches. Slots 6 and 10 come from
 * the id table.
 */
class FragmentMockDataSourceBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>,
) : FragmentMockDataSourceBinding(
    bindingComponent,
    root,
    bindings[2] as SwitchMaterial?,
    bindings[10] as RecyclerView?,
    bindings[3] as SwitchMaterial?,
    bindings[1] as SwitchMaterial?,
    bindings[6] as RecyclerView?,
), OnCheckedChangeListener.Listener {

    /**
     * Bits: 0x1 is the armor piercer LiveData, 0x2 carbon, 0x4 tracking, 0x8 the view model and
     * 0x10 full invalidation. It stays -1 until invalidateAll runs in init.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Source id 3, attached to carbonMockDataSourceSwitch.
     */
    @JvmField
    val mCallback92: OnCheckedChangeListener

    /**
     * Source id 1, attached to trackingMockDataSourceSwitch.
     */
    @JvmField
    val mCallback90: OnCheckedChangeListener

    /**
     * Source id 2, attached to armorPiercerMockDataSourceSwitch.
     */
    @JvmField
    val mCallback91: OnCheckedChangeListener

    constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14,
        null, sViewsWithIds))

    /**
     * Clears the tags on the three switches and the root ScrollView before tagging the root. The
     * ScrollView has no typed field, so it is reached through the raw array.
     */
    init {
        armorPiercerMockDataSourceSwitch.tag = null
        carbonMockDataSourceSwitch.tag = null
        (bindings[0] as ScrollView).tag = null
        trackingMockDataSourceSwitch.tag = null
        setRootTag(root)
        mCallback92 = OnCheckedChangeListener(this, 3)
        mCallback90 = OnCheckedChangeListener(this, 1)
        mCallback91 = OnCheckedChangeListener(this, 2)
        invalidateAll()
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
     * Setting only 0x10 is enough, because each mask in executeBindings (0x19, 0x1a, 0x1c, 0x10)
     * includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * 0x8 is part of every switch mask, so a new view model re-reads and re-registers all three
     * LiveData.
     */
    override fun setViewModel(viewModel: MockDataSourceViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(94)
        super.requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int,
    ): Boolean {
        // Slots 0, 1 and 2 match the updateLiveDataRegistration calls for armor piercer, carbon
        // and tracking. Each handler sets only its own bit, and only for BR._all.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelEnableArmorPiercerMockedDataSources((`object`) as LiveData<Boolean?>?, fieldId)
            }
            1 -> {
                return onChangeViewModelEnableCarbonMockedDataSources((`object`) as LiveData<Boolean?>?, fieldId)
            }
            2 -> {
                return onChangeViewModelEnableTrackingMockedDataSources((`object`) as LiveData<Boolean?>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelEnableArmorPiercerMockedDataSources(
        ViewModelEnableArmorPiercerMockedDataSources: LiveData<Boolean?>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelEnableCarbonMockedDataSources(
        ViewModelEnableCarbonMockedDataSources: LiveData<Boolean?>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelEnableTrackingMockedDataSources(
        ViewModelEnableTrackingMockedDataSources: LiveData<Boolean?>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        // Snapshots and clears the mask under the lock, so changes made during this pass schedule
        // another one.
        val dirtyFlagsLocal = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = mViewModel
        var viewModelEnableTrackingMockedDataSourcesValueUnbox = false
        var viewModelEnableArmorPiercerMockedDataSourcesValueUnbox = false
        var viewModelEnableCarbonMockedDataSourcesValueUnbox = false
        // 0x1f is the union of the three per-switch masks, so a pass with only unrelated bits
        // skips all the reads.
        if ((0x1fL and dirtyFlagsLocal) != 0L) {
            if ((dirtyFlagsLocal and 0x19L) != 0L) {
                // read MockDataSourceViewModel.enableArmorPiercerMockedDataSources
                val viewModelEnableArmorPiercerMockedDataSources = viewModel?.enableArmorPiercerMockedDataSources
                updateLiveDataRegistration(0, viewModelEnableArmorPiercerMockedDataSources)
                // safeUnbox turns a null view model, null LiveData or null value into false, so
                // the switch shows unchecked.
                viewModelEnableArmorPiercerMockedDataSourcesValueUnbox =
                    ViewDataBinding.safeUnbox(viewModelEnableArmorPiercerMockedDataSources?.value)
            }
            if ((dirtyFlagsLocal and 0x1aL) != 0L) {
                // read MockDataSourceViewModel.enableCarbonMockedDataSources
                val viewModelEnableCarbonMockedDataSources = viewModel?.enableCarbonMockedDataSources
                updateLiveDataRegistration(1, viewModelEnableCarbonMockedDataSources)
                viewModelEnableCarbonMockedDataSourcesValueUnbox =
                    ViewDataBinding.safeUnbox(viewModelEnableCarbonMockedDataSources?.value)
            }
            if ((dirtyFlagsLocal and 0x1cL) != 0L) {
                // read MockDataSourceViewModel.enableTrackingMockedDataSources
                val viewModelEnableTrackingMockedDataSources = viewModel?.enableTrackingMockedDataSources
                updateLiveDataRegistration(2, viewModelEnableTrackingMockedDataSources)
                viewModelEnableTrackingMockedDataSourcesValueUnbox =
                    ViewDataBinding.safeUnbox(viewModelEnableTrackingMockedDataSources?.value)
            }
        }
        // Checked state is applied before the listeners are attached in the same pass.
        if ((dirtyFlagsLocal and 0x19L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(armorPiercerMockDataSourceSwitch,
                    viewModelEnableArmorPiercerMockedDataSourcesValueUnbox)
        }
        // Pairing by source id: armor piercer gets 2, carbon 3 and tracking 1, matching the
        // branches in _internalCallbackOnCheckedChanged.
        if ((dirtyFlagsLocal and 0x10L) != 0L) {
            armorPiercerMockDataSourceSwitch.setOnCheckedChangeListener(mCallback91)
            carbonMockDataSourceSwitch.setOnCheckedChangeListener(mCallback92)
            trackingMockDataSourceSwitch.setOnCheckedChangeListener(mCallback90)
        }
        if ((dirtyFlagsLocal and 0x1aL) != 0L) {
            CompoundButtonBindingAdapter.setChecked(carbonMockDataSourceSwitch,
                    viewModelEnableCarbonMockedDataSourcesValueUnbox)
        }
        if ((dirtyFlagsLocal and 0x1cL) != 0L) {
            CompoundButtonBindingAdapter.setChecked(trackingMockDataSourceSwitch,
                    viewModelEnableTrackingMockedDataSourcesValueUnbox)
        }
    }

    // callback impls
    override fun _internalCallbackOnCheckedChanged(
        sourceId: Int,
        callbackArg_0: Boolean,
    ) {
        // Sources 1 and 3 call toggle methods without the new checked value. Source 2 writes the
        // value directly to both the dev option and the LiveData. A null view model drops the
        // event.
        when (sourceId) {
            1 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.toggleTrackingMockedDataSources()
                }
            }
            2 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.armorPiercerDevOptions.enableArmorPiercerMockedDataSources = callbackArg_0
                    // LiveData.setValue must run on the main thread, which holds inside a
                    // checked-change callback. While observed, this sets bit 0x1 through the
                    // slot-0 observer and rebinds the switch to the state it already shows.
                    viewModel._enableArmorPiercerMockedDataSources.value = callbackArg_0
                }
            }
            3 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.toggleCarbonMockedDataSources()
                }
            }
        }
    }

    companion object {
        /**
         * Maps layout ids to slots 4 to 13 out of the 14 slots the constructor asks mapBindings
         * for.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.trackLayout, 4)
            sViewsWithIds.put(R.id.trackingTv, 5)
            sViewsWithIds.put(R.id.trackingMockOptions, 6)
            sViewsWithIds.put(R.id.separator2, 7)
            sViewsWithIds.put(R.id.armorPiercerLayout, 8)
            sViewsWithIds.put(R.id.armorPiercerTv, 9)
            sViewsWithIds.put(R.id.armorPiercerMockOptions, 10)
            sViewsWithIds.put(R.id.separator3, 11)
            sViewsWithIds.put(R.id.carbonLayout, 12)
            sViewsWithIds.put(R.id.carbonTv, 13)
        }
    }

    /**
     * Only viewModel is accepted; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (variableId == com.soltezo.app.BR.viewModel) {
            setViewModel(variable as MockDataSourceViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
