/*
 * Implements the spotlight container binding without any expressions. Dirty flags only record that
 * a rebind was requested, and executeBindings just clears them. The two views arrive through the
 * constructor.
 */
package com.soltezo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.soltezo.app.R;
import com.soltezo.app.ui.discover.views.DiscoverVideoPlayerRecyclerView;

public final class ViewContainerDailySpotlightItemViewholderBindingImpl extends ViewContainerDailySpotlightItemViewholderBinding  {

    /**
     * Maps the pager's id to slot 1 and the tab layout's id to slot 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spotlightItemsPager, 1);
        sViewsWithIds.put(R.id.bottomTabLayout, 2);
    }

    public ViewContainerDailySpotlightItemViewholderBindingImpl(Object bindingComponent, View root,
            TabLayout bottomTabLayout, DiscoverVideoPlayerRecyclerView spotlightItemsPager) {
        super(bindingComponent, root, bottomTabLayout, spotlightItemsPager);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. hasPendingBindings reports true until it is
                // cleared.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing depends on a variable, so a rebind only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags;
}
