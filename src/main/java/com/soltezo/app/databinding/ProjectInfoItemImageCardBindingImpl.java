/*
 * Implements the image card. setUrl stores the url, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings later hands the current url to loadDiscoverImage for the card's ImageView.
 * invalidateAll sets bit 0x2 instead, which forces the same call without a new url. Because the
 * constructor calls invalidateAll, the image loader runs once even if setUrl is never called, and
 * then it gets a null url.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ProjectInfoItemImageCardBindingImpl extends ProjectInfoItemImageCardBinding  {

    public ProjectInfoItemImageCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root ConstraintLayout and slot 1 the ImageView. There are no
        // id-only views, so the id map is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ProjectInfoItemImageCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            );
        this.imageView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Narrows mDirtyFlags from its all-ones initial value to 0x2, so the first pass runs
        // before any setUrl call.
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

    /**
     * Null is accepted and passed on to loadDiscoverImage unchanged.
     */
    @Override
    public final void setUrl(@Nullable java.lang.String Url) {
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object fieldId, int object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a setUrl that races with this pass
        // leaves its bit for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String url = mUrl;

        // Mask 0x3 covers a new url (0x1) and a full refresh (0x2). The fixed extra arguments are
        // the same on every call, so only the url varies.
        if ((dirtyFlags & 0x3L) != 0) {

            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImage(this.imageView, url, 0, 0, 0, null, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): url
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is handled, so the url can be set only through setUrl.
        return false;
    }
}
