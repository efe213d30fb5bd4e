/*
 * Abstract data-binding holder for fragment_onboarding_route_bot, with two TextViews and a
 * MaterialButton and no view model variable or setter. The static methods inflate or bind the
 * layout through DataBindingUtil.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentOnboardingRouteBotBinding extends ViewDataBinding {
    @NonNull
    public final TextView continueWithGoogle;
    @NonNull
    public final TextView dontUseGmailTv;
    @NonNull
    public final MaterialButton privacyInfoBtn;

    /**
     * The root comes first and the binding component last, so callers must follow this order
     * rather than the component-first order.
     */
    public FragmentOnboardingRouteBotBinding(View _root, TextView continueWithGoogle,
            TextView dontUseGmailTv, MaterialButton privacyInfoBtn, Object _bindingComponent) {
        // Zero observable local fields, consistent with the layout having no variables.
        super(_bindingComponent, _root, 0);
        this.continueWithGoogle = continueWithGoogle;
        this.dontUseGmailTv = dontUseGmailTv;
        this.privacyInfoBtn = privacyInfoBtn;
    }

  @NonNull
  public static FragmentOnboardingRouteBotBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingRouteBotBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Result type is inferred from the declared return type, so the layout must map to this class.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_onboarding_route_bot, root, attachToRoot);
  }

  public static FragmentOnboardingRouteBotBinding bind(@NonNull View view) {
    // Wraps already inflated views of this layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
