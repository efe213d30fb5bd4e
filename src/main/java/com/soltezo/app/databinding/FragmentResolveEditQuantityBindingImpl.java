/*
 * Binds the edit-quantity layout without binding expressions: the views are only collected into
 * the public fields. executeBindings just clears the dirty flags, so each rebind writes nothing to
 * the views. setViewModel stores the model without marking a flag or requesting a rebind.
 * setVariable rejects every id, so a view model passed through the generic variable path is not
 * stored. Code that needs the model must call setViewModel directly.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.R;

public final class FragmentResolveEditQuantityBindingImpl extends FragmentResolveEditQuantityBinding {
    /**
     * Close image, recycler view and close button are found by id in slots 1, 2 and 3; slot 0 is
     * the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        FragmentResolveEditQuantityBindingImpl.sViewsWithIds.put(R.id.closeIv, 1);
        FragmentResolveEditQuantityBindingImpl.sViewsWithIds.put(R.id.recyclerView, 2);
        FragmentResolveEditQuantityBindingImpl.sViewsWithIds.put(R.id.closeButton, 3);
    }

    public FragmentResolveEditQuantityBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, FragmentResolveEditQuantityBindingImpl.sViewsWithIds));
    }

    private FragmentResolveEditQuantityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: closeButton comes from slot 3, closeIv
        // from 1, layout from 0 and recyclerView from 2.
        super(bindingComponent, root, ((MaterialButton)bindings[3]), ((ImageView)bindings[1]), ((ConstraintLayout)bindings[0]), ((RecyclerView)bindings[2]));
        this.mDirtyFlags = -1;
        this.layout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so clearing the flags is all a rebind does;
            // hasPendingBindings then reports false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 only makes hasPendingBindings true until the next executeBindings clears it.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.soltezo.app.ui.resolve.ResolveFlowViewModel viewModel) {
        // Only the field is updated; no flag, property notification or rebind follows.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, including the view model's, and stores nothing.
        return false;
    }
}
