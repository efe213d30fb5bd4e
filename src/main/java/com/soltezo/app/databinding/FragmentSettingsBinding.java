/*
 * Abstract binding for the settings layout. It holds final references to 19 views passed in by a
 * subclass constructor and two bindable variables: a nullable Boolean for the location badge and a
 * SettingsViewModel. The setters are abstract, so the subclass decides how a new value marks its
 * dirty bits and schedules a rebind. The getters only return the stored fields. Static helpers
 * inflate fragment_settings or bind a view that is already inflated through DataBindingUtil.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.soltezo.app.ui.profile.settings.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout animationParent;
    @NonNull
    public final TextView appVersion;
    @NonNull
    public final ImageView automationIcon;
    @NonNull
    public final TextView automationMenuEntry;
    @NonNull
    public final ImageView connectedAccountsBadge;
    @NonNull
    public final TextView connectedAccountsMenuEntry;
    @NonNull
    public final TextView devMenuEntry;
    @NonNull
    public final TextView developerIcon;
    @NonNull
    public final ImageView locationBadge;
    @NonNull
    public final TextView locationMenuEntry;
    @NonNull
    public final TextView notificationsMenuEntry;
    @NonNull
    public final TextView privacyPolicy;
    @NonNull
    public final ShapeableImageView profileIcon;
    @NonNull
    public final ConstraintLayout profileMenuEntry;
    @NonNull
    public final TextView profileName;
    @NonNull
    public final TextView profileUsername;
    @NonNull
    public final TextView signoutButton;
    @NonNull
    public final TextView supportMenuEntry;
    @NonNull
    public final TextView termsOfService;

    /**
     * A boxed Boolean, so it can be null as well as true or false; the subclass decides how null
     * is shown.
     */
    @Bindable
    protected Boolean mShowLocationBadge;

    /**
     * Read by the subclass during binding; it stays null until setViewModel is called.
     */
    @Bindable
    protected SettingsViewModel mViewModel;

    public FragmentSettingsBinding(Object _bindingComponent, View _root,
            ConstraintLayout animationParent, TextView appVersion,
            ImageView automationIcon, TextView automationMenuEntry,
            ImageView connectedAccountsBadge, TextView connectedAccountsMenuEntry,
            TextView devMenuEntry, TextView developerIcon,
            ImageView locationBadge, TextView locationMenuEntry,
            TextView notificationsMenuEntry, TextView privacyPolicy,
            ShapeableImageView profileIcon, ConstraintLayout profileMenuEntry,
            TextView profileName, TextView profileUsername,
            TextView signoutButton, TextView supportMenuEntry, TextView termsOfService) {
        // Reserves three observed local fields; the subclass registers and tracks them in
        // onFieldChange.
        super(_bindingComponent, _root, 3
            );
        this.animationParent = animationParent;
        this.appVersion = appVersion;
        this.automationIcon = automationIcon;
        this.automationMenuEntry = automationMenuEntry;
        this.connectedAccountsBadge = connectedAccountsBadge;
        this.connectedAccountsMenuEntry = connectedAccountsMenuEntry;
        this.devMenuEntry = devMenuEntry;
        this.developerIcon = developerIcon;
        this.locationBadge = locationBadge;
        this.locationMenuEntry = locationMenuEntry;
        this.notificationsMenuEntry = notificationsMenuEntry;
        this.privacyPolicy = privacyPolicy;
        this.profileIcon = profileIcon;
        this.profileMenuEntry = profileMenuEntry;
        this.profileName = profileName;
        this.profileUsername = profileUsername;
        this.signoutButton = signoutButton;
        this.supportMenuEntry = supportMenuEntry;
        this.termsOfService = termsOfService;
    }
    /**
     * Implemented by the subclass so that setting the value also marks it dirty and requests a
     * rebind.
     */
    public abstract void setShowLocationBadge(@Nullable Boolean ShowLocationBadge);
    /**
     * Returns the stored value without triggering any binding.
     */
    public Boolean getShowLocationBadge() { return mShowLocationBadge; }

    /**
     * Implemented by the subclass, which stores the model and schedules the views to refresh from
     * it.
     */
    public abstract void setViewModel(@Nullable SettingsViewModel ViewModel);
    public SettingsViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil picks the concrete binding class for fragment_settings and returns it typed
    // as this abstract class.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_settings, root, attachToRoot);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from fragment_settings.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
