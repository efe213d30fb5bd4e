/*
 * Implements the empty-screen binding, which has no expressions to evaluate. Its dirty-flag
 * bookkeeping only tracks whether a rebind has been requested, and executeBindings does nothing
 * except clear that state. The two buttons are handed in ready-made through the constructor.
 */
package com.soltezo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.R;

public final class ViewCollectionEmptyScreenBindingImpl extends ViewCollectionEmptyScreenBinding  {

    /**
     * Assigns slots 1 to 5 to five view ids, covering the two exposed buttons and three other
     * views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bookmarkIcon, 1);
        sViewsWithIds.put(R.id.startCollection, 2);
        sViewsWithIds.put(R.id.detailText, 3);
        sViewsWithIds.put(R.id.connectEmailButton, 4);
        sViewsWithIds.put(R.id.discoverButton, 5);
    }

    public ViewCollectionEmptyScreenBindingImpl(Object bindingComponent, View root,
            MaterialButton connectEmailButton, MaterialButton discoverButton) {
        super(bindingComponent, root, connectEmailButton, discoverButton);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses. Setting it makes hasPendingBindings true
                // until the next executeBindings.
                mDirtyFlags = 0x1L;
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
        synchronized(this) {
            // Clearing the flags is all a rebind does, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags;
}
