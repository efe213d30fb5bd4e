/*
 * Implements the player controls binding with nothing to evaluate: invalidateAll sets a dirty bit
 * and requests a rebind, and executeBindings only clears that bit.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.soltezo.app.R;

public final class ViewBrandStoryHeaderExoplayerControlsBindingImpl extends ViewBrandStoryHeaderExoplayerControlsBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, unlike the mapped bindings, so hasPendingBindings is false until invalidateAll
     * is first called.
     */
    public long mDirtyFlags = 0;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Performs no view mapping and no initial invalidation; it only forwards its arguments to the
     * base class.
     */
    public ViewBrandStoryHeaderExoplayerControlsBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    static {
        sViewsWithIds.put(R.id.replay, 1);
        sViewsWithIds.put(R.id.volume, 2);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
