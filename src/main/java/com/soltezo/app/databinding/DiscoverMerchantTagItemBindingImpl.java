/*
 * Concrete binding for a store tag row. Setting the tag marks bit 1, invalidateAll marks bit 2,
 * and executeBindings refreshes the icon and label when either bit is set. From the tag it derives
 * an image URL, passed through addUrlOptimizationTags, and a name that fills both the text view
 * and the icon's content description. The constructor maps three views and runs invalidateAll, so
 * the first pass always binds.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltezo.app.database.model.DiscoverImage;
import com.soltezo.app.database.model.DiscoverMerchantStoreTag;
import com.soltezo.app.extensions.StringExtensionsKt;
import com.soltezo.app.ui.extensions.BindingAdaptersKt;

public final class DiscoverMerchantTagItemBindingImpl extends DiscoverMerchantTagItemBinding {

    /**
     * The constructor's invalidateAll overwrites this with 2, so the starting value matters only
     * until then.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final TextView mboundView2;

    public DiscoverMerchantTagItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots and no id-only views: 0 is the root layout, 1 the icon and 2 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private DiscoverMerchantTagItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this){
            dirtyFlags = mDirtyFlags;
            mDirtyFlags=0L;
        }

        String imageUrl = null;
        String tagName = null;
        final DiscoverMerchantStoreTag tagValue = mTag;
        // Mask 3 covers both the tag bit and the full-refresh bit, so any pending change redoes
        // every view together.
        final long dirtyFlagsValue = dirtyFlags&3L;
        DiscoverImage tagImage = null;
        if (dirtyFlagsValue != 0L) {
            // A null tag leaves both the image and the name null.
            if (tagValue != null) {
                tagImage = tagValue.getImage();
                tagName = tagValue.getName();
            }

            // The URL is built only when the tag, its image and the raw url are all non-null.
            // Otherwise imageUrl stays null, and that null is what the icon adapters below
            // receive.
            if (tagImage != null) {
                String rawUrl = tagImage.get_url();
                if (rawUrl != null) {
                    imageUrl = StringExtensionsKt.addUrlOptimizationTags(rawUrl, null);
                }
            }
        }
        if (dirtyFlagsValue != 0L) {
            // setGoneIfNull and loadDiscoverImage receive the same possibly-null URL, in that
            // order.
            BindingAdaptersKt.setGoneIfNull(this.icon, imageUrl);
            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImage(this.icon, imageUrl, 0, 0, 0, null, false);
            // The name fills both the label and the icon's content description, so the two show
            // the same string.
            TextViewBindingAdapter.setText(this.mboundView2, tagName);
            if ((android.os.Build.VERSION.SDK_INT) >= 4) {
                this.icon.setContentDescription(tagName);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this){
            if(mDirtyFlags!=0L){
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this){
            // Sets exactly bit 2, which mask 3 in executeBindings catches.
            mDirtyFlags=2L;
        }
        requestRebind();
    }

    // Variable id is the one the setter notifies.
    public boolean setVariable(int variableId, Object variable) {
        boolean viable = true;
        // Any other id returns false and leaves the tag unchanged.
        if (85 == variableId) {
            setTag((com.soltezo.app.database.model.DiscoverMerchantStoreTag) variable);
        } else {
            viable = false;
        }
        return viable;
    }

    @Override
    public final void setTag(DiscoverMerchantStoreTag tag) {
        this.mTag = tag;
        synchronized(this){
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
