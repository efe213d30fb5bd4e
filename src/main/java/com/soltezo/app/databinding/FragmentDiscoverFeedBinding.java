/*
 * Gives code that inflates the discover feed screen direct access to each of its views with an id,
 * and to the view model bound to it. The static inflate methods pass the layout resource to
 * DataBindingUtil, which builds the concrete subclass and fills these fields through the
 * constructor. bind does the same for a view that is already inflated. After that, callers supply
 * the view model through setViewModel, whose body lives in the subclass, and read it back with
 * getViewModel.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.soltezo.app.ui.discover.feed.presentation.DiscoverFeedViewModel;

public abstract class FragmentDiscoverFeedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btSearch;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorSubtext;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ConstraintLayout feedBackground;

  @NonNull
  public final View feedForYouGradient;

  @NonNull
  public final TabLayout feedTabs;

  @NonNull
  public final View feedToolbarBackground;

  @NonNull
  public final RecyclerView rvPageFeedItems;

  @NonNull
  public final RecyclerView rvPageFeedItemsFollowing;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout3;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutFollowing;

  @NonNull
  public final TextView tvPageTitleLabelV2;

  /**
   * Null until a view model is set. getViewModel returns whatever this field holds at the time of
   * the call.
   */
  public DiscoverFeedViewModel mViewModel;

  public FragmentDiscoverFeedBinding(Object _bindingComponent, View _root,
      ImageView btSearch, View divider, TextView errorSubtext, TextView errorText,
      ConstraintLayout feedBackground, View feedForYouGradient, TabLayout feedTabs,
      View feedToolbarBackground, RecyclerView rvPageFeedItems,
      RecyclerView rvPageFeedItemsFollowing, SwipeRefreshLayout swipeRefreshLayout3,
      SwipeRefreshLayout swipeRefreshLayoutFollowing, TextView tvPageTitleLabelV2) {
    // The 2 tells ViewDataBinding how many observable fields the subclass may register for change
    // callbacks.
    super(_bindingComponent, _root, 2);
    this.btSearch = btSearch;
    this.divider = divider;
    this.errorSubtext = errorSubtext;
    this.errorText = errorText;
    this.feedBackground = feedBackground;
    this.feedForYouGradient = feedForYouGradient;
    this.feedTabs = feedTabs;
    this.feedToolbarBackground = feedToolbarBackground;
    this.rvPageFeedItems = rvPageFeedItems;
    this.rvPageFeedItemsFollowing = rvPageFeedItemsFollowing;
    this.swipeRefreshLayout3 = swipeRefreshLayout3;
    this.swipeRefreshLayoutFollowing = swipeRefreshLayoutFollowing;
    this.tvPageTitleLabelV2 = tvPageTitleLabelV2;
  }

  /**
   * Implemented by the concrete subclass, which must also mark the binding dirty so the new
   * model's values reach the views.
   */
  public abstract void setViewModel(DiscoverFeedViewModel viewModel);
  public DiscoverFeedViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static FragmentDiscoverFeedBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverFeedBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // A non-null root lets the inflater derive layout params from it even when attachToRoot is
    // false.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_discover_feed, root, attachToRoot);
  }

  public static FragmentDiscoverFeedBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout instead of inflating a new
    // tree.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
