/*
 * Binds one DiscoverContainerItemV2 onto a brand carousel header. The decorator's text map fills
 * the primary, secondary and fourth text views and drives the badge, and the image map's primary
 * image becomes the background. setContainer stores the item, marks it dirty and schedules a
 * rebind. executeBindings later takes the dirty bits, recomputes every string under null checks
 * and pushes the results to the views.
 */
package com.soltezo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.app.R;
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;
import com.soltezo.app.discover.repositories.model.DiscoverText;
import com.soltezo.app.discover.repositories.model.ImageMapV2;
import com.soltezo.app.discover.repositories.model.TextMapV2;
import com.soltezo.app.tracker.model.order.ProductImage;
import com.soltezo.app.ui.discover.views.DiscoverBadge;
import com.soltezo.app.ui.extensions.BindingAdaptersKt;

public final class DiscoverContainerFullFeaturedBrandCarouselBindingImpl extends DiscoverContainerFullFeaturedBrandCarouselBinding {
    /**
     * Bit 2 means the container changed and bit 4 means a full rebind. The field is read and reset
     * only inside blocks synchronized on the binding.
     */
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView mboundView5;

    public DiscoverContainerFullFeaturedBrandCarouselBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the superclass
    private DiscoverContainerFullFeaturedBrandCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indexes decide which view each superclass field gets: 4 is the badge, 0 the
        // root layout, 1 the background image, 6 the gallery, and 2 and 3 the primary and
        // secondary texts. Index 5 is kept only in this class, as mboundView5.
        super(bindingComponent, root, (DiscoverBadge) bindings[4], (ConstraintLayout) bindings[0], (ImageView) bindings[1], (RecyclerView) bindings[6], (TextView) bindings[2], (TextView) bindings[3]);
        // -1 sets every bit, but invalidateAll at the end of the constructor replaces it with the
        // full-rebind bit alone.
        this.mDirtyFlags = -1L;
        this.badge.setTag(null);
        this.brandLayout.setTag(null);
        this.ivBackground.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvPrimaryText.setTag(null);
        this.tvSecondaryText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, yet this still refreshes the container views, because
            // executeBindings tests them with mask 6, which includes 4.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void setContainer(DiscoverContainerItemV2 container) {
        this.mContainer = container;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(10);
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a setter that runs while
            // binding is in progress leaves its bit for the next pass instead of having it wiped.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DiscoverContainerItemV2 mContainer = this.mContainer;
        // Mask 6 joins the container bit and the full-rebind bit. After setContainer the flags are
        // 2 and 6 & 2 = 2; after invalidateAll they are 4 and 6 & 4 = 4. Both cases recompute the
        // texts and the image.
        long bindingFlags = 6L & mDirtyFlags;
        String quaternaryText = null;
        String backgroundUrl = null;
        String secondaryText = null;
        String primaryText = null;
        String badgeText = null;
        // Each level, from decorator to text or image map to entry to string, is null-checked. A
        // missing level leaves the matching string null rather than throwing, and that null is
        // still passed to the views below.
        if (bindingFlags != 0L) {
            DiscoverMediaItemV2 decorator = null;
            if (mContainer != null) {
                decorator = mContainer.getDecorator();
            }
            TextMapV2 textMap = null;
            DiscoverText tertiary = null;
            DiscoverText secondary = null;
            DiscoverText primary = null;
            DiscoverText quaternary = null;
            ImageMapV2 imageMap = null;
            if (decorator != null) {
                textMap = decorator.getTextMap();
                imageMap = decorator.getImageMap();
            }
            if (textMap != null) {
                tertiary = textMap.getTertiary();
                secondary = textMap.getSecondary();
                primary = textMap.getPrimary();
                quaternary = textMap.getQuaternary();
            }
            ProductImage primaryImage = null;
            if (imageMap != null) {
                primaryImage = imageMap.getPrimary();
            }
            if (tertiary != null) {
                badgeText = tertiary.getText();
            }
            if (secondary != null) {
                secondaryText = secondary.getText();
            }
            if (primary != null) {
                primaryText = primary.getText();
            }
            if (quaternary != null) {
                quaternaryText = quaternary.getText();
            }
            if (primaryImage != null) {
                backgroundUrl = primaryImage.getUrl();
            }
        }
        if (bindingFlags != 0L) {
            // The badge receives the tertiary text only through setGoneIfNull; no text is set on
            // it here.
            BindingAdaptersKt.setGoneIfNull(this.badge, badgeText);
            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImage(this.ivBackground, backgroundUrl, 0, 0, 0, null, false);
            TextViewBindingAdapter.setText(this.mboundView5, quaternaryText);
            BindingAdaptersKt.setGoneIfNull(this.mboundView5, quaternaryText);
            TextViewBindingAdapter.setText(this.tvPrimaryText, primaryText);
            BindingAdaptersKt.setGoneIfNull(this.tvSecondaryText, secondaryText);
            TextViewBindingAdapter.setText(this.tvSecondaryText, secondaryText);
        }
        if ((4L & mDirtyFlags) != 0L) {
            // The corner radius does not depend on the container, so it is applied only on a full
            // rebind. For example, flags of 2 give 4 & 2 = 0, and this step is skipped.
            com.soltezo.app.ui.discover.BindingAdaptersKt.setDiscoverBackgroundCornerRadius(this.mboundView5, 24);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // The gallery list is found by its id rather than through a field set by the constructor,
        // and it fills slot 6, the last of the seven.
        sViewsWithIds.put(R.id.rvHorizontalGallery, 6);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }
}
