/*
 * Declares a data binding for a container that holds a tab strip and a video-capable recycler view
 * used as a pager. It has no bound variables, so callers obtain it through inflate or bind and
 * drive both widgets directly.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.soltezo.app.ui.discover.views.DiscoverVideoPlayerRecyclerView;

public abstract class ViewContainerDailySpotlightItemViewholderBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout bottomTabLayout;

  @NonNull
  public final DiscoverVideoPlayerRecyclerView spotlightItemsPager;

  public ViewContainerDailySpotlightItemViewholderBinding(Object _bindingComponent, View _root,
      TabLayout bottomTabLayout,
      DiscoverVideoPlayerRecyclerView spotlightItemsPager) {
    // The 0 means no observable local fields are registered for this layout.
    super(_bindingComponent, _root, 0);
    this.bottomTabLayout = bottomTabLayout;
    this.spotlightItemsPager = spotlightItemsPager;
  }

  @NonNull
  public static ViewContainerDailySpotlightItemViewholderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContainerDailySpotlightItemViewholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_container_daily_spotlight_item_viewholder, root, attachToRoot);
  }

  /**
   * Returns the binding already on the view if present, otherwise one created for the view's
   * layout.
   */
  public static ViewContainerDailySpotlightItemViewholderBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
