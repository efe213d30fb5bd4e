/*
 * Plain view binding for the shop web screen: it gives typed access to the web view, its
 * navigation and action icons and the loading bar. No data binding or view model is involved.
 * inflate loads fragment_discover_shop_web_fragment and hands the root to bind, which finds each
 * child by id and passes them all to the constructor. getRoot returns the same root for the caller
 * to attach or return.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Instances are only ever built by bind, so every field points into one inflated view tree.
 */
public final class FragmentDiscoverShopWebFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ImageView options;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final ImageView share;

  @NonNull
  public final WebView webView;

  /**
   * Stores the references as given; it performs no lookup or check.
   */
  public FragmentDiscoverShopWebFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView close, @NonNull ImageView forward,
      @NonNull ProgressBar loadingIndicator, @NonNull ImageView options,
      @NonNull ImageView refresh, @NonNull ImageView share, @NonNull WebView webView) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.forward = forward;
    this.loadingIndicator = loadingIndicator;
    this.options = options;
    this.refresh = refresh;
    this.share = share;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root is the ConstraintLayout passed to bind, returned as the view the fragment shows.
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverShopWebFragmentBinding bind(@NonNull View rootView) {
    // The root must itself be a ConstraintLayout or the cast fails. Each child comes from
    // findViewById on that root.
    return new FragmentDiscoverShopWebFragmentBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.back), rootView.findViewById(com.soltezo.app.R.id.close), rootView.findViewById(com.soltezo.app.R.id.forward), rootView.findViewById(com.soltezo.app.R.id.loadingIndicator), rootView.findViewById(com.soltezo.app.R.id.options), rootView.findViewById(com.soltezo.app.R.id.refresh), rootView.findViewById(com.soltezo.app.R.id.share), rootView.findViewById(com.soltezo.app.R.id.webView));
  }

  @NonNull
  public static FragmentDiscoverShopWebFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverShopWebFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive layout params from it
    // without adding the view yet.
    View root = inflater.inflate(com.soltezo.app.R.layout.fragment_discover_shop_web_fragment, parent, false);
    // Attaching happens here instead, so attachToParent true requires a non-null parent.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
