/*
 * Holds the views of the discover page layout, among them a zoomable image container, and the
 * DiscoverPageViewModel they are bound to. The inflate methods hand the fragment_discover_page
 * resource to DataBindingUtil, which creates the implementing subclass and passes the looked-up
 * views into the constructor. bind wraps an existing view tree instead. The subclass supplies
 * setViewModel and keeps these views in step with the model.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soltezo.app.discover.views.ZoomImageContainer;
import com.soltezo.app.ui.discover.page.presentation.DiscoverPageViewModel;

public abstract class FragmentDiscoverPageBinding extends ViewDataBinding {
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

  @NonNull
  public final ZoomImageContainer zoomableImageContainer;

  /**
   * Null until a view model is set. The subclass reads it both when refreshing views and when
   * handling clicks.
   */
  public DiscoverPageViewModel mViewModel;

  public FragmentDiscoverPageBinding(Object _bindingComponent, View _root,
      TextView errorSubtext, TextView errorText, ImageButton ibBack,
      RecyclerView rvPageItems, SwipeRefreshLayout swipeRefreshLayout,
      ZoomImageContainer zoomableImageContainer) {
    // Two observable slots are reserved here; the subclass fills them with the showError and
    // isLoading LiveData.
    super(_bindingComponent, _root, 2);
    this.errorSubtext = errorSubtext;
    this.errorText = errorText;
    this.ibBack = ibBack;
    this.rvPageItems = rvPageItems;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.zoomableImageContainer = zoomableImageContainer;
  }

  public abstract void setViewModel(DiscoverPageViewModel viewModel);
  public DiscoverPageViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static FragmentDiscoverPageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Convenience overload: there is no parent, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The returned binding has already scheduled its first pass, so views update on the next frame
    // without an explicit call.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_discover_page, root, attachToRoot);
  }

  public static FragmentDiscoverPageBinding bind(@NonNull View view) {
    // Looks up or creates the binding for a view inflated from this layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
