/*
 * Maps the claim item selection layout's views and its included header into the base binding's
 * fields, then keeps a dirty-flag word that records what needs rebinding. The layout binds no
 * expressions of its own, so each binding pass only forwards work to the header binding.
 * Construction maps seven view slots, clears the mapping tags and calls invalidateAll, which
 * schedules the first pass.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.BR;

public class FragmentClaimItemSelectionBindingImpl extends FragmentClaimItemSelectionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all: slot 0 is the root, and the root includes the header layout in slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_resolve_cobranding_header"},
            new int[] {1},
            new int[] {com.soltezo.app.R.layout.view_resolve_cobranding_header});
        // Assigns slots 2 to 6 to the views that have ids, so mapBindings can place them in the
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.soltezo.app.R.id.scrollView, 2);
        sViewsWithIds.put(com.soltezo.app.R.id.title, 3);
        sViewsWithIds.put(com.soltezo.app.R.id.explainer, 4);
        sViewsWithIds.put(com.soltezo.app.R.id.recyclerView, 5);
        sViewsWithIds.put(com.soltezo.app.R.id.nextButton, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentClaimItemSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of seven entries indexed by the slot numbers declared in
        // the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentClaimItemSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, which onFieldChange routes to the header.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (com.soltezo.app.databinding.ViewResolveCobrandingHeaderBinding) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, the full-rebind bit; bit 0x1 comes from onChangeHeader.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included header as well, so it is refreshed along with this layout.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending for this binding too.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same lifecycle owner, so any LiveData it observes follows the same
        // lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader(fieldId);
        }
        return false;
    }
    public final boolean onChangeHeader(int fieldId) {
        // Only a change reported as BR._all marks the header dirty; any other field id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing in this layout reads the flags, so they are simply cleared before the header
            // is bound.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
