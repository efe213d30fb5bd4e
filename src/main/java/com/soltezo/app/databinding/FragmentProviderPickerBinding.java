/*
 * Declares the public side of the provider-picker screen binding: fields for seven option cards, a
 * back button and two text views, plus a ProviderPickerViewModel slot that the concrete subclass
 * fills through setViewModel. The static inflate and bind methods pass the layout to
 * DataBindingUtil, which returns the concrete binding for it. A caller inflates or binds first and
 * then sets a view model, because the click handlers look up that slot each time a view is tapped.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.emailConnection.ProviderPickerViewModel;

public abstract class FragmentProviderPickerBinding extends ViewDataBinding {

  public final static int clinitFlag = 0;

  @NonNull
  public final CardView aolProviderOption;

  @NonNull
  public final CardView exchangeProviderOption;

  @NonNull
  public final CardView googleProviderOption;

  @NonNull
  public final CardView hotmailProviderOption;

  @NonNull
  public final CardView manualProviderOption;

  @NonNull
  public final CardView outlookProviderOption;

  @NonNull
  public final ImageView providerPickerBackButton;

  @NonNull
  public final TextView providerPickerDescriptionEmail;

  @NonNull
  public final TextView providerPickerSkip;

  @NonNull
  public final CardView yahooProviderOption;

  /**
   * Stays null until setViewModel runs, and any tap that arrives while it is null is ignored. The
   * subclass reads it at click time instead of copying it into views.
   */
  public ProviderPickerViewModel mViewModel;

  public FragmentProviderPickerBinding(Object _bindingComponent,
      View _root, CardView aolProviderOption, CardView exchangeProviderOption,
      CardView googleProviderOption, CardView hotmailProviderOption,
      CardView manualProviderOption, CardView outlookProviderOption, ImageView providerPickerBackButton,
      TextView providerPickerDescriptionEmail, TextView providerPickerSkip,
      CardView yahooProviderOption) {
    // The 0 tells ViewDataBinding how many observable slots to reserve. This screen binds only
    // click listeners and observes no LiveData.
    super(_bindingComponent, _root, 0);
    this.aolProviderOption = aolProviderOption;
    this.exchangeProviderOption = exchangeProviderOption;
    this.googleProviderOption = googleProviderOption;
    this.hotmailProviderOption = hotmailProviderOption;
    this.manualProviderOption = manualProviderOption;
    this.outlookProviderOption = outlookProviderOption;
    this.providerPickerBackButton = providerPickerBackButton;
    this.providerPickerDescriptionEmail = providerPickerDescriptionEmail;
    this.providerPickerSkip = providerPickerSkip;
    this.yahooProviderOption = yahooProviderOption;
  }

  public abstract void setViewModel(ProviderPickerViewModel viewModel);

  public ProviderPickerViewModel getViewModel() {
      return mViewModel;
  }

  @NonNull
  public static FragmentProviderPickerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With a null root and false, the layout is inflated without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProviderPickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil selects the concrete binding class for this layout resource. attachToRoot
    // true adds the view to root, so root must then be non-null.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_provider_picker, root, attachToRoot);
  }

  public static FragmentProviderPickerBinding bind(@NonNull View view) {
    // Use this for a view that has already been inflated from this layout. The binding comes back
    // through DataBindingUtil rather than a fresh lookup here.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
