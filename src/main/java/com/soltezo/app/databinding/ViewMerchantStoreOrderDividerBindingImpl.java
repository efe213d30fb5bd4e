/*
 * Concrete binding for the order divider. It locates the single root view and tags the root with
 * itself. It keeps one dirty flag that only moves between set and cleared, since no variable or
 * field feeds any view.
 */
package com.soltezo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.R;

public final class ViewMerchantStoreOrderDividerBindingImpl extends ViewMerchantStoreOrderDividerBinding {
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1;

    public ViewMerchantStoreOrderDividerBindingImpl(DataBindingComponent component, @NonNull View view) {
        super(view, component);
        // One binding slot: index 0 is the ConstraintLayout root.
        Object[] bindings = mapBindings(component, view, 1, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted without storing anything.
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind pass; afterwards hasPendingBindings returns
            // false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }
}
