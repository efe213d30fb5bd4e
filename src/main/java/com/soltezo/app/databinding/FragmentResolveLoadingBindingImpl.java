/*
 * Concrete loading-screen binding with no views to update: it keeps a single pending-work flag,
 * clears that flag when bindings execute, and stores the view model without rendering anything
 * from it.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.R;

@SuppressWarnings("unchecked")
public final class FragmentResolveLoadingBindingImpl extends FragmentResolveLoadingBinding  {

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll in the
     * constructor replaces the value.
     */
    public long mDirtyFlags = -1L;

    public FragmentResolveLoadingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks the library to locate one tagged view under root; bindings[0] is the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private FragmentResolveLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging root with this instance lets DataBindingUtil.bind find it later instead of
        // building a second binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class uses, and any nonzero value means a pass is
                // pending.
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
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.soltezo.app.ui.resolve.loading.ResolveLoadingViewModel viewModel) {
        // Stores the reference only; it sets no dirty bit and requests no rebind.
        this.mViewModel = viewModel;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no bound expressions, executing only clears the pending flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only the viewModel id. An unknown id returns false and leaves mViewModel
        // untouched.
        if (com.soltezo.app.BR.viewModel == variableId) {
            setViewModel((com.soltezo.app.ui.resolve.loading.ResolveLoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
