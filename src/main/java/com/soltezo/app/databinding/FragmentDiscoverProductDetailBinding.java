/*
 * Declares the product detail screen's binding: a back button, a page item list and a
 * swipe-to-refresh container, plus one bound DiscoverProductDetailViewModel variable. The concrete
 * subclass implements setViewModel, stores the value in mViewModel and wires the buttons and
 * refresh state to it. Callers get an instance from an inflate method or by binding an already
 * inflated root.
 */
package com.soltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soltezo.app.R;
import com.soltezo.app.ui.discover.DiscoverProductDetailViewModel;

public abstract class FragmentDiscoverProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RecyclerView rvPageItems;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The view model last given to setViewModel; it stays null until one is set.
   */
  public DiscoverProductDetailViewModel mViewModel;

  public FragmentDiscoverProductDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton ibBack, RecyclerView rvPageItems,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.rvPageItems = rvPageItems;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Implementations store the view model, mark it dirty and request a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable DiscoverProductDetailViewModel viewModel);
  public DiscoverProductDetailViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static FragmentDiscoverProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the product detail layout and returns the library-created binding, using the
    // default component.
    return ViewDataBinding.<FragmentDiscoverProductDetailBinding>inflateInternal(inflater, R.layout.fragment_discover_product_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDiscoverProductDetailBinding bind(@NonNull View view) {
    // The view must be the root of the product detail layout; the result is cast to this type.
    return (FragmentDiscoverProductDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_discover_product_detail);
  }

  @NonNull
  public static FragmentDiscoverProductDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent and without attaching to one.
    return inflate(inflater, null, false);
  }
}
