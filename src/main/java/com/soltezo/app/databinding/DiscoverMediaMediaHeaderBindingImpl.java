/*
 * Binds the media header. setMedia stores the item, sets dirty bit 0x2 and requests a rebind.
 * executeBindings then pulls the image URL and the primary and secondary texts out of the item
 * into the image and the two text views. invalidateAll sets 0x4, and the tested mask 0x6 covers
 * both bits, so either bit causes the same refresh. Page settings are only stored and are never
 * read while binding, and the video player is not touched here.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.PlayerView;
import com.soltezo.app.R;

public final class DiscoverMediaMediaHeaderBindingImpl extends DiscoverMediaMediaHeaderBinding  {

    /**
     * Maps the video player's view id to binding slot 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoPlayer, 4);
    }

    /**
     * Starts at 0, so a new instance reports no pending bindings until setMedia or invalidateAll
     * sets a bit.
     */
    public long mDirtyFlags;

    public DiscoverMediaMediaHeaderBindingImpl(Object bindingComponent, View root, ImageView mediaImage,
            TextView tvPrimaryText, TextView tvSecondaryText, PlayerView videoPlayer) {
        // The views are passed in directly rather than located through mapBindings. No root tag is
        // set and no rebind is requested here.
        super(bindingComponent, root, mediaImage, tvPrimaryText, tvSecondaryText, videoPlayer);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies within the 0x6 mask, so it forces the media views to be rebound.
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
        // Id 64 selects page settings and id 50 selects media; any other id changes nothing and
        // returns false.
        if (64 == variableId) {
            setPageSettings((com.soltezo.app.discover.model.DiscoverPageSettings) variable);
        }
        else if (50 == variableId) {
            setMedia((com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageSettings(@Nullable com.soltezo.app.discover.model.DiscoverPageSettings PageSettings) {
        // Only stores the value. No dirty bit, property notification or rebind follows, and
        // executeBindings never reads it.
        this.mPageSettings = PageSettings;
    }
    @Override
    public void setMedia(@Nullable com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 Media) {
        this.mMedia = Media;
        synchronized(this) {
            // Bit 0x2 is the media part of the 0x6 mask tested in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a setMedia call made during the pass
        // schedules a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 media = mMedia;
        java.lang.String mediaTextMapPrimaryText = null;
        com.soltezo.app.discover.repositories.model.ImageMapV2 mediaImageMap = null;
        com.soltezo.app.discover.repositories.model.DiscoverText mediaTextMapPrimary = null;
        com.soltezo.app.discover.repositories.model.DiscoverText mediaTextMapSecondary = null;
        java.lang.String mediaTextMapSecondaryText = null;
        com.soltezo.app.tracker.model.order.ProductImage mediaImageMapPrimary = null;
        com.soltezo.app.discover.repositories.model.TextMapV2 mediaTextMap = null;
        java.lang.String mediaImageMapPrimaryUrl = null;

        // If media, or any map or entry along the chain, is null, the URL and texts stay null and
        // are passed on as null instead of throwing.
        if ((dirtyFlags & 0x6L) != 0) {



                if (media != null) {
                    // read media.imageMap
                    mediaImageMap = media.getImageMap();
                    // read media.textMap
                    mediaTextMap = media.getTextMap();
                }


                if (mediaImageMap != null) {
                    // read media.imageMap.primary
                    mediaImageMapPrimary = mediaImageMap.getPrimary();
                }
                if (mediaTextMap != null) {
                    // read media.textMap.primary
                    mediaTextMapPrimary = mediaTextMap.getPrimary();
                    // read media.textMap.secondary
                    mediaTextMapSecondary = mediaTextMap.getSecondary();
                }
                if (mediaImageMapPrimary != null) {
                    // read media.imageMap.primary.url
                    mediaImageMapPrimaryUrl = mediaImageMapPrimary.getUrl();
                }
                if (mediaTextMapPrimary != null) {
                    // read media.textMap.primary.text
                    mediaTextMapPrimaryText = mediaTextMapPrimary.getText();
                }
                if (mediaTextMapSecondary != null) {
                    // read media.textMap.secondary.text
                    mediaTextMapSecondaryText = mediaTextMapSecondary.getText();
                }
        }

        // Example: setMedia(item) sets 0x2, and 0x2 & 0x6 is 2, so the image is reloaded and both
        // texts and their visibility are reapplied. invalidateAll's 0x4 gives 0x4 & 0x6 = 4, with
        // the same effect.
        if ((dirtyFlags & 0x6L) != 0) {

            // The zeros, the null and the false are fixed arguments; only the target view and the
            // URL vary.
            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImage(this.mediaImage, mediaImageMapPrimaryUrl, 0, 0, 0, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimaryText, mediaTextMapPrimaryText);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvPrimaryText, mediaTextMapPrimaryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondaryText, mediaTextMapSecondaryText);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvSecondaryText, mediaTextMapSecondaryText);
        }
    }
}
