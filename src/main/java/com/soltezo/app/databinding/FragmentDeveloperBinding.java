/*
 * Declares the typed view fields and the factory methods for the developer settings layout, on top
 * of ViewDataBinding. The constructor stores each widget handed to it by a concrete subclass,
 * which also implements setViewModel. getViewModel returns mViewModel, which this class never
 * writes. inflate and bind go through DataBindingUtil, which picks the concrete binding for
 * R.layout.fragment_developer, so callers get this abstract type back. The widgets are
 * SwitchMaterial toggles, one SwitchCompat, MaterialButtons, TextViews, one EditText and a
 * NestedScrollView.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.soltezo.app.ui.profile.dev.DeveloperVewModel;

public abstract class FragmentDeveloperBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial analyticsInspectorSwitch;

  @NonNull
  public final MaterialButton armorPiercerButton;

  /**
   * This is the only EditText field; all other text-bearing fields are plain TextViews or buttons.
   */
  @NonNull
  public final EditText armorPiercerEditText;

  @NonNull
  public final MaterialButton clearAmazonCookiesButton;

  @NonNull
  public final MaterialButton clearPostPurchaseProtectClaims;

  @NonNull
  public final MaterialButton clearPostPurchaseProtectData;

  @NonNull
  public final MaterialButton clearProtectPopupData;

  @NonNull
  public final MaterialButton crashMe;

  @NonNull
  public final MaterialButton deleteOrders;

  /**
   * This is the only container-typed field; every other field is a single widget.
   */
  @NonNull
  public final NestedScrollView developerScrollView;

  @NonNull
  public final MaterialButton disconnectFromAmazonButton;

  /**
   * This is one of four plain TextView fields, with isSubPaintedDoorCompleted, mockDataSourceEntry
   * and numSubPaintedDoorViews.
   */
  @NonNull
  public final TextView featureFlagsEntry;

  @NonNull
  public final MaterialButton getCustomerIdButton;

  @NonNull
  public final MaterialButton getUUIDButton;

  @NonNull
  public final TextView isSubPaintedDoorCompleted;

  @NonNull
  public final TextView mockDataSourceEntry;

  @NonNull
  public final MaterialButton navToSubscriptionPaintedDoor;

  @NonNull
  public final TextView numSubPaintedDoorViews;

  @NonNull
  public final MaterialButton overrideTrackingDrawerDate;

  @NonNull
  public final MaterialButton resetCarbonOffset;

  @NonNull
  public final MaterialButton resetCleanupPopupSeen;

  @NonNull
  public final MaterialButton resetLocation;

  @NonNull
  public final MaterialButton resetNumSubPaintedDoorViews;

  @NonNull
  public final MaterialButton resetOnboardingStatus;

  @NonNull
  public final MaterialButton resetPopovers;

  @NonNull
  public final MaterialButton resetSubPaintedDoorCompleted;

  @NonNull
  public final MaterialButton resetSubscriptionDeepLinkCounter;

  @NonNull
  public final MaterialButton resetSwipeEducationSeen;

  @NonNull
  public final MaterialButton setCleanupToastEnabled;

  @NonNull
  public final MaterialButton setLastSeenSubscriptionPaintedDoorDate;

  @NonNull
  public final SwitchMaterial showProviderPicker;

  @NonNull
  public final SwitchMaterial simulateEkeyToEmailCall;

  @NonNull
  public final SwitchMaterial simulateEmailVerification;

  /**
   * This toggle is a SwitchCompat while every other toggle is a SwitchMaterial, so code that casts
   * all toggles to SwitchMaterial must handle this one separately.
   */
  @NonNull
  public final SwitchCompat stagingModeSwitch;

  @NonNull
  public final MaterialButton testArmorPiercerButton;

  @NonNull
  public final SwitchMaterial toggleDACCHeckoutPage;

  @NonNull
  public final SwitchMaterial toggleDACEmptyPage;

  @NonNull
  public final SwitchMaterial toggleDACFull;

  @NonNull
  public final SwitchMaterial toggleWebViewDebuggable;

  @NonNull
  public final MaterialButton triggerMobileScraping;

  @NonNull
  public final MaterialButton triggerPierceAmazon;

  @NonNull
  public final SwitchMaterial useStripeBaseURL;

  /**
   * The field is public and not final. getViewModel returns whatever is stored here, and nothing
   * in this class assigns it.
   */
  public DeveloperVewModel mViewModel;

  /**
   * Parameters are positional and follow the alphabetical order of the field names. A subclass
   * that passes views in another order assigns them to the wrong fields, and neighbours of the
   * same type would not fail the type check.
   */
  public FragmentDeveloperBinding(Object _bindingComponent, View _root,
      SwitchMaterial analyticsInspectorSwitch, MaterialButton armorPiercerButton,
      EditText armorPiercerEditText, MaterialButton clearAmazonCookiesButton,
      MaterialButton clearPostPurchaseProtectClaims, MaterialButton clearPostPurchaseProtectData,
      MaterialButton clearProtectPopupData, MaterialButton crashMe, MaterialButton deleteOrders,
      NestedScrollView developerScrollView, MaterialButton disconnectFromAmazonButton,
      TextView featureFlagsEntry, MaterialButton getCustomerIdButton, MaterialButton getUUIDButton,
      TextView isSubPaintedDoorCompleted, TextView mockDataSourceEntry,
      MaterialButton navToSubscriptionPaintedDoor, TextView numSubPaintedDoorViews,
      MaterialButton overrideTrackingDrawerDate, MaterialButton resetCarbonOffset,
      MaterialButton resetCleanupPopupSeen, MaterialButton resetLocation,
      MaterialButton resetNumSubPaintedDoorViews, MaterialButton resetOnboardingStatus,
      MaterialButton resetPopovers, MaterialButton resetSubPaintedDoorCompleted,
      MaterialButton resetSubscriptionDeepLinkCounter, MaterialButton resetSwipeEducationSeen,
      MaterialButton setCleanupToastEnabled, MaterialButton setLastSeenSubscriptionPaintedDoorDate,
      SwitchMaterial showProviderPicker, SwitchMaterial simulateEkeyToEmailCall,
      SwitchMaterial simulateEmailVerification, SwitchCompat stagingModeSwitch,
      MaterialButton testArmorPiercerButton, SwitchMaterial toggleDACCHeckoutPage,
      SwitchMaterial toggleDACEmptyPage, SwitchMaterial toggleDACFull,
      SwitchMaterial toggleWebViewDebuggable, MaterialButton triggerMobileScraping,
      MaterialButton triggerPierceAmazon, SwitchMaterial useStripeBaseURL) {
    // 11 is the number of local observable fields the subclass may register with ViewDataBinding.
    super(_bindingComponent, _root, 11);
    this.analyticsInspectorSwitch = analyticsInspectorSwitch;
    this.armorPiercerButton = armorPiercerButton;
    this.armorPiercerEditText = armorPiercerEditText;
    this.clearAmazonCookiesButton = clearAmazonCookiesButton;
    this.clearPostPurchaseProtectClaims = clearPostPurchaseProtectClaims;
    this.clearPostPurchaseProtectData = clearPostPurchaseProtectData;
    this.clearProtectPopupData = clearProtectPopupData;
    this.crashMe = crashMe;
    this.deleteOrders = deleteOrders;
    this.developerScrollView = developerScrollView;
    this.disconnectFromAmazonButton = disconnectFromAmazonButton;
    this.featureFlagsEntry = featureFlagsEntry;
    this.getCustomerIdButton = getCustomerIdButton;
    this.getUUIDButton = getUUIDButton;
    this.isSubPaintedDoorCompleted = isSubPaintedDoorCompleted;
    this.mockDataSourceEntry = mockDataSourceEntry;
    this.navToSubscriptionPaintedDoor = navToSubscriptionPaintedDoor;
    this.numSubPaintedDoorViews = numSubPaintedDoorViews;
    this.overrideTrackingDrawerDate = overrideTrackingDrawerDate;
    this.resetCarbonOffset = resetCarbonOffset;
    this.resetCleanupPopupSeen = resetCleanupPopupSeen;
    this.resetLocation = resetLocation;
    this.resetNumSubPaintedDoorViews = resetNumSubPaintedDoorViews;
    this.resetOnboardingStatus = resetOnboardingStatus;
    this.resetPopovers = resetPopovers;
    this.resetSubPaintedDoorCompleted = resetSubPaintedDoorCompleted;
    this.resetSubscriptionDeepLinkCounter = resetSubscriptionDeepLinkCounter;
    this.resetSwipeEducationSeen = resetSwipeEducationSeen;
    this.setCleanupToastEnabled = setCleanupToastEnabled;
    this.setLastSeenSubscriptionPaintedDoorDate = setLastSeenSubscriptionPaintedDoorDate;
    this.showProviderPicker = showProviderPicker;
    this.simulateEkeyToEmailCall = simulateEkeyToEmailCall;
    this.simulateEmailVerification = simulateEmailVerification;
    this.stagingModeSwitch = stagingModeSwitch;
    this.testArmorPiercerButton = testArmorPiercerButton;
    this.toggleDACCHeckoutPage = toggleDACCHeckoutPage;
    this.toggleDACEmptyPage = toggleDACEmptyPage;
    this.toggleDACFull = toggleDACFull;
    this.toggleWebViewDebuggable = toggleWebViewDebuggable;
    this.triggerMobileScraping = triggerMobileScraping;
    this.triggerPierceAmazon = triggerPierceAmazon;
    this.useStripeBaseURL = useStripeBaseURL;
  }

  /**
   * The concrete subclass implements this; this class only reads mViewModel back.
   */
  public abstract void setViewModel(DeveloperVewModel viewModel);
  public DeveloperVewModel getViewModel() { return mViewModel; }

  @NonNull
  public static FragmentDeveloperBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent layout params are applied and the
    // caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeveloperBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate finds the binding for R.layout.fragment_developer and returns it
    // typed to the call site. When attachToRoot is true, root must be non-null.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_developer, root, attachToRoot);
  }

  public static FragmentDeveloperBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout; the result is cast to this type, so a
    // view from another layout fails the cast.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
