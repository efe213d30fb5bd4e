/*
 * Concrete tracking item binding that tracks one dirty bit. invalidateAll sets it and asks for a
 * rebind, executeBindings clears it, and no variables or fields feed the views.
 */
package com.soltezo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.soltezo.app.R;

public final class ViewComposeTrackingItemBindingImpl extends ViewComposeTrackingItemBinding {

    /**
     * Maps the compose host's id to slot 1 of a bindings array; the constructor here takes the
     * views directly and does not read this map.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.composeContent, 1);
    }

    /**
     * Receives views that were already found and hands them to the parent without tagging the root
     * or scheduling a rebind, so hasPendingBindings stays false until invalidateAll is called.
     */
    public ViewComposeTrackingItemBindingImpl(Object bindingComponent, View root, ComposeView composeContent, ConstraintLayout rootLayout) {
        super(bindingComponent, root, composeContent, rootLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
