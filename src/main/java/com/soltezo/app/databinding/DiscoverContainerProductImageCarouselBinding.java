/*
 * Declares the binding for an image carousel layout: final references to a TabLayout indicator and
 * a ViewPager2, plus two bound variables, a container item and an image height. The setters for
 * those variables are abstract and a concrete subclass implements them. The static inflate
 * overloads and bind obtain an instance through DataBindingUtil for the carousel layout resource.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2;

public abstract class DiscoverContainerProductImageCarouselBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tlIndicator;
    @NonNull
    public final ViewPager2 vpImages;
    public DiscoverContainerItemV2 mContainer;
    public int mImageHeight;
    /**
     * The 0 passed to the base constructor means this layout tracks no observable fields.
     */
    public DiscoverContainerProductImageCarouselBinding(Object _bindingComponent, View _root, TabLayout tlIndicator, ViewPager2 vpImages) {
        super(_bindingComponent, _root, 0);
        this.tlIndicator = tlIndicator;
        this.vpImages = vpImages;
    }
    public abstract void setContainer(@Nullable DiscoverContainerItemV2 container);
    public DiscoverContainerItemV2 getContainer() { return mContainer; }
    public abstract void setImageHeight(int imageHeight);
    public int getImageHeight() { return mImageHeight; }

  @NonNull
  public static DiscoverContainerProductImageCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverContainerProductImageCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_container_product_image_carousel, root, attachToRoot);
  }

  public static DiscoverContainerProductImageCarouselBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
