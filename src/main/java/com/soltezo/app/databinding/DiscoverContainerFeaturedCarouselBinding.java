package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the carousel list and title views plus the container variable.
 */
public abstract class DiscoverContainerFeaturedCarouselBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView rvHorizontalGallery;
    @NonNull
    public final TextView tvTitle;
    // variables
    public com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2 mContainer;

    /**
     * 0 means no observable fields are tracked.
     */
    public DiscoverContainerFeaturedCarouselBinding(Object bindingComponent, View root, RecyclerView rvHorizontalGallery, TextView tvTitle) {
        super(bindingComponent, root, 0);
        this.rvHorizontalGallery = rvHorizontalGallery;
        this.tvTitle = tvTitle;
    }

    public abstract void setContainer(@Nullable com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2 Container); 
}
