/*
 * Pushes a merchant name and logo address into one image view. Each setter stores its value, sets
 * a dirty bit and asks for a rebind. executeBindings later reads and clears the bits under the
 * object's lock and updates only what changed. The name feeds both the accessibility description
 * and the image loader; the address feeds only the loader.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SinglePlayerCollectionMerchantViewHolderBindingImpl extends SinglePlayerCollectionMerchantViewHolderBinding {

    public SinglePlayerCollectionMerchantViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 of the mapped array is the root and slot 1 is the image. With no id table passed,
        // the views are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private SinglePlayerCollectionMerchantViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.merchantLogo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 falls in both masks in executeBindings, so the
                // next pass refreshes both the description and the image.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 55 and 56 match the ones the setters report through notifyPropertyChanged. Any other
        // id returns false, telling the caller the variable is not part of this layout.
        if (55 == variableId) {
            setMerchantLogoUrl((String) variable);
        }
        else if (56 == variableId) {
            setMerchantName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMerchantLogoUrl(@Nullable String MerchantLogoUrl) {
        this.mMerchantLogoUrl = MerchantLogoUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setMerchantName(@Nullable String MerchantName) {
        this.mMerchantName = MerchantName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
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
            // Clearing inside the lock means a setter running on another thread sets a fresh bit
            // that the following pass will see.
            mDirtyFlags = 0;
        }
        java.lang.String merchantName = mMerchantName;
        java.lang.String merchantLogoUrl = mMerchantLogoUrl;

        // Example: after only setMerchantLogoUrl, the flags are 0x2 and 0x2 & 0x5 is zero, so the
        // description is left as is. After only setMerchantName, the flags are 0x1 and the
        // description updates.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.merchantLogo.setContentDescription(merchantName);
            }
        }
        // Every defined bit lies in 0x7, so any pending change reloads the image, with the name
        // passed alongside the address.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImageWithPlaceholder(this.merchantLogo, merchantLogoUrl, merchantName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): merchantName
        flag 1 (0x2L): merchantLogoUrl
        flag 2 (0x4L): null
    flag mapping end*/
}
