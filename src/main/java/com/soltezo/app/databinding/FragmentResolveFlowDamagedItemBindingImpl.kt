/*
 * Binds the damaged-item screen of the resolve flow to a DamagedItemViewModel. Two included
 * image-text buttons offer taking or choosing a photo, and a switch shows and toggles whether the
 * current item is perishable. Changes set bits in mDirtyFlags and request a rebind.
 * executeBindings sets the buttons' icons, texts, tints and click listeners only on a full rebind,
 * syncs the switch from isPerishable when that value or the view model changes, then executes both
 * included bindings. Invalidation, pending checks and the lifecycle owner are passed down to the
 * two includes so they update with this binding.
 */
package com.soltezo.app.databinding

import android.util.SparseIntArray
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.switchmaterial.SwitchMaterial
import com.soltezo.app.R
import com.soltezo.app.core.model.Event
import com.soltezo.app.generated.callback.OnClickListener
import com.soltezo.app.ui.resolve.damaged.DamagedItemViewModel

/**
 * Slots 3 and 2 hold included bindings, not views, as set up by sIncludes; slot 0 is the root
 * ConstraintLayout.
 */
class FragmentResolveFlowDamagedItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentResolveFlowDamagedItemBinding(bindingComponent, root
    , bindings[3] as ViewResolveFlowImageTextButtonBinding
    , bindings[0] as ConstraintLayout
    , bindings[4] as RecyclerView
    , bindings[2] as ViewResolveFlowImageTextButtonBinding
    , bindings[1] as SwitchMaterial
    ), OnClickListener.Listener {

    /**
     * Bits: 0x1 isPerishable, 0x2 takePhotoCl changed, 0x4 chooseImageCl changed, 0x8 view model
     * replaced, 0x10 full rebind.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    /**
     * Source id 2, attached to chooseImageCl's root.
     */
    @JvmField
    val mCallback106: OnClickListener
    /**
     * Source id 3, attached to the perishable switch.
     */
    @JvmField
    val mCallback107: OnClickListener
    /**
     * Source id 1, attached to takePhotoCl's root.
     */
    @JvmField
    val mCallback105: OnClickListener

    /**
     * Nine slots: sIncludes fills slots 2 and 3 with include bindings, and sViewsWithIds fills
     * slots 4 to 8 by view id.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds))

    init {
        // Makes this binding the container of the include, so the include rebinds as part of this
        // binding.
        setContainedBinding(this.chooseImageCl)
        this.content.setTag(null)
        setContainedBinding(this.takePhotoCl)
        this.toggleDACCHeckoutPage.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // listeners
        mCallback106 = OnClickListener(this, 2)
        mCallback107 = OnClickListener(this, 3)
        mCallback105 = OnClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L
        }
        // The includes are invalidated too, so a full rebind also refreshes their own bound views.
        takePhotoCl.invalidateAll()
        chooseImageCl.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in either include counts as pending work for this binding.
        if (takePhotoCl.hasPendingBindings()) {
            return true
        }
        if (chooseImageCl.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Passes the owner down so LiveData used inside the includes is observed for the same
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        takePhotoCl.setLifecycleOwner(lifecycleOwner)
        chooseImageCl.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            117 -> setViewModel(variable as com.soltezo.app.ui.resolve.damaged.DamagedItemViewModel?)
            else -> return false
        }
        return true
    }

    override fun setViewModel(viewModel: DamagedItemViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // Bit 0x8 falls in mask 0x19, so a new view model re-reads isPerishable but leaves
            // icons, texts and listeners untouched.
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(117)
        super.requestRebind()
    }

    /**
     * Slot 0 is the isPerishable LiveData registered in executeBindings; slots 1 and 2 are the two
     * included bindings.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsPerishable((`object` as LiveData<Boolean>?), fieldId)
            }
            1 -> {
                return onChangeTakePhotoCl((`object` as ViewResolveFlowImageTextButtonBinding?), fieldId)
            }
            2 -> {
                return onChangeChooseImageCl((`object` as ViewResolveFlowImageTextButtonBinding?), fieldId)
            }
        }
        return false
    }
    private fun onChangeViewModelIsPerishable(viewModelIsPerishable: LiveData<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    /**
     * Sets bit 0x2 and returns true so a rebind pass runs; that pass always ends by executing both
     * includes.
     */
    private fun onChangeTakePhotoCl(takePhotoCl: ViewResolveFlowImageTextButtonBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeChooseImageCl(chooseImageCl: ViewResolveFlowImageTextButtonBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Taking and clearing the flags under the lock keeps changes made during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // viewModel.isPerishable.getValue()
        val viewModelIsPerishableGetValue: Boolean
        val stringValueOfViewTakePhotoText: String?
        val stringValueOfViewChooseImageText: String?
        val viewModel = mViewModel

        // The strings are read only on a full rebind; otherwise they stay null, and the block that
        // would use them is skipped by the same bit.
        if ((dirtyFlags and 0x10L) != 0L) {
                // read @string/take_photo
                stringValueOfViewTakePhotoText = root.context.getString(R.string.take_photo)
                // read @string/choose_photo
                stringValueOfViewChooseImageText = root.context.getString(R.string.choose_photo)
        } else {
            stringValueOfViewTakePhotoText = null
            stringValueOfViewChooseImageText = null
        }

        if ((dirtyFlags and 0x19L) != 0L) {

                // read viewModel.isPerishable.getValue()
                val viewModelIsPerishable = viewModel?.isPerishable
                updateLiveDataRegistration(0, viewModelIsPerishable)
                // A null view model or a null value unboxes to false, which leaves the switch
                // unchecked.
                viewModelIsPerishableGetValue = safeUnbox(viewModelIsPerishable?.value)
        } else {
            viewModelIsPerishableGetValue = false
        }
        if ((dirtyFlags and 0x10L) != 0L) {

            // Both buttons get the same text_primary icon tint; only the icon, the text and the
            // click callback differ.
            this.takePhotoCl.setButtonIcon(AppCompatResources.getDrawable(root.context, R.drawable.ic_cds_camera_32))
            this.takePhotoCl.setButtonText(stringValueOfViewTakePhotoText)
            this.takePhotoCl.setIconColor(getColorFromResource(root, R.color.text_primary))
            // Clicks are taken on each include's root view, so the whole button area responds.
            this.takePhotoCl.getRoot().setOnClickListener(mCallback105)
            this.chooseImageCl.setButtonIcon(AppCompatResources.getDrawable(root.context, R.drawable.ic_cds_plus_32))
            this.chooseImageCl.setButtonText(stringValueOfViewChooseImageText)
            this.chooseImageCl.setIconColor(getColorFromResource(root, R.color.text_primary))
            this.chooseImageCl.getRoot().setOnClickListener(mCallback106)
            this.toggleDACCHeckoutPage.setOnClickListener(mCallback107)
        }
        if ((dirtyFlags and 0x19L) != 0L) {

            // Sets the checked state from the view model after each isPerishable change, including
            // the change made by the switch's own click handler.
            CompoundButtonBindingAdapter.setChecked(this.toggleDACCHeckoutPage, viewModelIsPerishableGetValue)
        }
        // This runs whatever bits were set, so the includes apply the values passed to them above
        // in this same pass.
        executeBindingsOn(takePhotoCl)
        executeBindingsOn(chooseImageCl)
    }
    override fun _internalCallbackOnClick(sourceId: Int) {
        when(sourceId) {
            1 -> {
        // take a photo
        val viewModel = mViewModel

        if (viewModel != null) {

            // setValue must run on the main thread, which is where click callbacks are delivered.
            viewModel._takePhoto.setValue(Event(Unit))
        }
            }
            2 -> {
        // choose a photo
        val viewModel = mViewModel

        if (viewModel != null) {

            viewModel._choosePhoto.setValue(Event(Unit))
        }
            }
            3 -> {
        // toggle whether the current item is perishable
        val viewModel = mViewModel

        if (viewModel != null) {

            // Flips the current value: true becomes false and false becomes true, while null stays
            // null.
            val isPerishable = viewModel._isPerishable
            val value = isPerishable.value
            val toggled: Boolean? = if (value != null) !value else null
            isPerishable.setValue(toggled)
            // Records the new state under the current order item id. Because of the == true check,
            // a null state is stored as false.
            viewModel.perishableProductMap.put(viewModel.currentItemOrderItemId, toggled == true)
        }
            }
        }
    }
    companion object {
        /**
         * Root slot 0 includes view_resolve_flow_image_text_button twice, at slots 2 and 3; these
         * become chooseImageCl and takePhotoCl.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(9)
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            sIncludes.setIncludes(0
                ,
                arrayOf("view_resolve_flow_image_text_button", "view_resolve_flow_image_text_button")
                ,
                intArrayOf(2, 3)
                ,
                intArrayOf(R.layout.view_resolve_flow_image_text_button, R.layout.view_resolve_flow_image_text_button)
            )
            // Maps slots 4 to 8. Only slot 4 (itemPhotosRv) is passed to the superclass, as the
            // RecyclerView.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.itemPhotosRv, 4)
            sViewsWithIds.put(R.id.divider, 5)
            sViewsWithIds.put(R.id.perishableFooter, 6)
            sViewsWithIds.put(R.id.perishableFooterLabel, 7)
            sViewsWithIds.put(R.id.perishableFooterDescription, 8)
        }
    }
}
