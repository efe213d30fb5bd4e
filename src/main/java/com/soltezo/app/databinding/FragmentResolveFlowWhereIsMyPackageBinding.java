/*
 * Binds the where-is-my-package fragment layout to a WhereIsMyPackageViewModel and exposes its
 * eight views as final fields that are fixed at construction. Callers get an instance through
 * inflate or bind. A concrete subclass supplies setViewModel, and getViewModel only reads
 * mViewModel.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.soltezo.app.ui.resolve.whereIsMyPackage.WhereIsMyPackageViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentResolveFlowWhereIsMyPackageBinding extends ViewDataBinding {

  /**
   * Public and non-final so that the concrete subclass can assign it from setViewModel; it stays
   * null until that happens.
   */
  public WhereIsMyPackageViewModel mViewModel;

  @NonNull
  public final ImageView lanternImage;

  @NonNull
  public final ShapeableImageView mapImageView;

  @NonNull
  public final ImageView mapPin;

  @NonNull
  public final ShapeableImageView merchantLogo;

  @NonNull
  public final TextView shippingETA;

  /**
   * A Compose host view, so this field puts Compose content inside an otherwise view-based layout.
   */
  @NonNull
  public final ComposeView shippingProgress;

  @NonNull
  public final TextView shippingStatus;

  @NonNull
  public final TextView wismoText;

  public FragmentResolveFlowWhereIsMyPackageBinding(Object _bindingComponent, View _root,
      ImageView lanternImage, ShapeableImageView mapImageView,
      ImageView mapPin, ShapeableImageView merchantLogo, TextView shippingETA,
      ComposeView shippingProgress, TextView shippingStatus, TextView wismoText) {
    // The third argument tells ViewDataBinding how many observable local fields need listener
    // slots, here 9.
    super(_bindingComponent, _root, 9);
    this.lanternImage = lanternImage;
    this.mapImageView = mapImageView;
    this.mapPin = mapPin;
    this.merchantLogo = merchantLogo;
    this.shippingETA = shippingETA;
    this.shippingProgress = shippingProgress;
    this.shippingStatus = shippingStatus;
    this.wismoText = wismoText;
  }

  public abstract void setViewModel(WhereIsMyPackageViewModel viewModel);
  public WhereIsMyPackageViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static FragmentResolveFlowWhereIsMyPackageBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates the layout resource with the default binding component and casts the result to this
    // type, so the layout must declare data binding for this class.
    return ViewDataBinding.<FragmentResolveFlowWhereIsMyPackageBinding>inflateInternal(inflater, com.soltezo.app.R.layout.fragment_resolve_flow_where_is_my_package, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentResolveFlowWhereIsMyPackageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Shorthand that yields a detached view, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static FragmentResolveFlowWhereIsMyPackageBinding bind(@NonNull View view) {
    // Returns the binding already tagged on the view if there is one; otherwise it creates one.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
