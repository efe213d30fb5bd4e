/*
 * Implements the email list section binding with no expressions. Its dirty flags only track
 * whether a rebind was requested, and executeBindings clears them. The three exposed views are
 * supplied by the constructor.
 */
package com.soltezo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.app.R;

public final class ViewEmailListCollectionBindingImpl extends ViewEmailListCollectionBinding  {

    /**
     * Gives four view ids the slots 1 to 4, including a title view that has no field of its own.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTV, 1);
        sViewsWithIds.put(R.id.editTV, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.addEmailTv, 4);
    }

    public ViewEmailListCollectionBindingImpl(View root, TextView addEmailTv, TextView editTV,
            RecyclerView recyclerView, Object bindingComponent) {
        super(root, addEmailTv, editTV, recyclerView, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, and it marks a pending rebind.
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
        // With no variables to apply, a rebind consists only of resetting the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags;
}
