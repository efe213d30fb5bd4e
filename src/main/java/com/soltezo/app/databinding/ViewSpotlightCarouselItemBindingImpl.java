/*
 * Fills a spotlight carousel card from one DiscoverMediaItemV2. setItem stores the item, marks bit
 * 0x1 and requests a rebind; invalidateAll marks 0x4. When 0x1 or 0x4 is set, executeBindings
 * walks from the item through actionMap, textMap and imageMap to their entries, null-checking at
 * each step. It then sets the background image, badge, details text, secondary button label and
 * title. setPageSettings only stores the reference and requests no rebind.
 */
package com.soltezo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.soltezo.app.R;
import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;
import com.soltezo.app.ui.discover.views.DiscoverBadge;

public final class ViewSpotlightCarouselItemBindingImpl extends ViewSpotlightCarouselItemBinding  {

    /**
     * Ids of ten views that have no binding expression, at slots 6 to 15. Several of them, such as
     * the guidelines, the gradient and the barrier, have no field on the binding.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.onHidden, 6);
        sViewsWithIds.put(R.id.onVisible, 7);
        sViewsWithIds.put(R.id.videoPlayer, 8);
        sViewsWithIds.put(R.id.nonMediaContainer, 9);
        sViewsWithIds.put(R.id.guidelineTop, 10);
        sViewsWithIds.put(R.id.guidelineMid, 11);
        sViewsWithIds.put(R.id.gradientTop, 12);
        sViewsWithIds.put(R.id.backgroundMid, 13);
        sViewsWithIds.put(R.id.backgroundLarge, 14);
        sViewsWithIds.put(R.id.barrier, 15);
    }

    public ViewSpotlightCarouselItemBindingImpl(Object bindingComponent, View root,
            ImageView backgroundImage, DiscoverBadge badge, TextView detailsText,
            ConstraintLayout nonMediaContainer, Button onHidden, Button onVisible,
            MaterialButton secondaryActionButton, ConstraintLayout spotlightContainer,
            TextView spotlightTitle, PlayerView videoPlayer) {
        super(bindingComponent, root, backgroundImage, badge, detailsText, nonMediaContainer,
                onHidden, onVisible, secondaryActionButton, spotlightContainer, spotlightTitle,
                videoPlayer);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces a full rebind. executeBindings tests the mask 0x5, so this
                // redraws the same views as a new item would.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setPageSettings(DiscoverPageSettings PageSettings) {
        // Only the field changes: no dirty bit is set and no rebind is requested. executeBindings
        // does not read mPageSettings, so the views stay as they are.
        this.mPageSettings = PageSettings;
    }
    @Override
    public final void setItem(DiscoverMediaItemV2 Item) {
        // The item is stored before the bit is set, so the rebind that the flag triggers reads
        // this item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object fieldId, int object) {
        // No observable fields are tracked, so changes inside an item never trigger a rebind on
        // their own; a new setItem call is needed.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step keeps a setItem made mid-binding
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 item = mItem;
        com.soltezo.app.discover.repositories.model.DiscoverActionV2 itemActionMapSecondary = null;
        com.soltezo.app.discover.repositories.model.DiscoverText itemTextMapTertiary = null;
        com.soltezo.app.discover.repositories.model.DiscoverText itemTextMapSecondary = null;
        com.soltezo.app.tracker.model.order.ProductImage itemImageMapPrimary = null;
        java.lang.String itemActionMapSecondaryTitle = null;
        com.soltezo.app.discover.repositories.model.ActionMapV2 itemActionMap = null;
        java.lang.String itemTextMapSecondaryText = null;
        com.soltezo.app.discover.repositories.model.DiscoverText itemTextMapPrimary = null;
        com.soltezo.app.discover.repositories.model.TextMapV2 itemTextMap = null;
        java.lang.String itemTextMapPrimaryText = null;
        java.lang.String itemImageMapPrimaryUrl = null;
        com.soltezo.app.discover.repositories.model.ImageMapV2 itemImageMap = null;

        // Bit 0x1 (new item) or 0x4 (invalidateAll) causes every value below to be recomputed;
        // without either bit the views keep their current content.
        if ((dirtyFlags & 0x5L) != 0) {



                // Each level is read only if the level above it is non-null, so a null item, map
                // or entry leaves everything beneath it null instead of throwing.
                if (item != null) {
                    // read item.actionMap
                    itemActionMap = item.getActionMap();
                    // read item.textMap
                    itemTextMap = item.getTextMap();
                    // read item.imageMap
                    itemImageMap = item.getImageMap();
                }


                if (itemActionMap != null) {
                    // read item.actionMap.secondary
                    itemActionMapSecondary = itemActionMap.getSecondary();
                }
                if (itemTextMap != null) {
                    // read item.textMap.tertiary
                    itemTextMapTertiary = itemTextMap.getTertiary();
                    // read item.textMap.secondary
                    itemTextMapSecondary = itemTextMap.getSecondary();
                    // read item.textMap.primary
                    itemTextMapPrimary = itemTextMap.getPrimary();
                }
                if (itemImageMap != null) {
                    // read item.imageMap.primary
                    itemImageMapPrimary = itemImageMap.getPrimary();
                }


                if (itemActionMapSecondary != null) {
                    // read item.actionMap.secondary.title
                    itemActionMapSecondaryTitle = itemActionMapSecondary.getTitle();
                }


                // Example: if textMap has a primary entry but no secondary one,
                // itemTextMapPrimaryText gets its text while itemTextMapSecondaryText stays null,
                // so detailsText receives null.
                if (itemTextMapSecondary != null) {
                    // read item.textMap.secondary.text
                    itemTextMapSecondaryText = itemTextMapSecondary.getText();
                }
                if (itemTextMapPrimary != null) {
                    // read item.textMap.primary.text
                    itemTextMapPrimaryText = itemTextMapPrimary.getText();
                }


                if (itemImageMapPrimary != null) {
                    // read item.imageMap.primary.url
                    itemImageMapPrimaryUrl = itemImageMapPrimary.getUrl();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The background is loaded from the primary image URL, which is passed even when a
            // missing level left it null.
            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImage(this.backgroundImage, itemImageMapPrimaryUrl, 0, 0, 0, null, true);
            // The badge receives the whole tertiary DiscoverText rather than a string; that value
            // is null when any level above it was missing.
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.badge, itemTextMapTertiary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsText, itemTextMapSecondaryText);
            // The secondary action's title labels secondaryActionButton; MaterialButton is a
            // TextView, so the TextView setText adapter applies.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryActionButton, itemActionMapSecondaryTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spotlightTitle, itemTextMapPrimaryText);
        }
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }
}
