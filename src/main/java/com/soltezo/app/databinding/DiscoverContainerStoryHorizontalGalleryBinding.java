/*
 * Declares the binding for a horizontal story gallery layout, with final references to a
 * DiscoverVideoPlayerRecyclerView and a title TextView. It also holds page settings and container
 * variables whose setters are abstract, left to a concrete subclass that applies them to the
 * views. Instances come from the static inflate overloads, which inflate the gallery layout
 * resource through DataBindingUtil, or from bind, which attaches to a view already inflated from
 * that layout.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2;
import com.soltezo.app.ui.discover.views.DiscoverVideoPlayerRecyclerView;

public abstract class DiscoverContainerStoryHorizontalGalleryBinding extends ViewDataBinding {
    @NonNull
    public final DiscoverVideoPlayerRecyclerView rvStories;
    @NonNull
    public final TextView tvTitle;
    public DiscoverPageSettings mPageSettings;
    public DiscoverContainerItemV2 mContainer;
    /**
     * The 0 passed to the base constructor means no observable fields are tracked for this layout.
     */
    public DiscoverContainerStoryHorizontalGalleryBinding(Object _bindingComponent, View _root, DiscoverVideoPlayerRecyclerView rvStories, TextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.rvStories = rvStories;
        this.tvTitle = tvTitle;
    }
    public abstract void setPageSettings(@Nullable DiscoverPageSettings pageSettings);
    public DiscoverPageSettings getPageSettings() { return mPageSettings; }
    public abstract void setContainer(@Nullable DiscoverContainerItemV2 container);
    public DiscoverContainerItemV2 getContainer() { return mContainer; }

  @NonNull
  public static DiscoverContainerStoryHorizontalGalleryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is not attached anywhere and the caller
    // must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverContainerStoryHorizontalGalleryBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_container_story_horizontal_gallery, root, attachToRoot);
  }

  public static DiscoverContainerStoryHorizontalGalleryBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
