/*
 * Binds a reached-limit screen to its view model by copying the view model's message into a text
 * view. The constructor maps the layout's views into a slot array, clears their tags, registers
 * this binding on the root and requests a full rebind. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under a lock,
 * and writes the message when either bit is set. No observable fields are registered, so
 * onFieldChange never marks anything dirty.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.soltezo.app.R;

public final class FragmentReachedLimitBindingImpl extends FragmentReachedLimitBinding {

    /**
     * Maps view ids that have no binding expression to their slots in the bindings array: the
     * layout view goes to slot 2 and eyeView to slot 3. Slots 0 and 1 are found through their
     * layout tags instead.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.eyeView, 3);
    }

    public FragmentReachedLimitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array by walking the root, with no included layouts; the
        // private constructor reads slots 0 and 1 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentReachedLimitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these two views.
        this.content.setTag(null);
        this.reachedLimitText.setTag(null);
        // Tags the root with this binding so DataBindingUtil can find the existing binding for
        // that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the rebind-all bit; executeBindings tests the mask 0x3, so
                // this alone makes it re-read the message.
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
    public void setViewModel(com.soltezo.app.ui.resolve.verification.ReachedLimitViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks bit 0x1 before the rebind so the next executeBindings re-reads the message
            // from the new view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step; a change that arrives while
            // binding sets fresh bits for the next pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessage = null;
        com.soltezo.app.ui.resolve.verification.ReachedLimitViewModel viewModel = mViewModel;

        // Example: right after the constructor, dirtyFlags is 0x2 and 0x2 & 0x3 = 2, so this
        // branch runs; with no view model set yet, the message stays null and the text view is
        // given null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reachedLimitText, viewModelMessage);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id leaves state untouched and
        // returns false, and a value of the wrong type fails the cast.
        if (com.soltezo.app.BR.viewModel == variableId) {
            setViewModel((com.soltezo.app.ui.resolve.verification.ReachedLimitViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
