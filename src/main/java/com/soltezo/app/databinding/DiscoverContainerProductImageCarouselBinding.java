package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2;

/**
 * Binding for a product image carousel: a ViewPager2 of images paired with a TabLayout strip.
 */
public abstract class DiscoverContainerProductImageCarouselBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tlIndicator;
    @NonNull
    public final ViewPager2 vpImages;
    public DiscoverContainerItemV2 mContainer;
    public int mImageHeight;
    public DiscoverContainerProductImageCarouselBinding(Object _bindingComponent, View _root, TabLayout tlIndicator, ViewPager2 vpImages) {
        // Zero observed local fields, so updates arrive only through the setters, never from
        // watched objects.
        super(_bindingComponent, _root, 0);
        this.tlIndicator = tlIndicator;
        this.vpImages = vpImages;
    }
    public abstract void setContainer(@Nullable DiscoverContainerItemV2 container);
    public abstract void setImageHeight(int imageHeight);
}
