/*
 * Keeps the views of the variable onboarding screen and its bindable view model together, and
 * offers static entry points that inflate the fragment_variable_onboarding_v3 layout or bind an
 * already inflated view through DataBindingUtil. The concrete subclass supplies setViewModel and
 * the rebinding work, so callers obtain an instance from inflate or bind and then hand it a view
 * model.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.ui.variableOnboarding.VariableOnboardingV3Menu;
import com.soltezo.app.ui.variableOnboarding.VariableOnboardingV3ViewModel;
import com.soltezo.app.ui.views.Tooltip;

public abstract class FragmentVariableOnboardingV3Binding extends ViewDataBinding {

    @NonNull
    public final MaterialButton closeVariableOnboardingButton;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final VariableOnboardingV3Menu onboardingMenu;

    @NonNull
    public final Tooltip tooltip;

    @Bindable
    public VariableOnboardingV3ViewModel mViewModel;

    public FragmentVariableOnboardingV3Binding(Object _bindingComponent,
        View _root, MaterialButton closeVariableOnboardingButton,
        ConstraintLayout layout, ProgressBar loading, VariableOnboardingV3Menu onboardingMenu,
        Tooltip tooltip) {
        // The count 1 reserves one observed local field slot, which the subclass fills with the
        // view model's loading flow.
        super(_bindingComponent, _root, 1);
        this.closeVariableOnboardingButton = closeVariableOnboardingButton;
        this.layout = layout;
        this.loading = loading;
        this.onboardingMenu = onboardingMenu;
        this.tooltip = tooltip;
    }

    /**
     * The subclass stores the model, marks it dirty and schedules a rebind; null is accepted.
     */
    public abstract void setViewModel(
        @Nullable VariableOnboardingV3ViewModel viewModel);

  @NonNull
  public static FragmentVariableOnboardingV3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVariableOnboardingV3Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil returns the binding class registered for this layout; root only supplies
    // layout params unless attachToRoot is true.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_variable_onboarding_v3, root, attachToRoot);
  }

  public static FragmentVariableOnboardingV3Binding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
