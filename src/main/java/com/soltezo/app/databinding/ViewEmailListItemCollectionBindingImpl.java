/*
 * Implements the email row binding. setEmailAddress stores the address and sets dirty bit 0x1,
 * while invalidateAll sets bit 0x2. Either bit makes the next executeBindings copy the address
 * into emailTv, which is the only view this binding writes.
 */
package com.soltezo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltezo.app.R;

public final class ViewEmailListItemCollectionBindingImpl extends ViewEmailListItemCollectionBinding  {

    /**
     * Assigns slots 2 to 7 to views located by id. emailTv is not in this map.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconIv, 2);
        sViewsWithIds.put(R.id.statusTv, 3);
        sViewsWithIds.put(R.id.checkIv, 4);
        sViewsWithIds.put(R.id.arrowIv, 5);
        sViewsWithIds.put(R.id.loading, 6);
        sViewsWithIds.put(R.id.removeIv, 7);
    }

    public ViewEmailListItemCollectionBindingImpl(Object bindingComponent, View root, ImageView arrowIv,
            ImageView checkIv, TextView emailTv, ImageView iconIv, ProgressBar loading, ImageView removeIv,
            TextView statusTv) {
        super(bindingComponent, root, arrowIv, checkIv, emailTv, iconIv, loading, removeIv, statusTv);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full refresh, and it replaces any bits already pending.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 18 is the binding id of emailAddress
        if (18 == variableId) {
            setEmailAddress((java.lang.String) variable);
        }
        else {
            // Ids other than 18 are reported as unknown by returning false. A non-String for id 18
            // fails the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmailAddress(java.lang.String EmailAddress) {
        this.mEmailAddress = EmailAddress;
        synchronized(this) {
            // Marks the address as changed under the lock so it cannot race the flag snapshot in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String emailAddress = mEmailAddress;

        // For example, a pending value of 0x1 or 0x2 both pass the 0x3 mask, so emailTv is
        // rewritten. A value of 0 skips the write.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.emailTv, emailAddress);
        }
    }
    public  long mDirtyFlags;
}
