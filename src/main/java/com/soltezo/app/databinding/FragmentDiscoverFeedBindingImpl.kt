/*
 * Keeps the discover feed screen's views in step with a DiscoverFeedViewModel. Two error texts
 * follow its showError LiveData, and two swipe-refresh layouts follow its isLoading LiveData.
 * setViewModel, invalidateAll and the LiveData change handlers record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under a lock
 * and updates only the views whose mask they hit. Pull-to-refresh gestures return through
 * _internalCallbackOnRefresh, whose source id picks the feed refresh or the following refresh on
 * the view model.
 */
package com.soltezo.app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.soltezo.app.R
import com.soltezo.app.generated.callback.OnRefreshListener
import com.soltezo.app.ui.discover.feed.presentation.DiscoverFeedViewModel

/**
 * Slots 5 to 14 are filled from the view ids in sViewsWithIds. Slots 0 to 4 are the views whose
 * tags init clears, with slot 0 being the root layout.
 */
class FragmentDiscoverFeedBindingImpl private constructor(
  bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : FragmentDiscoverFeedBinding(
    bindingComponent,
    root,
    bindings[10] as ImageView,
    bindings[14] as View,
    bindings[2] as TextView,
    bindings[1] as TextView,
    bindings[0] as ConstraintLayout,
    bindings[9] as View,
    bindings[12] as TabLayout,
    bindings[8] as View,
    bindings[6] as RecyclerView,
    bindings[7] as RecyclerView,
    bindings[3] as SwipeRefreshLayout,
    bindings[4] as SwipeRefreshLayout,
    bindings[11] as TextView
),
    OnRefreshListener.Listener {
    val mCallback112: OnRefreshListener
    val mCallback113: OnRefreshListener
    /**
     * Bit 1 means showError changed, 2 means isLoading changed, 4 means a new view model and 8
     * means a full rebind. The starting -1 is replaced by 8 when init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds)
    )

    init {
        this.errorSubtext.setTag(null)
        this.errorText.setTag(null)
        this.feedBackground.setTag(null)
        this.swipeRefreshLayout3.setTag(null)
        this.swipeRefreshLayoutFollowing.setTag(null)
        setRootTag(root)
        // The ids 1 and 2 given here are the sourceId values that _internalCallbackOnRefresh
        // switches on.
        mCallback112 = OnRefreshListener(this, 1)
        mCallback113 = OnRefreshListener(this, 2)
        invalidateAll()
    }

    /**
     * A refresh gesture made while no view model is set is dropped.
     */
    override fun _internalCallbackOnRefresh(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val viewModel: DiscoverFeedViewModel? = this.mViewModel
                if (viewModel != null) {
                    viewModel.onFeedRefresh(true)
                }
            }

            2 -> {
                val viewModel2: DiscoverFeedViewModel? = this.mViewModel
                if (viewModel2 != null) {
                    viewModel2.onFollowRefresh(true)
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        var errorVisibility = 0
        // Copying and zeroing the flags inside the lock means a change that arrives while views
        // are being updated sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel: DiscoverFeedViewModel? = this.mViewModel
        var boolValue = false
        // Each mask is a union of flag bits. 13 is 8|4|1 and 14 is 8|4|2. For example, a lone
        // showError change leaves 1, which hits 13 but not 14, so only the error texts are
        // updated.
        if (dirtyFlags and 15 != 0L) {
            if (dirtyFlags and 13 != 0L) {
                val vmShowError: LiveData<Boolean>? = viewModel?.showError
                // Local id 0 here matches case 0 in onFieldChange. safeUnbox turns a null LiveData
                // or a null value into false, which hides the errors.
                updateLiveDataRegistration(0, vmShowError)
                val showError: Boolean =
                    ViewDataBinding.safeUnbox(if (vmShowError != null) vmShowError.getValue() else null)
                if (dirtyFlags and 13 != 0L) {
                    if (showError) {
                        dirtyFlags = dirtyFlags or 32
                    } else {
                        dirtyFlags = dirtyFlags or 16
                    }
                }
                errorVisibility = if (!showError) View.GONE else View.VISIBLE
            }
            if (dirtyFlags and 14 != 0L) {
                val vmIsLoadingIsLoading: LiveData<Boolean>? = if (viewModel != null) viewModel.isLoading else null
                updateLiveDataRegistration(1, vmIsLoadingIsLoading)
                // Both refresh layouts take their spinner state from this one isLoading value, and
                // null reads as false.
                if (!ViewDataBinding.safeUnbox(
                        if (vmIsLoadingIsLoading != null) vmIsLoadingIsLoading.getValue() else null
                    )
                ) {
                    boolValue = false
                } else {
                    boolValue = true
                }
            }
        }
        val onRefreshListenerView3: OnRefreshListener?
        val onRefreshListenerView9: OnRefreshListener?
        if (dirtyFlags and 13 != 0L) {
            this.errorSubtext.setVisibility(errorVisibility)
            this.errorText.setVisibility(errorVisibility)
        }
        // Vertical padding and refresh listeners are only set on the initial bind
        if (dirtyFlags and 8 != 0L) {
            // getDimension returns a float that toInt truncates, so 12.75 px becomes 12. Left and
            // right padding are read back unchanged.
            val swipeRefreshLayout3SpacingEmpty: Float =
                this.swipeRefreshLayout3.getResources().getDimension(R.dimen.spacing_empty)
            this.swipeRefreshLayout3.setPadding(
                this.swipeRefreshLayout3.getPaddingLeft(),
                swipeRefreshLayout3SpacingEmpty.toInt(),
                this.swipeRefreshLayout3.getPaddingRight(),
                swipeRefreshLayout3SpacingEmpty.toInt()
            )
            onRefreshListenerView3 = mCallback112
            this.swipeRefreshLayout3.setOnRefreshListener(onRefreshListenerView3)
            val swipeRefreshLayoutFollowingSpacingEmpty: Float =
                this.swipeRefreshLayoutFollowing.getResources().getDimension(R.dimen.spacing_empty)
            this.swipeRefreshLayoutFollowing.setPadding(
                this.swipeRefreshLayoutFollowing.getPaddingLeft(),
                swipeRefreshLayoutFollowingSpacingEmpty.toInt(),
                this.swipeRefreshLayoutFollowing.getPaddingRight(),
                swipeRefreshLayoutFollowingSpacingEmpty.toInt()
            )
            onRefreshListenerView9 = mCallback113
            this.swipeRefreshLayoutFollowing.setOnRefreshListener(onRefreshListenerView9)
        }
        if (dirtyFlags and 14 != 0L) {
            this.swipeRefreshLayout3.setRefreshing(boolValue)
            this.swipeRefreshLayoutFollowing.setRefreshing(boolValue)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Assigning 8 rather than OR-ing is enough because bit 8 is part of masks 13, 14 and 8, so
     * every view block runs.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * Returning true tells the caller that the change marked the binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelShowError(`object` as LiveData<*>?, fieldId)
            1 -> return onChangeViewModelIsLoading(`object` as LiveData<*>?, fieldId)
            else -> return false
        }
    }

    /**
     * Only fieldId 0 sets bit 1, and any other field id is ignored.
     */
    private fun onChangeViewModelShowError(showError: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsLoading(isLoading: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2
            }
            return true
        }
        return false
    }

    /**
     * Bit 4 hits masks 13 and 14, so both LiveData are re-read from the new view model. It misses
     * mask 8, so padding and listeners are not set again.
     */
    override fun setViewModel(ViewModel: DiscoverFeedViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(94)
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Each value is the bindings slot that the constructor casts for that view id. The 15
         * passed to mapBindings covers slots 0 to 14.
         */
        init {
            sViewsWithIds.put(R.id.tvPageTitleLabel, 5)
            sViewsWithIds.put(R.id.rvPageFeedItems, 6)
            sViewsWithIds.put(R.id.rvPageFeedItemsFollowing, 7)
            sViewsWithIds.put(R.id.feed_toolbar_background, 8)
            sViewsWithIds.put(R.id.feed_for_you_gradient, 9)
            sViewsWithIds.put(R.id.btSearch, 10)
            sViewsWithIds.put(R.id.tvPageTitleLabelV2, 11)
            sViewsWithIds.put(R.id.feedTabs, 12)
            sViewsWithIds.put(R.id.forYouTab, 13)
            sViewsWithIds.put(R.id.divider, 14)
        }
    }

    /**
     * Any id other than BR.viewModel returns false, so the caller can tell the variable was not
     * taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (variableId == com.soltezo.app.BR.viewModel) {
            setViewModel(variable as DiscoverFeedViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
