/*
 * Binds a profile collections layout to a CollectionsProfileViewModel. The view model's isLoading
 * LiveData drives the SwipeRefreshLayout spinner, a pull-to-refresh calls onRefresh, and two
 * buttons post navigation events. A change to isLoading or to the view model sets a bit in
 * mDirtyFlags. executeBindings reads those bits to update the spinner, and to attach the listeners
 * on a full invalidate only.
 */
package com.soltezo.app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.soltezo.app.ProfileNavGraphDirections.ToCarbonOffsetProjectDetails
import com.soltezo.app.R
import com.soltezo.app.core.model.Event
import com.soltezo.app.generated.callback.OnClickListener
import com.soltezo.app.generated.callback.OnRefreshListener
import com.soltezo.app.ui.profile.CollectionsProfileNavigation
import com.soltezo.app.ui.profile.CollectionsProfileViewModel

/**
 * Slot order comes from mapBindings, and each cast assumes that view type sits in that slot.
 */
class FragmentProfileCollectionsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
    ) : FragmentProfileCollectionsBinding(
        bindingComponent,
        root,
        bindings[1] as ImageButton,
        bindings[6] as View,
        bindings[5] as FrameLayout,
        bindings[7] as RecyclerView,
        bindings[2] as ImageButton,
        bindings[0] as SwipeRefreshLayout,
        bindings[4] as TextView
    ),
    OnClickListener.Listener, OnRefreshListener.Listener {
    /**
     * Starts at all ones, then init sets it to 0x4 through invalidateAll. Every access locks on
     * this.
     */
    var mDirtyFlags: Long = -1

    val mCallback96: OnClickListener

    val mCallback97: OnClickListener

    /**
     * Ids 1 to 3 are shared across both listener kinds: 1 is the refresh listener, 2 is
     * myCO2OffsetButton and 3 is settingsBtn.
     */
    val mCallback95: OnRefreshListener

    /**
     * mapBindings fills 8 slots, and sViewsWithIds places the five views found by resource id into
     * slots 3 to 7.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds)
    )

    init {
        this.myCO2OffsetButton.setTag(null)
        this.settingsBtn.setTag(null)
        this.swipeRefreshLayout.setTag(null)
        setRootTag(root)
        mCallback96 = OnClickListener(this, 2)
        mCallback97 = OnClickListener(this, 3)
        mCallback95 = OnRefreshListener(this, 1)
        invalidateAll()
    }

    /**
     * 0x4 alone suffices because both masks tested in executeBindings, 7 and 4, include it.
     */
    override fun invalidateAll() {
        synchronized(this) {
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

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (variableId == 94) {
            setViewModel(variable as CollectionsProfileViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x2 falls in mask 7, so a new view model makes the next pass re-register isLoading and
     * reset the spinner.
     */
    override fun setViewModel(ViewModel: CollectionsProfileViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(94)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsLoadingIsLoading(`object` as LiveData<Boolean>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelIsLoadingIsLoading(
        ViewModelIsLoadingIsLoading: LiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        // Only a change of the whole value, field id 0, marks bit 0x1.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    // Dirty bits: 0x1 isLoading, 0x2 viewModel, 0x4 all.
    public override fun executeBindings() {
        // Takes and clears the flags under the lock, so a change made during this pass schedules
        // another one.
        val dirtyFlags = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        val viewModel = this.mViewModel
        var viewModelIsLoadingIsLoading = false
        if ((7L and dirtyFlags) != 0L) {
            // read viewModel.isLoading
            val isLoading = viewModel?.isLoading
            updateLiveDataRegistration(0, isLoading)
            // safeUnbox turns a null LiveData or a null value into false, so the spinner stops
            // whenever the loading state is unknown.
            viewModelIsLoadingIsLoading = ViewDataBinding.safeUnbox(isLoading?.value)
        }
        if ((dirtyFlags and 4L) != 0L) {
            this.myCO2OffsetButton.setOnClickListener(mCallback96)
            this.settingsBtn.setOnClickListener(mCallback97)
            this.swipeRefreshLayout.setOnRefreshListener(mCallback95)
        }
        if ((dirtyFlags and 7L) != 0L) {
            this.swipeRefreshLayout.setRefreshing(viewModelIsLoadingIsLoading)
        }
    }

    /**
     * sourceId is not checked because there is a single refresh listener. onRefresh(true) runs
     * only when a view model is set.
     */
    override fun _internalCallbackOnRefresh(sourceId: Int) {

        val viewModel = this.mViewModel


        if (viewModel != null) {

            viewModel.onRefresh(true)
        }
    }

    /**
     * Both buttons wrap a navigation direction in an Event and post it with postValue, which
     * delivers it later on the main thread. Nothing happens without a view model.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        when (sourceId) {
            2 -> {
                val viewModel = this.mViewModel
                if (viewModel != null) {
                    val direction = CollectionsProfileNavigation.NavDirection(ToCarbonOffsetProjectDetails())
                    viewModel._navigation.postValue(Event(direction))
                }
            }
            3 -> {
                val viewModel = this.mViewModel
                if (viewModel != null) {
                    // Settings uses a plain action id with no arguments, while the offset button
                    // uses the typed ToCarbonOffsetProjectDetails direction.
                    val directions = ActionOnlyNavDirections(R.id.action_profileCollectionsFragment_to_settingsFragment)
                    val direction = CollectionsProfileNavigation.NavDirection(directions)
                    viewModel._navigation.postValue(Event(direction))
                }
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.profileCollectionsContainer, 3)
            sViewsWithIds.put(R.id.topBarNameTv, 4)
            sViewsWithIds.put(R.id.right_icons_options, 5)
            sViewsWithIds.put(R.id.profileToolbarDropShadow, 6)
            sViewsWithIds.put(R.id.rvCollections, 7)
        }
    }

}
