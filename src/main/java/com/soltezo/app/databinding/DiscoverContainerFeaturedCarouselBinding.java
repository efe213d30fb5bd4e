/*
 * Declares the binding for the featured carousel layout: a horizontal gallery RecyclerView and a
 * title text view, plus a container variable whose setter is left to subclasses. Static helpers
 * inflate it or bind an existing view through DataBindingUtil with the
 * discover_container_featured_carousel layout.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DiscoverContainerFeaturedCarouselBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView rvHorizontalGallery;
    @NonNull
    public final TextView tvTitle;
    // variables
    public com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2 mContainer;

    public DiscoverContainerFeaturedCarouselBinding(Object bindingComponent, View root, RecyclerView rvHorizontalGallery, TextView tvTitle) {
        // Registers zero observed fields and stores the two views as given.
        super(bindingComponent, root, 0);
        this.rvHorizontalGallery = rvHorizontalGallery;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations store the value in mContainer and request a rebind; the getter only returns
     * the field.
     */
    public abstract void setContainer(@Nullable com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2 Container); 
    public com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2 getContainer() { return mContainer; }

  @NonNull
  public static DiscoverContainerFeaturedCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent view and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverContainerFeaturedCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_container_featured_carousel, root, attachToRoot);
  }

  public static DiscoverContainerFeaturedCarouselBinding bind(@NonNull View view) {
    // Returns the binding for a view that was already inflated from this layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
