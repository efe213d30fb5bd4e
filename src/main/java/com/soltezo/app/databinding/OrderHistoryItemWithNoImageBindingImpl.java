/*
 * Shows the order history title. setTitle stores the string, sets dirty bit 0x1 and requests a
 * rebind, and executeBindings later copies the value into itemTitle, showing null as empty text.
 * invalidateAll sets bit 0x2 to force the same update. The dirty bits are guarded by synchronizing
 * on the binding.
 */
package com.soltezo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.soltezo.app.R;

public final class OrderHistoryItemWithNoImageBindingImpl extends OrderHistoryItemWithNoImageBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The missing-image icon takes slot 2; the root is slot 0 and the title slot 1, filling
        // the three slots mapped below.
        sViewsWithIds.put(R.id.missingImageIcon, 2);
    }

    public OrderHistoryItemWithNoImageBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private OrderHistoryItemWithNoImageBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
        );
        this.itemTitle.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 89 is accepted; a non-String value for it throws ClassCastException,
        // and other ids return false.
        if (89 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the title property are notified before the rebind is scheduled.
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a title set during binding mark a new pass.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String titleIsNullTitleEmpty = null;
        boolean titleIsNull = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // read title.isNull()
            titleIsNull = (title) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(titleIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read title.isNull() ? "" : title
            titleIsNullTitleEmpty = ((titleIsNull) ? ("") : (title));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, titleIsNullTitleEmpty);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
