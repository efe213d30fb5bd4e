/*
 * Shows the root ConstraintLayout when isEditVisible is true and sets it to GONE when false.
 * setIsEditVisible records bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings takes a snapshot of the bits, clears them and, if either bit was set, writes the
 * root's visibility.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.annotation.NonNull;

import com.soltezo.app.R;

public final class ViewResolveMerchantStoreEditQuantityBindingImpl extends ViewResolveMerchantStoreEditQuantityBinding  {

    /**
     * editQuantityTv takes slot 1, but no field keeps a reference to it.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editQuantityTv, 1);
    }
    /**
     * The root view, kept so that its visibility can be switched.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewResolveMerchantStoreEditQuantityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and editQuantityTv at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ViewResolveMerchantStoreEditQuantityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which passes the 0x3 mask, so visibility is
                // always rewritten.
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
    public void setIsEditVisible(boolean IsEditVisible) {
        this.mIsEditVisible = IsEditVisible;
        synchronized(this) {
            // ORed so that a pending full-rebind bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object fieldId, int object) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mIsEditVisible is read once after the snapshot, so the whole bind uses a single value.
        boolean isEditVisible = mIsEditVisible;
        int isEditVisibleViewVISIBLEViewGONE = 0;

        // 0x3 covers the flag bit 0x1 and the full bit 0x2. Example: a new binding has 0x2 pending
        // and mIsEditVisible false, so the root is set to GONE until setIsEditVisible(true) is
        // called.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if(isEditVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read isEditVisible ? android.view.View.VISIBLE : android.view.View.GONE
                isEditVisibleViewVISIBLEViewGONE = ((isEditVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Visibility is written only when one of the two bits was pending.
            this.mboundView0.setVisibility(isEditVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag: 0x1L isEditVisible, 0x2L full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.soltezo.app.BR.isEditVisible == variableId) {
            // The (boolean) cast unboxes a Boolean; a null variable throws NullPointerException
            // and any other type throws ClassCastException.
            setIsEditVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
