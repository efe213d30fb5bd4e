/*
 * Exposes the walkthrough screen's views: two direction texts, a continue button and a WebView. It
 * also holds a ProviderWalkthroughViewModel slot that the concrete subclass fills in setViewModel.
 * inflate and bind pass the layout to DataBindingUtil, which returns the concrete binding that
 * keeps these views in step with the view model.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.ui.emailConnection.ProviderWalkthroughViewModel;

public abstract class FragmentProviderWalkthroughBinding extends ViewDataBinding {

  public final static int clinitFlag = 0;

  @NonNull
  public final TextView providerWalkthroughClickableDirections;

  @NonNull
  public final MaterialButton providerWalkthroughContinueButton;

  @NonNull
  public final TextView providerWalkthroughDirections;

  @NonNull
  public final WebView providerWalkthroughWebView;

  /**
   * Stays null until setViewModel runs. The subclass reads it when it binds LiveData values and
   * again when it handles clicks.
   */
  public ProviderWalkthroughViewModel mViewModel;

  public FragmentProviderWalkthroughBinding(Object _bindingComponent,
      View _root, TextView providerWalkthroughClickableDirections,
      MaterialButton providerWalkthroughContinueButton, TextView providerWalkthroughDirections,
      WebView providerWalkthroughWebView) {
    // 4 reserves one observer slot for each LiveData the subclass binds: directions text,
    // continue-button visibility, clickable directions text and continue-button text.
    super(_bindingComponent, _root, 4);
    this.providerWalkthroughClickableDirections = providerWalkthroughClickableDirections;
    this.providerWalkthroughContinueButton = providerWalkthroughContinueButton;
    this.providerWalkthroughDirections = providerWalkthroughDirections;
    this.providerWalkthroughWebView = providerWalkthroughWebView;
  }

  public abstract void setViewModel(ProviderWalkthroughViewModel viewModel);

  public ProviderWalkthroughViewModel getViewModel() {
      return mViewModel;
  }

  @NonNull
  public static FragmentProviderWalkthroughBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With a null root and false, the layout is inflated without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProviderWalkthroughBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root, so root must be non-null in that case.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_provider_walkthrough, root, attachToRoot);
  }

  public static FragmentProviderWalkthroughBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
