/*
 * Binds a media item's primary and secondary texts to a footer layout, and applies the page
 * settings' margin and text color. It handles no clicks. Setters set dirty bits: 1 for the item, 2
 * for settings and 4 for a full rebind, which is the reverse of the item and settings bits in the
 * sibling media bindings. executeBindings snapshots and clears the bits, then uses mask 5 for the
 * texts and mask 6 for margin and color.
 */
package com.soltezo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltezo.app.R;
import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;
import com.soltezo.app.discover.repositories.model.DiscoverText;
import com.soltezo.app.discover.repositories.model.TextMapV2;
import com.soltezo.app.ui.discover.BindingAdaptersKt;

public final class DiscoverMediaFeedFooterBindingImpl extends DiscoverMediaFeedFooterBinding {

    /**
     * Maps the ivCheck view id to slot 3 so mapBindings places that view in the array even though
     * no expression binds it.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public DiscoverMediaFeedFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout so they can be passed to the base constructor.
    private DiscoverMediaFeedFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are the two texts, and slot 3 is the ivCheck view placed through
        // sViewsWithIds.
        super(bindingComponent, root, (TextView)bindings[1], (TextView)bindings[2]);
        ImageView ivCheck = (ImageView) bindings[3];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrimaryText.setTag(null);
        this.tvSecondaryText.setTag(null);
        this.setRootTag(root);
        // Sets bit 4 so the first pass runs both masks.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Id 40 routes to setItem and 64 to setPageSettings. Any other id returns false.
        if (40 == variableId) {
            this.setItem((DiscoverMediaItemV2)variable);
        } else if (64 == variableId) {
            this.setPageSettings((DiscoverPageSettings)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setItem(@Nullable final DiscoverMediaItemV2 Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 1 falls in mask 5, which refreshes both texts.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(40);
        this.requestRebind();
    }

    @Override
    public void setPageSettings(@Nullable final DiscoverPageSettings PageSettings) {
        this.mPageSettings = PageSettings;
        synchronized(this) {
            // Bit 2 falls in mask 6, which refreshes the margin and the primary text color.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(64);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // A setter that runs during this pass leaves its bit for the next pass.
            this.mDirtyFlags = 0L;
        }

        DiscoverMediaItemV2 discoverMediaItemV2 = this.mItem;
        DiscoverPageSettings pageSettings = this.mPageSettings;
        boolean lightBackground = false;
        int itemsHorizontalMargin = 0;
        // Nonzero for flags 1 or 4. Flags 2 alone gives 0 and keeps the current texts.
        long dirtyFlags_8 = dirtyFlags & 5L;
        String tvPrimaryTextAndroidTextTextMapPrimaryText = null;
        String tvSecondaryTextAndroidTextTextMapSecondaryText = null;
        if (dirtyFlags_8 != 0L) {
            TextMapV2 textMap = null;
            if (discoverMediaItemV2 != null) {
                textMap = discoverMediaItemV2.getTextMap();
            }

            DiscoverText discoverTextPrimary = null;
            DiscoverText discoverTextSecondary = null;
            if (textMap != null) {
                discoverTextPrimary = textMap.getPrimary();
                discoverTextSecondary = textMap.getSecondary();
            }

            if (discoverTextPrimary != null) {
                tvPrimaryTextAndroidTextTextMapPrimaryText = discoverTextPrimary.getText();
            }

            if (discoverTextSecondary != null) {
                tvSecondaryTextAndroidTextTextMapSecondaryText = discoverTextSecondary.getText();
            }
        }

        int tvPrimaryTextAndroidColorTextPrimary = 0;
        // Nonzero for flags 2 or 4. With null settings, lightBackground stays false and the margin
        // stays 0.
        long dirtyFlags_9 = dirtyFlags & 6L;
        if (dirtyFlags_9 != 0L) {
            if (pageSettings != null) {
                lightBackground = pageSettings.getLightBackground();
                itemsHorizontalMargin = pageSettings.getItemsHorizontalMargin();
            }

            if (dirtyFlags_9 != 0L) {
                if (lightBackground) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // A light background selects text_primary and a dark one white. This is the same
            // mapping as the circular button, written without its negation.
            tvPrimaryTextAndroidColorTextPrimary = ViewDataBinding.getColorFromResource(this.tvPrimaryText, lightBackground ? R.color.text_primary : R.color.white);
        }

        if ((dirtyFlags & 6L) != 0L) {
            BindingAdaptersKt.setDiscoverPageMargin(itemsHorizontalMargin, this.mboundView0);
            this.tvPrimaryText.setTextColor(tvPrimaryTextAndroidColorTextPrimary);
        }

        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.tvPrimaryText, tvPrimaryTextAndroidTextTextMapPrimaryText);
            // Only the primary text goes through setGoneIfNull. The secondary text gets setText
            // alone.
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvPrimaryText, tvPrimaryTextAndroidTextTextMapPrimaryText);
            TextViewBindingAdapter.setText(this.tvSecondaryText, tvSecondaryTextAndroidTextTextMapSecondaryText);
        }

    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCheck, 3);
    }
}
