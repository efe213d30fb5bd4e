/*
 * Applies the page settings' horizontal margin to the root ConstraintLayout of the default
 * container layout. The public constructor finds the root and the items RecyclerView, then forces
 * a full first bind. setPageSettings sets bit 0x2 and requests a rebind, and executeBindings
 * applies the margin whenever that bit or the full-refresh bit 0x4 is set.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltezo.app.R;

public final class DiscoverContainerDefaultBindingImpl extends DiscoverContainerDefaultBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the rvItems view id to slot 1; the root layout takes slot 0 of the two-slot array
        // built in the constructor.
        sViewsWithIds.put(R.id.rvItems, 1);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DiscoverContainerDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the two views under root, using sViewsWithIds to place rvItems, then continues in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private DiscoverContainerDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root tag is set so the root view maps back to this binding; invalidateAll then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh; the single mask 0x6 used in executeBindings includes
                // it.
                mDirtyFlags = 0x4L;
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
    public final void setPageSettings(@Nullable com.soltezo.app.discover.model.DiscoverPageSettings PageSettings) {
        this.mPageSettings = PageSettings;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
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
            mDirtyFlags = 0;
        }
        com.soltezo.app.discover.model.DiscoverPageSettings pageSettings = mPageSettings;
        int pageSettingsItemsHorizontalMargin = 0;

        // Example: setPageSettings alone leaves 0x2, and 0x2 & 0x6 is nonzero, so the margin is
        // applied. With null page settings, the margin passed is 0.
        if ((dirtyFlags & 0x6L) != 0) {



                if (pageSettings != null) {
                    // read pageSettings.itemsHorizontalMargin
                    pageSettingsItemsHorizontalMargin = pageSettings.getItemsHorizontalMargin();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.soltezo.app.ui.discover.BindingAdaptersKt.setDiscoverPageMargin(pageSettingsItemsHorizontalMargin, this.mboundView0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the page settings can only be set through
        // setPageSettings.
        return false;
    }
}
