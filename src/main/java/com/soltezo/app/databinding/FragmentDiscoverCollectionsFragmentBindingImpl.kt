/*
 * Binds the collections screen's toolbar to CollectionsViewModel. The isEditing LiveData swaps the
 * back and more buttons for cancel and save, and four click callbacks forward taps to the view
 * model. A new view model, an isEditing change and the initial full rebind each set their own bit
 * in mDirtyFlags. executeBindings takes those bits under the lock and reapplies visibility. The
 * click handlers read mViewModel at tap time, so they follow whichever model is set at that
 * moment.
 */
package com.soltezo.app.databinding

import androidx.databinding.DataBindingComponent
import androidx.navigation.ActionOnlyNavDirections
import com.soltezo.app.R
import com.soltezo.app.core.model.Event

class FragmentDiscoverCollectionsFragmentBindingImpl private constructor(
    _bindingComponent: androidx.databinding.DataBindingComponent?,
    _root: android.view.View,
    _bindings: Array<Any?>) : FragmentDiscoverCollectionsFragmentBinding(_bindingComponent, _root,
        _bindings[2] as android.widget.TextView
        , _bindings[1] as android.widget.ImageButton
        , _bindings[3] as android.widget.ImageButton
        , _bindings[5] as androidx.recyclerview.widget.RecyclerView
        , _bindings[4] as android.widget.TextView
        ) , com.soltezo.app.generated.callback.OnClickListener.Listener {
    /**
     * This constructor is used by the underlying [DataBindingComponent] to instantiate the binding.
     *
     * @param bindingComponent reference to used for other bindings this binding depends on.
     * @param root Reference to the root view for the layout.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: android.view.View) : this(
            bindingComponent,
            root,
            androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds))

    /**
     * Bits: 0x1 isEditing, 0x2 view model, 0x4 full rebind; 0x7 means any of them.
     */
    var mDirtyFlags = -1L
    override fun invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L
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

    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            94 -> setViewModel(variable as com.soltezo.app.ui.discover.collections.CollectionsViewModel?)
                else -> variableSet = false
            }
        return variableSet
    }

    override fun setViewModel(ViewModel: com.soltezo.app.ui.discover.collections.CollectionsViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            // 0x2 falls inside the 0x7 mask, so a new view model moves the isEditing observer onto
            // that model and recomputes visibility.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(94)
        super.requestRebind()
    }

    private fun onChangeViewModelIsEditing(
        ViewModelIsEditing: androidx.lifecycle.LiveData<kotlin.Boolean>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            // Only BR._all is handled; returning true makes the base binding schedule a rebind.
            com.soltezo.app.BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsEditing(`object` as androidx.lifecycle.LiveData<kotlin.Boolean>?, fieldId)
            }
        }
        return false
    }

    @Deprecated("Deprecated in Java")
    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        var viewModelIsEditingValue = false
        if ((dirtyFlags and 0x7L) != 0L) {
            // read viewModel.isEditing
            val viewModelIsEditing = viewModel?.isEditing
            // Slot 0 matches the localFieldId handled in onFieldChange; with a null view model
            // slot 0 is left unobserved.
            updateLiveDataRegistration(0, viewModelIsEditing)
            // read viewModel.isEditing.getValue()
            viewModelIsEditingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditing?.value)
        }
        // while editing, back/more are hidden and cancel/save are shown
        val viewModelIsEditingViewGONEViewVISIBLE = if (viewModelIsEditingValue) android.view.View.GONE else android.view.View.VISIBLE
        val viewModelIsEditingViewVISIBLEViewGONE = if (viewModelIsEditingValue) android.view.View.VISIBLE else android.view.View.GONE
        if ((dirtyFlags and 0x4L) != 0L) {
            // Listeners are wired only on the full rebind; the handlers look up mViewModel when
            // clicked.
            this.cancelButton.setOnClickListener(mCallback37)
            this.ibBack.setOnClickListener(mCallback36)
            this.ibMore.setOnClickListener(mCallback38)
            this.saveButton.setOnClickListener(mCallback39)
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            this.cancelButton.setVisibility(viewModelIsEditingViewVISIBLEViewGONE)
            this.ibBack.setVisibility(viewModelIsEditingViewGONEViewVISIBLE)
            this.ibMore.setVisibility(viewModelIsEditingViewGONEViewVISIBLE)
            this.saveButton.setVisibility(viewModelIsEditingViewVISIBLEViewGONE)
        }
    }
    val mCallback38: com.soltezo.app.generated.callback.OnClickListener
    val mCallback39: com.soltezo.app.generated.callback.OnClickListener
    val mCallback36: com.soltezo.app.generated.callback.OnClickListener
    val mCallback37: com.soltezo.app.generated.callback.OnClickListener

    @Deprecated("Deprecated in Java")
    override fun _internalCallbackOnClick(sourceId: Int) {
        // Source ids follow the wiring in init: 1 is back, 2 is cancel, 3 is more, 4 is save. Each
        // does nothing without a view model.
        if (sourceId == 1) {
            val viewModel = mViewModel
            if (viewModel != null) {
                viewModel._navigateBack.postValue(Event(Unit))
            }
        } else if (sourceId == 2) {
            // cancel editing and restore the list
            val viewModel = mViewModel
            if (viewModel != null) {
                viewModel.temporaryName = null
                // _isEditing is posted rather than set, so the buttons swap back on a later
                // binding pass, not within this click. The pending name and the deletion list are
                // cleared before updateList runs.
                viewModel._isEditing.postValue(false)
                viewModel.productsToDelete.clear()
                viewModel.updateList(false)
            }
        } else if (sourceId == 3) {
            val viewModel = mViewModel
            if (viewModel != null) {
                // This posts the navigation action to the details menu, wrapped in an Event, on
                // _navigation.
                viewModel._navigation.postValue(Event(ActionOnlyNavDirections(R.id.action_collectionsFragment_to_detailsMenu)))
            }
        } else if (sourceId == 4) {
            val viewModel = mViewModel

            viewModel?.saveEdit()
        }
    }
    init {
        this.cancelButton.setTag(null)
        this.ibBack.setTag(null)
        this.ibMore.setTag(null)
        (_bindings[0] as androidx.constraintlayout.widget.ConstraintLayout).setTag(null)
        this.saveButton.setTag(null)
        setRootTag(_root)
        // listeners
        mCallback38 = com.soltezo.app.generated.callback.OnClickListener(this, 3)
        mCallback39 = com.soltezo.app.generated.callback.OnClickListener(this, 4)
        mCallback36 = com.soltezo.app.generated.callback.OnClickListener(this, 1)
        mCallback37 = com.soltezo.app.generated.callback.OnClickListener(this, 2)
        // The binding starts fully dirty with 0x4, so the first pass attaches the listeners and
        // sets visibility.
        invalidateAll()
    }
    companion object {
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: android.util.SparseIntArray?
        init {
            sIncludes = null
            sViewsWithIds = android.util.SparseIntArray()
            // rvCollection has an id but no binding expressions; it takes slot 5 of the 6 passed
            // to mapBindings.
            sViewsWithIds!!.put(R.id.rvCollection, 5)
        }
    }
}
