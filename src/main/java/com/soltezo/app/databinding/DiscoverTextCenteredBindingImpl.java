/*
 * Keeps a centered label in step with a media item's secondary text, and the root layout's margin
 * in step with page settings. setItem marks bit 0x1, setPageSettings marks 0x2 and invalidateAll
 * marks 0x4. executeBindings reads the item chain under mask 0x5 and the margin under mask 0x6, so
 * each input updates only its own view. The root ConstraintLayout is kept as mboundView0 because
 * it receives the margin.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DiscoverTextCenteredBindingImpl extends DiscoverTextCenteredBinding  {

    /**
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll sets 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DiscoverTextCenteredBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root at 0 and the label at 1. No extra ids are mapped, hence the null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private DiscoverTextCenteredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSecondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks, 0x5 and 0x6, so the first pass sets both the text and
                // the margin.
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
        // Ids 40 and 64 go to setItem and setPageSettings; other ids return false.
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
        // Snapshot and clear together, so a setter that races this pass is applied on the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTextMapSecondaryText = null;
        com.soltezo.app.discover.model.DiscoverPageSettings pageSettings = mPageSettings;
        com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 item = mItem;
        com.soltezo.app.discover.repositories.model.DiscoverText itemTextMapSecondary = null;
        int pageSettingsItemsHorizontalMargin = 0;
        com.soltezo.app.discover.repositories.model.TextMapV2 itemTextMap = null;

        // Walks item, textMap, secondary and text, stopping at the first null; the result then
        // stays null.
        if ((dirtyFlags & 0x5L) != 0) {


                if (item != null) {
                    // read item.textMap
                    itemTextMap = item.getTextMap();
                }


                if (itemTextMap != null) {
                    // read item.textMap.secondary
                    itemTextMapSecondary = itemTextMap.getSecondary();
                }


                if (itemTextMapSecondary != null) {
                    // read item.textMap.secondary.text
                    itemTextMapSecondaryText = itemTextMapSecondary.getText();
                }
        }
        // A null pageSettings leaves the margin at its default of 0, and that 0 is still applied.
        if ((dirtyFlags & 0x6L) != 0) {



                if (pageSettings != null) {
                    // read pageSettings.itemsHorizontalMargin
                    pageSettingsItemsHorizontalMargin = pageSettings.getItemsHorizontalMargin();
                }
        }
        // Example: after setPageSettings alone the flags are 0x2. 0x2 & 0x6 is nonzero, so the
        // margin is set; 0x2 & 0x5 is 0, so the text is untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            com.soltezo.app.ui.discover.BindingAdaptersKt.setDiscoverPageMargin(pageSettingsItemsHorizontalMargin, this.mboundView0);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // No setGoneIfNull call follows, so the label keeps its visibility when the text is
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondaryText, itemTextMapSecondaryText);
        }
    }
}
