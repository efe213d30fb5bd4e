/*
 * Binds the settings screen layout to a SettingsViewModel and a showLocationBadge flag, and routes
 * taps on its menu entries back into that view model. Setters and LiveData change callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and
 * rewrites only the views whose inputs changed. Each clickable view gets a callback object
 * carrying a source id, and _internalCallbackOnClick switches on that id to log analytics, post a
 * navigation or web-navigation event, or end the session. With no view model set, bound texts are
 * null, the automation entry is hidden and taps do nothing.
 */
package com.soltezo.app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.navigation.ActionOnlyNavDirections;

import com.google.android.material.imageview.ShapeableImageView;
import com.soltezo.app.R;
import com.soltezo.app.analytics.events.ScreenViewed;
import com.soltezo.app.analytics.events.TappedAction;
import com.soltezo.app.analytics.events.TrackEvent;
import com.soltezo.app.api.featureFlag.FeatureFlagType;
import com.soltezo.app.core.model.Event;
import com.soltezo.app.generated.callback.OnClickListener;
import com.soltezo.app.ui.extensions.BindingAdaptersKt;
import com.soltezo.app.ui.profile.settings.SettingsViewModel;

import kotlin.Triple;

/**
 * Keeps the two inputs and the view references from FragmentSettingsBinding, plus the dirty-bit
 * state shared by the setters, the field-change callbacks and executeBindings.
 */
public final class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements OnClickListener.Listener {

    /**
     * Maps the ids of views that have no binding expressions to slots 18 to 28 of the bindings
     * array, so mapBindings can find them by id rather than by tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileScrollView, 18);
        sViewsWithIds.put(R.id.animationParent, 19);
        sViewsWithIds.put(R.id.profileIcon, 20);
        sViewsWithIds.put(R.id.devMenuOptions, 21);
        sViewsWithIds.put(R.id.connectedAccountsIcon, 22);
        sViewsWithIds.put(R.id.notificationsIcon, 23);
        sViewsWithIds.put(R.id.locationIcon, 24);
        sViewsWithIds.put(R.id.supportIcon, 25);
        sViewsWithIds.put(R.id.developerIcon, 26);
        sViewsWithIds.put(R.id.bottomInfo, 27);
        sViewsWithIds.put(R.id.andTextView, 28);
    }
    // views
    @androidx.annotation.NonNull
    public final android.view.View mboundView8;
    // dirty flag
    public long mDirtyFlags = -1L;

    public FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the view tree under root into a 29-slot array: slot 0 is the root
        // FrameLayout, slots 1 to 17 are views with expressions, and slots 18 to 28 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }

    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast and passed in the exact order of the base class constructor's
        // parameters, so reordering either side hands a view to the wrong field or fails the cast.
        super(bindingComponent, root
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (android.widget.TextView) bindings[17]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[26]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[15]
                , (ShapeableImageView) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[16]
        );
        // Clears the tags that mapBindings used to locate each bound view, so those tags are not
        // left on the views.
        this.appVersion.setTag(null);
        this.automationIcon.setTag(null);
        this.automationMenuEntry.setTag(null);
        this.connectedAccountsBadge.setTag(null);
        this.connectedAccountsMenuEntry.setTag(null);
        this.devMenuEntry.setTag(null);
        this.locationBadge.setTag(null);
        this.locationMenuEntry.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // Kept as a field only here because its visibility follows the automation flag together
        // with the automation icon and entry.
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.notificationsMenuEntry.setTag(null);
        this.privacyPolicy.setTag(null);
        this.profileMenuEntry.setTag(null);
        this.profileName.setTag(null);
        this.profileUsername.setTag(null);
        this.signoutButton.setTag(null);
        this.supportMenuEntry.setTag(null);
        this.termsOfService.setTag(null);
        // Registers this binding on the root view so a later bind call on the same view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback27 = new com.soltezo.app.generated.callback.OnClickListener(this, 10);
        mCallback23 = new com.soltezo.app.generated.callback.OnClickListener(this, 6);
        mCallback19 = new com.soltezo.app.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.soltezo.app.generated.callback.OnClickListener(this, 7);
        mCallback25 = new com.soltezo.app.generated.callback.OnClickListener(this, 8);
        mCallback21 = new com.soltezo.app.generated.callback.OnClickListener(this, 4);
        mCallback20 = new com.soltezo.app.generated.callback.OnClickListener(this, 3);
        mCallback26 = new com.soltezo.app.generated.callback.OnClickListener(this, 9);
        mCallback22 = new com.soltezo.app.generated.callback.OnClickListener(this, 5);
        mCallback18 = new com.soltezo.app.generated.callback.OnClickListener(this, 1);
        // Runs after the callbacks exist, because the first executeBindings attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Dirty bits are 0x1 formattedUsername, 0x2 showConnectedAccountsBadge, 0x4
            // userFullName, 0x8 showLocationBadge and 0x10 viewModel. 0x20 appears in every mask
            // that executeBindings tests, so it forces a full rebind, and assigning it drops the
            // field's starting value of -1.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, that is from a setter or LiveData change until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setShowLocationBadge(@androidx.annotation.Nullable java.lang.Boolean ShowLocationBadge) {
        this.mShowLocationBadge = ShowLocationBadge;
        synchronized (this) {
            // Only the location badge and padding block (mask 0x28) reacts to this bit, so
            // changing the flag leaves the view model reads alone.
            mDirtyFlags |= 0x8L;
        }
        // Tells any observers of this binding that the property with this id changed.
        notifyPropertyChanged(81);
        // Schedules executeBindings instead of binding now, so several setters called in a row
        // share one pass.
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable com.soltezo.app.ui.profile.settings.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Sets the bit read by the masks 0x30, 0x31, 0x32 and 0x34, so a new view model
            // re-reads the app version and the automation flag and moves all three LiveData
            // registrations to its own LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object fieldId, int object) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings:
        // slot 0 is formattedUsername, 1 is showConnectedAccountsBadge and 2 is userFullName. Any
        // other slot returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFormattedUsername((androidx.lifecycle.LiveData<java.lang.String>) fieldId, object);
            case 1:
                return onChangeViewModelShowConnectedAccountsBadge((androidx.lifecycle.LiveData<java.lang.Boolean>) fieldId, object);
            case 2:
                return onChangeViewModelUserFullName((androidx.lifecycle.LiveData<java.lang.String>) fieldId, object);
        }
        return false;
    }

    private boolean onChangeViewModelFormattedUsername(androidx.lifecycle.LiveData<java.lang.String> ViewModelFormattedUsername, int fieldId) {
        // Only an int argument of 0 marks the username bit and reports a change. Any other value
        // returns false and leaves the flags as they are.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowConnectedAccountsBadge(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowConnectedAccountsBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserFullName(androidx.lifecycle.LiveData<java.lang.String> ViewModelUserFullName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during binding
        // sets a fresh bit and asks for another pass, instead of being wiped out when this pass
        // ends.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both inputs are read into locals once, so a setter running on another thread cannot mix
        // old and new values within one pass.
        java.lang.Boolean showLocationBadge = mShowLocationBadge;
        com.soltezo.app.ui.profile.settings.SettingsViewModel viewModel = mViewModel;
        // end padding of locationMenuEntry
        float locationMenuEntryPaddingEnd = 0f;
        // end padding of connectedAccountsMenuEntry
        float connectedAccountsMenuEntryPaddingEnd = 0f;
        // read showLocationBadge ? 0 : 8
        int showLocationBadgeViewGONE0008 = 0;
        // Example: setShowLocationBadge(true) sets 0x8, and 0x8 & 0x28 is nonzero, so this block
        // runs. A null flag unboxes to false, which gives a hidden badge and the no-badge padding.
        if ((dirtyFlags & 0x28L) != 0) {
            // read showLocationBadge
            boolean showLocationBadgeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showLocationBadge);

            if (showLocationBadgeBoolean) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x200L;
            } else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x100L;
            }

            // Uses locationMenuEntry's Resources for its own dimension. connectedAccountsMenuEntry
            // reads through its own Resources.
            Resources locationMenuEntryResources = locationMenuEntry.getResources();
            // The end padding of both the location entry and the connected accounts entry depends
            // on showLocationBadge. The connected accounts badge only changes that badge's
            // visibility.
            if (showLocationBadgeBoolean) {
                // read locationMenuEntry.getResources().getDimension(R.dimen.settings_padding_badge)
                locationMenuEntryPaddingEnd = locationMenuEntryResources.getDimension(R.dimen.settings_padding_badge);
                // read connectedAccountsMenuEntry.getResources().getDimension(R.dimen.settings_padding_badge)
                connectedAccountsMenuEntryPaddingEnd = connectedAccountsMenuEntry.getResources().getDimension(R.dimen.settings_padding_badge);
                showLocationBadgeViewGONE0008 = 0;
            } else {
                // read locationMenuEntry.getResources().getDimension(R.dimen.settings_padding_no_badge)
                locationMenuEntryPaddingEnd = locationMenuEntryResources.getDimension(R.dimen.settings_padding_no_badge);
                // read connectedAccountsMenuEntry.getResources().getDimension(R.dimen.settings_padding_no_badge)
                connectedAccountsMenuEntryPaddingEnd = connectedAccountsMenuEntry.getResources().getDimension(R.dimen.settings_padding_no_badge);
                showLocationBadgeViewGONE0008 = 8;
            }
        }
        java.lang.String viewModelAppVersion = null;
        java.lang.String viewModelFormattedUsernameGetValue = null;
        java.lang.String viewModelUserFullNameGetValue = null;
        // visibility of the automation entry
        int automationVisibility = 0;
        // read viewModel.showConnectedAccountsBadge ? 0 : 8
        int connectedAccountsBadgeVisibility = 0;
        // 0x37 combines every bit that feeds a view model value, so a pass started only by
        // showLocationBadge (0x8) skips all the view model reads.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                // automation is shown unless the order grouping experiment is disabled
                boolean automationEnabled = false;
                // A null view model leaves appVersion null and automationEnabled false, which sets
                // the automation icon, entry and mboundView8 to GONE.
                if (viewModel != null) {
                    // read viewModel.appVersion
                    viewModelAppVersion = viewModel.getAppVersion();
                    // The flag is read only when the view model is set or everything is
                    // invalidated. Nothing here observes the flag, so a later change shows only
                    // after one of those.
                    automationEnabled = !viewModel.featureFlagManager.get(FeatureFlagType.ExperimentOrderGroupingTracker).isDisabled();
                }
                if (automationEnabled) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
                automationVisibility = automationEnabled ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.formattedUsername
                androidx.lifecycle.LiveData viewModelFormattedUsername = null;
                if (viewModel != null) {
                    viewModelFormattedUsername = viewModel.getFormattedUsername();
                }
                // Points observer slot 0 at the current LiveData, so a later value change reaches
                // onFieldChange case 0 and sets bit 0x1.
                updateLiveDataRegistration(0, viewModelFormattedUsername);
                if (viewModelFormattedUsername != null) {
                    // read viewModel.formattedUsername.getValue()
                    viewModelFormattedUsernameGetValue = (java.lang.String) viewModelFormattedUsername.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.showConnectedAccountsBadge
                androidx.lifecycle.LiveData viewModelShowConnectedAccountsBadge = null;
                if (viewModel != null) {
                    viewModelShowConnectedAccountsBadge = viewModel.getShowConnectedAccountsBadge();
                }
                // Slot 1 ties this LiveData to onFieldChange case 1 and bit 0x2.
                updateLiveDataRegistration(1, viewModelShowConnectedAccountsBadge);
                // A null LiveData or a null value unboxes to false, so the connected accounts
                // badge is GONE until the LiveData emits true.
                boolean viewModelShowConnectedAccountsBadgeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowConnectedAccountsBadge != null
                        ? (java.lang.Boolean) viewModelShowConnectedAccountsBadge.getValue() : null);
                if (viewModelShowConnectedAccountsBadgeBoolean) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
                connectedAccountsBadgeVisibility = viewModelShowConnectedAccountsBadgeBoolean ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.userFullName
                androidx.lifecycle.LiveData viewModelUserFullName = null;
                if (viewModel != null) {
                    viewModelUserFullName = viewModel.getUserFullName();
                }
                // Slot 2 ties this LiveData to onFieldChange case 2 and bit 0x4.
                updateLiveDataRegistration(2, viewModelUserFullName);
                if (viewModelUserFullName != null) {
                    // read viewModel.userFullName.getValue()
                    viewModelUserFullNameGetValue = (java.lang.String) viewModelUserFullName.getValue();
                }
            }
        }
        // The app version text and the three automation views change together whenever the view
        // model is set or everything is invalidated.
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appVersion, viewModelAppVersion);
            this.automationIcon.setVisibility(automationVisibility);
            this.automationMenuEntry.setVisibility(automationVisibility);
            this.mboundView8.setVisibility(automationVisibility);
        }
        // These writes depend on neither input, so they run only on a full invalidation, which the
        // constructor triggers once.
        if ((dirtyFlags & 0x20L) != 0) {
            this.automationMenuEntry.setOnClickListener(mCallback21);
            this.connectedAccountsMenuEntry.setOnClickListener(mCallback19);
            this.devMenuEntry.setOnClickListener(mCallback24);
            this.locationMenuEntry.setOnClickListener(mCallback22);
            this.notificationsMenuEntry.setOnClickListener(mCallback20);
            this.privacyPolicy.setOnClickListener(mCallback26);
            android.widget.TextView viewPrivacyPolicyPrivacyPolicy = this.privacyPolicy;
            // Shows the privacy policy string from resources underlined. The same resource string
            // fills both arguments.
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setUnderlinedText(this.privacyPolicy, viewPrivacyPolicyPrivacyPolicy.getResources().getString(R.string.privacyPolicy), viewPrivacyPolicyPrivacyPolicy.getResources().getString(R.string.privacyPolicy));
            this.profileMenuEntry.setOnClickListener(mCallback18);
            this.signoutButton.setOnClickListener(mCallback25);
            this.supportMenuEntry.setOnClickListener(mCallback23);
            this.termsOfService.setOnClickListener(mCallback27);
            android.widget.TextView viewTermsOfServiceTermsOfService = this.termsOfService;
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setUnderlinedText(this.termsOfService, viewTermsOfServiceTermsOfService.getResources().getString(R.string.termsOfService), viewTermsOfServiceTermsOfService.getResources().getString(R.string.termsOfService));
        }
        // The badge visibility written here was computed in the 0x32 block above, under the same
        // mask.
        if ((dirtyFlags & 0x32L) != 0) {
            this.connectedAccountsBadge.setVisibility(connectedAccountsBadgeVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The float dimension is cast to int, which truncates: for example, 12.75 pixels
            // becomes 12.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.connectedAccountsMenuEntry, (int) connectedAccountsMenuEntryPaddingEnd);
            this.locationBadge.setVisibility(showLocationBadgeViewGONE0008);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.locationMenuEntry, (int) locationMenuEntryPaddingEnd);
        }
        // A null name from a missing view model or an unset LiveData is passed to setText as null.
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileName, viewModelUserFullNameGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileUsername, viewModelFormattedUsernameGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Every case reads mViewModel into a local and acts only if it is non-null, so a tap
        // before setViewModel does nothing.
        switch(sourceId) {
            case 10: {
                // localize variables for thread safety
                // viewModel
                com.soltezo.app.ui.profile.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The tap is logged before the Event, which carries the terms page address,
                    // the title string resource and the screen-view event, is posted to
                    // _webNavigation.
                    TrackEvent.Tapped tapped = new TrackEvent.Tapped(TappedAction.TERMS_OF_SERVICE, null);
                    viewModel.eventManager.track(tapped);
                    viewModel._webNavigation.setValue(new Event<>(new Triple<>("https://app-vendor.example/terms-and-conditions",
                            R.string.termsOfService, ScreenViewed.TERMS_OF_SERVICE)));
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.soltezo.app.ui.profile.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Each plain menu entry posts an Event that wraps an action-only NavDirections
                    // to _navigation, and the view model's observer carries out the navigation.
                    viewModel._navigation.setValue(new Event<>(new ActionOnlyNavDirections(R.id.action_settingsFragment_to_personalFragment)));
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.soltezo.app.ui.profile.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel._navigation.setValue(new Event<>(new ActionOnlyNavDirections(R.id.action_settingsFragment_to_supportFragment)));
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.soltezo.app.ui.profile.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel._navigation.setValue(new Event<>(new ActionOnlyNavDirections(R.id.action_settingsFragment_to_developerFragment)));
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.soltezo.app.ui.profile.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The sign-out event is logged before destroySession(false) runs, so it is
                    // recorded while the session still exists.
                    viewModel.eventManager.track(TrackEvent.SignedOut.INSTANCE);
                    viewModel.sessionManager.destroySession(false);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.soltezo.app.ui.profile.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel._navigation.setValue(new Event<>(new ActionOnlyNavDirections(R.id.action_settingsFragment_to_automationFragment)));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.soltezo.app.ui.profile.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel._navigation.setValue(new Event<>(new ActionOnlyNavDirections(R.id.action_settingsFragment_to_notificationsHubFragment)));
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.soltezo.app.ui.profile.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Same order as the terms case: log the tap, then post the privacy page
                    // address, title and screen-view event.
                    TrackEvent.Tapped tapped = new TrackEvent.Tapped(TappedAction.PRIVACY_POLICY, null);
                    viewModel.eventManager.track(tapped);
                    viewModel._webNavigation.setValue(new Event<>(new Triple<>("https://app-vendor.example/privacy",
                            R.string.privacyPolicy, ScreenViewed.PRIVACY_POLICY)));
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.soltezo.app.ui.profile.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The location entry is the only navigation entry that also logs a tap, and it
                    // logs before navigating.
                    TrackEvent.Tapped tapped = new TrackEvent.Tapped(TappedAction.DISCOVER_LOCATION_TAPPED, null);
                    viewModel.eventManager.track(tapped);
                    viewModel._navigation.setValue(new Event<>(new ActionOnlyNavDirections(R.id.action_settingsFragment_to_locationSettingsFragment)));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.soltezo.app.ui.profile.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel._navigation.setValue(new Event<>(new ActionOnlyNavDirections(R.id.action_settingsFragment_to_connectedAccountsFragment)));
                }
                break;
            }
        }
    }
    // listener stub implementations
    public final com.soltezo.app.generated.callback.OnClickListener mCallback27;
    /**
     * Created once in the constructor and attached to their views in executeBindings on a full
     * invalidation.
     */
    public final com.soltezo.app.generated.callback.OnClickListener mCallback23;
    public final com.soltezo.app.generated.callback.OnClickListener mCallback19;
    public final com.soltezo.app.generated.callback.OnClickListener mCallback24;
    public final com.soltezo.app.generated.callback.OnClickListener mCallback25;
    public final com.soltezo.app.generated.callback.OnClickListener mCallback21;
    public final com.soltezo.app.generated.callback.OnClickListener mCallback20;
    public final com.soltezo.app.generated.callback.OnClickListener mCallback26;
    public final com.soltezo.app.generated.callback.OnClickListener mCallback22;
    public final com.soltezo.app.generated.callback.OnClickListener mCallback18;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every id and stores nothing, so both inputs can only be set through
        // setShowLocationBadge and setViewModel.
        return false;
    }
}
