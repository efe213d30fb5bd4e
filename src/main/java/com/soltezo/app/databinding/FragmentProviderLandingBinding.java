/*
 * Holds references to the provider landing screen's two option texts, skip text and three logo
 * images, plus the view model the subclass binds. The base class reserves three observed-field
 * slots for the values the subclass watches. Callers inflate or bind the layout through the static
 * methods and then call setViewModel. getViewModel returns the field, which is null until
 * something assigns it.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.emailConnection.ProviderLandingViewModel;

public abstract class FragmentProviderLandingBinding extends ViewDataBinding {
  @NonNull
    public final TextView chooseDifferentProviderOption;

    @NonNull
    public final TextView continueWithProvider;

    @NonNull
    public final ImageView providerButtonLogo;

    @NonNull
    public final ImageView providerLandingPlusSign;

    @NonNull
    public final ImageView providerLandingProviderLogo;

    @NonNull
    public final TextView skipCTA;

    public ProviderLandingViewModel mViewModel;

  public FragmentProviderLandingBinding(Object _bindingComponent, View _root,
      TextView chooseDifferentProviderOption, TextView continueWithProvider,
      ImageView providerButtonLogo, ImageView providerLandingPlusSign,
      ImageView providerLandingProviderLogo, TextView skipCTA) {
    // Reserves three observed-field slots for observable values the concrete subclass watches.
    super(_bindingComponent, _root, 3);
    this.chooseDifferentProviderOption = chooseDifferentProviderOption;
    this.continueWithProvider = continueWithProvider;
    this.providerButtonLogo = providerButtonLogo;
    this.providerLandingPlusSign = providerLandingPlusSign;
    this.providerLandingProviderLogo = providerLandingProviderLogo;
    this.skipCTA = skipCTA;
  }

  public abstract void setViewModel(ProviderLandingViewModel viewModel);


  public ProviderLandingViewModel getViewModel() {

      return mViewModel;

  }

  @NonNull
  public static FragmentProviderLandingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied until the view is added to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProviderLandingBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate picks the binding class from the layout id and uses the default
    // component.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_provider_landing, root, attachToRoot);
  }

  public static FragmentProviderLandingBinding bind(@NonNull View view) {
    // Returns the binding for a view inflated from this layout; a view from another layout fails
    // the cast.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
