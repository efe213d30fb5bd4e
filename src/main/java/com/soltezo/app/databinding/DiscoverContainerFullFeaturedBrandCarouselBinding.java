/*
 * Declares the binding for the full featured brand carousel layout. It holds a DiscoverBadge, a
 * brand ConstraintLayout, a background image, a horizontal gallery RecyclerView and primary and
 * secondary text views, plus a container variable whose setter is left to subclasses. Static
 * helpers inflate it or bind an existing view through DataBindingUtil with the
 * discover_container_full_featured_brand_carousel layout.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.app.ui.discover.views.DiscoverBadge;

public abstract class DiscoverContainerFullFeaturedBrandCarouselBinding extends ViewDataBinding {

    // views
    @NonNull
    public final DiscoverBadge badge;
    @NonNull
    public final ConstraintLayout brandLayout;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final RecyclerView rvHorizontalGallery;
    @NonNull
    public final TextView tvPrimaryText;
    @NonNull
    public final TextView tvSecondaryText;
    // variables
    public com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2 mContainer;

    public DiscoverContainerFullFeaturedBrandCarouselBinding(Object bindingComponent, View root, DiscoverBadge badge, ConstraintLayout brandLayout, ImageView ivBackground, RecyclerView rvHorizontalGallery, TextView tvPrimaryText, TextView tvSecondaryText) {
        // Registers zero observed fields and stores the six views in the order they are passed.
        super(bindingComponent, root, 0);
        this.badge = badge;
        this.brandLayout = brandLayout;
        this.ivBackground = ivBackground;
        this.rvHorizontalGallery = rvHorizontalGallery;
        this.tvPrimaryText = tvPrimaryText;
        this.tvSecondaryText = tvSecondaryText;
    }

    /**
     * Implementations store the value in mContainer and request a rebind; the getter only returns
     * the field.
     */
    public abstract void setContainer(@Nullable com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2 Container); 
    public com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2 getContainer() { return mContainer; }

  @NonNull
  public static DiscoverContainerFullFeaturedBrandCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent view and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverContainerFullFeaturedBrandCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The attachToRoot flag is passed through, so a root view can be supplied purely for layout
    // parameters.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_container_full_featured_brand_carousel, root, attachToRoot);
  }

  public static DiscoverContainerFullFeaturedBrandCarouselBinding bind(@NonNull View view) {
    // Returns the binding for a view that was already inflated from this layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
