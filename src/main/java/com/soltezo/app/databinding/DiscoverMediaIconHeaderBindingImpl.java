/*
 * Binds the icon header: an image loaded from the media's primary image at a given height and
 * width, two texts, and a root margin from the page settings. Setters set bits 0x2 (page
 * settings), 0x4 (media) and 0x8 (height); invalidateAll sets 0x10. executeBindings runs the
 * image-and-text block for mask 0x1c and the margin block for mask 0x12. The width setter only
 * stores its value, so a new width is used the next time the image block runs.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltezo.app.discover.repositories.model.DiscoverText;
import com.soltezo.app.discover.repositories.model.ImageMapV2;
import com.soltezo.app.discover.repositories.model.TextMapV2;
import com.soltezo.app.tracker.model.order.ProductImage;
import com.soltezo.app.ui.discover.BindingAdaptersKt;

/**
 * No click sources exist, so unlike the other header this class doesn't implement the click
 * listener interface.
 */
public final class DiscoverMediaIconHeaderBindingImpl extends DiscoverMediaIconHeaderBinding  {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DiscoverMediaIconHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views fill slots 0 to 3, and no view is bound only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private DiscoverMediaIconHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivHeader.setTag(null);
        // The root ConstraintLayout is kept as the target of the page margin.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrimaryText.setTag(null);
        this.tvSecondaryText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which replaces the all-ones value from the field
        // initializer.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 passes both masks 0x12 and 0x1c, so the first bind sets margin, image and
                // texts.
                mDirtyFlags = 0x10L;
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
    public final void setImageHeightPx(int ImageHeightPx) {
        this.mImageHeightPx = ImageHeightPx;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public final void setImageWidthPx(int ImageWidthPx) {
        // Sets no bit, sends no notification and requests no rebind. For example,
        // setImageWidthPx(200) followed by setMedia(m) loads m's image with width 200, but
        // setImageWidthPx alone changes nothing on screen.
        this.mImageWidthPx = ImageWidthPx;
    }
    @Override
    public final void setPageSettings(@Nullable com.soltezo.app.discover.model.DiscoverPageSettings PageSettings) {
        // Bit 0x2 passes mask 0x12 only, so just the margin is reapplied.
        this.mPageSettings = PageSettings;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public final void setMedia(@Nullable com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 Media) {
        // Bit 0x4 passes mask 0x1c only, so the image and texts are rebound but the margin is not.
        this.mMedia = Media;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, this always reports no change.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so changes made during the bind are
        // kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soltezo.app.discover.model.DiscoverPageSettings pageSettings = mPageSettings;
        int pageSettingsItemsHorizontalMargin = 0;
        com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 media = mMedia;
        // media.imageMap.primary.url
        String mediaImageMapPrimaryUrl = null;
        // media.textMap.primary.text
        String mediaTextMapPrimaryText = null;
        // media.textMap.secondary.text
        String mediaTextMapSecondaryText = null;

        // Mask 0x12 is pageSettings or invalidateAll; with null page settings the margin stays 0.
        if ((dirtyFlags & 0x12L) != 0) {
                if (pageSettings != null) {
                    // read pageSettings.itemsHorizontalMargin
                    pageSettingsItemsHorizontalMargin = pageSettings.getItemsHorizontalMargin();
                }
        }
        // Mask 0x1c means media, imageHeightPx or a full invalidate. Values are read and applied
        // in the same block, and null links stay null.
        if ((dirtyFlags & 0x1cL) != 0) {
                ImageMapV2 mediaImageMap = null;
                TextMapV2 mediaTextMap = null;
                ProductImage mediaImageMapPrimary = null;
                DiscoverText mediaTextMapPrimary = null;
                DiscoverText mediaTextMapSecondary = null;

                if (media != null) {
                    mediaImageMap = media.getImageMap();
                    mediaTextMap = media.getTextMap();
                }
                if (mediaImageMap != null) {
                    mediaImageMapPrimary = mediaImageMap.getPrimary();
                }
                if (mediaTextMap != null) {
                    mediaTextMapPrimary = mediaTextMap.getPrimary();
                    mediaTextMapSecondary = mediaTextMap.getSecondary();
                }
                if (mediaImageMapPrimary != null) {
                    mediaImageMapPrimaryUrl = mediaImageMapPrimary.getUrl();
                }
                if (mediaTextMapPrimary != null) {
                    mediaTextMapPrimaryText = mediaTextMapPrimary.getText();
                }
                if (mediaTextMapSecondary != null) {
                    mediaTextMapSecondaryText = mediaTextMapSecondary.getText();
                }

                if (android.os.Build.VERSION.SDK_INT >= 4) {
                    // The image's content description is the same primary text shown in
                    // tvPrimaryText.
                    this.ivHeader.setContentDescription(mediaTextMapPrimaryText);
                }
                // Height comes before width in the call, and both are read from the fields at bind
                // time rather than taken from the flags.
                BindingAdaptersKt.loadDiscoverImage(this.ivHeader, mediaImageMapPrimaryUrl, mImageHeightPx, mImageWidthPx, 0, null, false);
                TextViewBindingAdapter.setText(this.tvPrimaryText, mediaTextMapPrimaryText);
                TextViewBindingAdapter.setText(this.tvSecondaryText, mediaTextMapSecondaryText);
        }
        // Uses the margin read in the first block, so it is applied after the image and texts.
        if ((dirtyFlags & 0x12L) != 0) {
                com.soltezo.app.ui.discover.BindingAdaptersKt.setDiscoverPageMargin(pageSettingsItemsHorizontalMargin, this.mboundView0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): pageSettings
        flag 2 (0x4L): media
        flag 3 (0x8L): imageHeightPx
        flag 4 (0x10L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id; values are set only through the typed setters.
        return false;
    }
}
