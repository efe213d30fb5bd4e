/*
 * Copies the address of the bound Email into the row's text view. setEmailEntry stores the value,
 * sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings reads
 * and clears the bits under the lock, then writes the text when either bit was set.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltezo.app.R;
import com.soltezo.app.api.model.Email;

public final class ViewAmazonSelectEmailBindingImpl extends ViewAmazonSelectEmailBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        // The icon and one more view are found by id; the text view in slot 1 is found by its
        // binding tag instead, which is why only it and the root have their tags cleared below.
        sViewsWithIds.put(R.id.emailIcon, 2);
        sViewsWithIds.put(R.id.select, 3);
    }

    public ViewAmazonSelectEmailBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ViewAmazonSelectEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (ImageView) views[2], (TextView) views[1]);

        this.emailTextView.setTag((Object) null);
        ((ConstraintLayout) views[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Email email = this.mEmailEntry;
        // Mask 3 covers both bits. Example: right after construction the flags are 2, and 2 & 3 =
        // 2 while the entry is still null, so the text is set to null; after setEmailEntry(e) the
        // flags are 1 and the text becomes e.getAddress().
        long bindingFlags = dirtyFlags & 3;
        String text = null;
        if (bindingFlags != 0 && email != null) {
            text = email.getAddress();
        }
        if (bindingFlags != 0) {
            TextViewBindingAdapter.setText(emailTextView, text);
        }
    }

    @Override
    public final void setEmailEntry(Email emailEntry) {
        this.mEmailEntry = emailEntry;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies property-change callbacks registered on this binding before the rebind is
        // scheduled.
        notifyPropertyChanged(19);
        requestRebind();
    }

    /**
     * Returns false for every id, so the entry can only be set through setEmailEntry.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
