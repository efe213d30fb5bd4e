/*
 * Binds a discover text-paragraph row to a media item and to page settings. Each setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings then takes a snapshot of the
 * bits, clears them under the lock, and updates only the views those bits affect. Item bits drive
 * the primary and secondary text. Page-settings bits drive the root layout's horizontal margin and
 * the primary text color.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.annotation.NonNull;

import com.soltezo.app.R;

public final class DiscoverTextParagraphBindingImpl extends DiscoverTextParagraphBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DiscoverTextParagraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the root: slot 0 is the root layout, and slots
        // 1 and 2 are the primary and secondary TextViews. Both null arguments mean no include
        // layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private DiscoverTextParagraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root layout is the only view kept in this class; the two TextViews reach their
        // fields through the superclass constructor above.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrimaryText.setTag(null);
        this.tvSecondaryText.setTag(null);
        // Once mapping is done, the views' tags are cleared and the root is tagged with this
        // binding.
        setRootTag(root);
        // Sets bit 0x4, which overlaps both the 0x5 item mask and the 0x6 page-settings mask, so
        // the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending 0x1 or 0x2 bits are replaced by
                // 0x4, which already covers both sections.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the full-rebind bit 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem(com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 Item) {
        // The field is written outside the lock. executeBindings copies it into a local, so one
        // pass works on a single value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public final void setPageSettings(com.soltezo.app.discover.model.DiscoverPageSettings PageSettings) {
        this.mPageSettings = PageSettings;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks anything dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The setters lock on the same object, so a value set after this reset leaves fresh
            // bits behind together with its own rebind request.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 item = mItem;
        com.soltezo.app.discover.model.DiscoverPageSettings pageSettings = mPageSettings;
        com.soltezo.app.discover.repositories.model.TextMapV2 itemTextMap = null;
        java.lang.String textMapSecondaryText = null;
        boolean pageSettingsLightBackground = false;
        int pageSettingsItemsHorizontalMargin = 0;
        com.soltezo.app.discover.repositories.model.DiscoverText textMapPrimary = null;
        int pageSettingsLightBackgroundColorTextPrimaryColorWhite = 0;
        java.lang.String textMapPrimaryText = null;
        com.soltezo.app.discover.repositories.model.DiscoverText textMapSecondary = null;

        // Mask 0x5 means item or full rebind. For example, after only setItem the flags are 0x1:
        // 0x1 & 0x5 = 1 runs this block, while 0x1 & 0x6 = 0 skips the page-settings block.
        if ((dirtyFlags & 0x5L) != 0) {


                // Each level is null-checked. A null item, text map or text entry leaves the
                // matching string null, and that null is still written to the TextView below.
                if (item != null) {
                    // read item.textMap
                    itemTextMap = item.getTextMap();
                }


                if (itemTextMap != null) {
                    // read item.textMap.primary
                    textMapPrimary = itemTextMap.getPrimary();
                    // read item.textMap.secondary
                    textMapSecondary = itemTextMap.getSecondary();
                }


                if (textMapPrimary != null) {
                    // read item.textMap.primary.text
                    textMapPrimaryText = textMapPrimary.getText();
                }
                if (textMapSecondary != null) {
                    // read item.textMap.secondary.text
                    textMapSecondaryText = textMapSecondary.getText();
                }
        }
        // Mask 0x6 means page settings or full rebind. With null page settings, lightBackground
        // stays false and the margin stays 0, so the primary color resolves from R.color.white
        // using tvPrimaryText's resources.
        if ((dirtyFlags & 0x6L) != 0) {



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
                pageSettingsLightBackgroundColorTextPrimaryColorWhite = getColorFromResource(tvPrimaryText, ((pageSettingsLightBackground) ? (R.color.text_primary) : (R.color.white)));
        }
        // The margin and color computed in the block above are applied only on a page-settings or
        // full-rebind pass.
        if ((dirtyFlags & 0x6L) != 0) {

            com.soltezo.app.ui.discover.BindingAdaptersKt.setDiscoverPageMargin(pageSettingsItemsHorizontalMargin, this.mboundView0);
            this.tvPrimaryText.setTextColor(pageSettingsLightBackgroundColorTextPrimaryColorWhite);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both texts are rewritten whenever an item bit is set. The same primary string also
            // goes to setGoneIfNull, so that call always receives the value just displayed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimaryText, textMapPrimaryText);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvPrimaryText, textMapPrimaryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondaryText, textMapSecondaryText);
        }
    }
    // dirty flag
    // 0x1: item, 0x2: pageSettings, 0x4: rebind all, 0x8 / 0x10: lightBackground false / true
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Every variable id is rejected through this generic path, so item and page settings can only
     * be set through their typed setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
