/*
 * Concrete binding for the item-image layout: it maps four slots (the root plus three image views)
 * into typed fields and tags the root with itself. setModel only stores the model and
 * executeBindings writes no views, so a bind here just clears the pending dirty flags.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.annotation.NonNull;

import com.soltezo.app.R;

public final class ViewResolveInstanceItemImageBindingImpl extends ViewResolveInstanceItemImageBinding  {

    /**
     * The three image views go into slots 1 to 3; slot 0 is the root ConstraintLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.productSelectedOutline, 1);
        sViewsWithIds.put(R.id.productIv, 2);
        sViewsWithIds.put(R.id.topRightIcon, 3);
    }

    public ViewResolveInstanceItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ViewResolveInstanceItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor: slot 2 is productIv, slot 1
        // productSelectedOutline and slot 3 topRightIcon, matching the ids mapped above.
        super(bindingComponent, root
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root so DataBindingUtil can return this instance for the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit and requests a bind, which here just clears the
                // flags.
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
    public void setModel(@androidx.annotation.Nullable com.soltezo.app.ui.resolve.items.ResolveInstanceItemModel model) {
        // Stores the model without setting a dirty bit or requesting a rebind, so
        // hasPendingBindings does not change and no view is updated.
        this.mModel = model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object fieldId, int object) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock so hasPendingBindings reports false after the bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x2L full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A matching id is cast to ResolveInstanceItemModel; a value of the wrong type throws
        // ClassCastException, and null is passed through to setModel.
        if (com.soltezo.app.BR.model == variableId) {
            setModel((com.soltezo.app.ui.resolve.items.ResolveInstanceItemModel) variable);
            return true;
        }
        return false;
    }
}
