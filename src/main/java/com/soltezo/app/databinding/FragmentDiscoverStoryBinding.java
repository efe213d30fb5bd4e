/*
 * Holds the views of the discover story layout: the error texts, back button, item list and
 * refresh layout. It also holds the DiscoverStoryViewModel bound to them. The inflate overloads
 * and bind go through DataBindingUtil with fragment_discover_story, which builds the implementing
 * subclass and passes the views into the constructor. The subclass provides setViewModel and keeps
 * the views in step with the model.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soltezo.app.ui.discover.story.presentation.DiscoverStoryViewModel;

public abstract class FragmentDiscoverStoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorSubtext;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RecyclerView rvPageItems;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Null until a view model is set; getViewModel returns its current value.
   */
  public DiscoverStoryViewModel mViewModel;

  public FragmentDiscoverStoryBinding(Object _bindingComponent, View _root,
      TextView errorSubtext, TextView errorText, ImageButton ibBack,
      RecyclerView rvPageItems, SwipeRefreshLayout swipeRefreshLayout) {
    // Two observable slots are reserved for the LiveData fields the subclass registers.
    super(_bindingComponent, _root, 2);
    this.errorSubtext = errorSubtext;
    this.errorText = errorText;
    this.ibBack = ibBack;
    this.rvPageItems = rvPageItems;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(DiscoverStoryViewModel viewModel);
  public DiscoverStoryViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static FragmentDiscoverStoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverStoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // With a non-null root, layout params come from it even when attachToRoot is false.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_discover_story, root, attachToRoot);
  }

  public static FragmentDiscoverStoryBinding bind(@NonNull View view) {
    // Reuses or creates the binding for an existing view inflated from this layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
