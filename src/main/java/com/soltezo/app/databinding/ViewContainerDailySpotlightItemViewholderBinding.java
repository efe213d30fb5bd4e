package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.soltezo.app.ui.discover.views.DiscoverVideoPlayerRecyclerView;

/**
 * Binding for a daily spotlight container: a video-player pager plus a bottom tab strip, with no
 * variables.
 */
public abstract class ViewContainerDailySpotlightItemViewholderBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout bottomTabLayout;

  @NonNull
  public final DiscoverVideoPlayerRecyclerView spotlightItemsPager;

  public ViewContainerDailySpotlightItemViewholderBinding(Object _bindingComponent, View _root,
      TabLayout bottomTabLayout,
      DiscoverVideoPlayerRecyclerView spotlightItemsPager) {
    // Zero local fields, so nothing is observed for changes.
    super(_bindingComponent, _root, 0);
    this.bottomTabLayout = bottomTabLayout;
    this.spotlightItemsPager = spotlightItemsPager;
  }
}
