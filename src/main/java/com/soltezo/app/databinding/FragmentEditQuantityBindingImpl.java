/*
 * Concrete binding for the quantity-editing layout. It wires the view references and keeps the
 * view model, but its binding pass writes nothing to the views. The flags still follow the usual
 * cycle: invalidateAll sets a bit and requests a rebind, and executeBindings clears it.
 * hasPendingBindings therefore turns false after one pass.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.soltezo.app.R;

public final class FragmentEditQuantityBindingImpl extends FragmentEditQuantityBinding  {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The picker and button are found by id and go to slots 1 and 2; slot 0 is the tagged root
        // container.
        sViewsWithIds.put(R.id.numberPicker, 1);
        sViewsWithIds.put(R.id.updateQuantityButton, 2);
    }

    // holder for flag of the bindings in this layout
    public long mDirtyFlags = -1L;

    public FragmentEditQuantityBindingImpl(DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentEditQuantityBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.NumberPicker) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        this.layout.setTag(null);
        // Storing the binding on the root lets DataBindingUtil find this instance from the view.
        root.setTag(R.id.dataBinding, this);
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change can request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the pending flags without touching any view.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.soltezo.app.ui.resolve.ResolveFlowViewModel viewModel) {
        // Stores the model without setting flags or requesting a rebind; nothing in the binding
        // pass reads it.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
