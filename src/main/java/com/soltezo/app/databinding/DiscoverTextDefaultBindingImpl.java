/*
 * Fills a two-label text block from a media item's text map and styles it from page settings. The
 * root gets the horizontal margin, and the primary label gets a color chosen by lightBackground.
 * setItem marks 0x1, setPageSettings marks 0x2 and invalidateAll marks 0x4. executeBindings reads
 * the item text under mask 0x5 and the settings under mask 0x6, so each input updates only the
 * views that depend on it.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltezo.app.R;

public final class DiscoverTextDefaultBindingImpl extends DiscoverTextDefaultBinding  {

    /**
     * -1 keeps hasPendingBindings true until invalidateAll sets 0x4 in the constructor.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DiscoverTextDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, the primary label at 1 and the secondary label at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private DiscoverTextDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is kept because the margin is applied to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrimaryText.setTag(null);
        this.tvSecondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both 0x5 and 0x6, so the first pass sets the text, color and margin.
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
        // Ids 40 and 64 go to the two setters; other ids return false.
        if (40 == variableId) {
            setItem((com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2) variable);
        }
        else if (64 == variableId) {
            setPageSettings((com.soltezo.app.discover.model.DiscoverPageSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setPageSettings(@Nullable com.soltezo.app.discover.model.DiscoverPageSettings PageSettings) {
        this.mPageSettings = PageSettings;
        synchronized(this) {
            // Bit 0x2 changes only the margin and text color; the label texts keep their last
            // values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter called during this pass still triggers the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTextMapPrimaryText = null;
        boolean pageSettingsLightBackground = false;
        com.soltezo.app.discover.model.DiscoverPageSettings pageSettings = mPageSettings;
        com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 item = mItem;
        com.soltezo.app.discover.repositories.model.DiscoverText itemTextMapSecondary = null;
        java.lang.String itemTextMapSecondaryText = null;
        int tvPrimaryTextColorTextPrimaryTvPrimaryTextColorWhite = 0;
        int pageSettingsItemsHorizontalMargin = 0;
        com.soltezo.app.discover.repositories.model.TextMapV2 itemTextMap = null;
        com.soltezo.app.discover.repositories.model.DiscoverText itemTextMapPrimary = null;

        // The primary and secondary chains are walked separately, so a missing primary does not
        // stop the secondary text from being read.
        if ((dirtyFlags & 0x5L) != 0) {


                if (item != null) {
                    // read item.textMap
                    itemTextMap = item.getTextMap();
                }


                if (itemTextMap != null) {
                    // read item.textMap.primary
                    itemTextMapPrimary = itemTextMap.getPrimary();
                    // read item.textMap.secondary
                    itemTextMapSecondary = itemTextMap.getSecondary();
                }


                if (itemTextMapPrimary != null) {
                    // read item.textMap.primary.text
                    itemTextMapPrimaryText = itemTextMapPrimary.getText();
                }
                if (itemTextMapSecondary != null) {
                    // read item.textMap.secondary.text
                    itemTextMapSecondaryText = itemTextMapSecondary.getText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With null settings, lightBackground stays false and the margin stays 0.
                if (pageSettings != null) {
                    // read pageSettings.lightBackground
                    pageSettingsLightBackground = pageSettings.getLightBackground();
                    // read pageSettings.itemsHorizontalMargin
                    pageSettingsItemsHorizontalMargin = pageSettings.getItemsHorizontalMargin();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(pageSettingsLightBackground) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read pageSettings.lightBackground ? @color/text_primary : @color/white
                tvPrimaryTextColorTextPrimaryTvPrimaryTextColorWhite = ((pageSettingsLightBackground) ? (getColorFromResource(tvPrimaryText, R.color.text_primary)) : (getColorFromResource(tvPrimaryText, R.color.white)));
        }
        // Example: a settings change alone leaves the flags at 0x2. 0x2 & 0x6 applies the margin
        // and color; 0x2 & 0x5 is 0, so neither text is touched.
        if ((dirtyFlags & 0x6L) != 0) {

            com.soltezo.app.ui.discover.BindingAdaptersKt.setDiscoverPageMargin(pageSettingsItemsHorizontalMargin, this.mboundView0);
            // The color was resolved above: text_primary on a light background and white
            // otherwise, so null settings give white.
            this.tvPrimaryText.setTextColor(tvPrimaryTextColorTextPrimaryTvPrimaryTextColorWhite);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimaryText, itemTextMapPrimaryText);
            // Only the primary label goes through setGoneIfNull; the secondary text is set even
            // when it is null.
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvPrimaryText, itemTextMapPrimaryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondaryText, itemTextMapSecondaryText);
        }
    }
}
