/*
 * Sets fields on two Android entry points, MainActivity and RouteFirebaseMessagingService, using
 * Dagger's AndroidInjector pattern. getDispatchingAndroidInjectorOfObject builds a map keyed by
 * class. Each key maps to a provider that returns a new factory for that class. A
 * DispatchingAndroidInjector wraps the map and picks a factory by the instance's class. The
 * factory builds a per-instance injector whose inject writes fields on the instance. The service
 * injector reads the outer notificationsProvider. The activity injector reads its own provider
 * fields and also calls back into the outer method, so the activity gets its own dispatching
 * injector.
 */
package com.soltezo.app.di;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import com.google.android.exoplayer2.util.Assertions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.RegularImmutableMap;
import com.soltezo.app.EmailForwardingFragment;
import com.soltezo.app.core.notifications.Notifications;
import com.soltezo.app.core.notifications.RouteFirebaseMessagingService;
import com.soltezo.app.di.factory.RouteFragmentFactory;
import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.ui.LaunchScreenFragment;
import com.soltezo.app.ui.LaunchScreenViewModel;
import com.soltezo.app.ui.MainActivity;
import com.soltezo.app.ui.WebFragment;
import com.soltezo.app.ui.addTrackInfo.AddTrackInfoFragment;
import com.soltezo.app.ui.addTrackInfo.AddTrackInfoSharedViewModel;
import com.soltezo.app.ui.addTrackInfo.SuspiciousTrackingNumberDialog;
import com.soltezo.app.ui.claims.ClaimLoadingFragment;
import com.soltezo.app.ui.claims.ClaimStatusFragment;
import com.soltezo.app.ui.claims.ClaimsSharedViewModel;
import com.soltezo.app.ui.claims.ResolveFragment;
import com.soltezo.app.ui.claims.merchant_covered.OrderMerchantInfoFragment;
import com.soltezo.app.ui.claims.route_covered.AddPhotoBottomSheetFragment;
import com.soltezo.app.ui.claims.route_covered.ClaimInformationGatheringFragment;
import com.soltezo.app.ui.claims.route_covered.ClaimItemSelectionFragment;
import com.soltezo.app.ui.claims.route_covered.ClaimMerchantAndOrderInfoBottomSheetFragment;
import com.soltezo.app.ui.claims.route_covered.ClaimPhotosBottomSheetFragment;
import com.soltezo.app.ui.claims.route_covered.ClaimSubmittingFragment;
import com.soltezo.app.ui.claims.route_covered.PoliceReportFragment;
import com.soltezo.app.ui.dialog.ChooseUsernameFragment;
import com.soltezo.app.ui.dialog.ForgotPasswordDialog;
import com.soltezo.app.ui.dialog.LoginDialog;
import com.soltezo.app.ui.dialog.addEmail.AddEmailDialog;
import com.soltezo.app.ui.dialog.addEmail.AddEmailViewModel;
import com.soltezo.app.ui.dialog.emailVerification.EmailVerificationDialog;
import com.soltezo.app.ui.dialog.emailVerification.EmailVerificationViewModel;
import com.soltezo.app.ui.dialog.emailVerification.EmailVerifiedDialog;
import com.soltezo.app.ui.dialog.enableRouteBot.AddRouteBotDialog;
import com.soltezo.app.ui.dialog.enableRouteBot.AddRouteBotViewModel;
import com.soltezo.app.ui.dialog.orderSharePending.OrderSharePendingDialog;
import com.soltezo.app.ui.dialog.orderSharePending.OrderSharePendingViewModel;
import com.soltezo.app.ui.discover.DiscoverFeedFragment;
import com.soltezo.app.ui.discover.DiscoverFeedViewModel;
import com.soltezo.app.ui.discover.DiscoverFragment;
import com.soltezo.app.ui.discover.DiscoverProductDetailFragment;
import com.soltezo.app.ui.discover.DiscoverProductDetailViewModel;
import com.soltezo.app.ui.discover.DiscoverStoryFragment;
import com.soltezo.app.ui.discover.DiscoverStoryViewModel;
import com.soltezo.app.ui.discover.DiscoverViewModel;
import com.soltezo.app.ui.discover.onboarding.DiscoverEarlyAccessFragment;
import com.soltezo.app.ui.discover.onboarding.DiscoverEarlyAccessViewModel;
import com.soltezo.app.ui.discover.onboarding.DiscoverGetStartedOnboardingFragment;
import com.soltezo.app.ui.discover.onboarding.DiscoverGetStartedOnboardingViewModel;
import com.soltezo.app.ui.discover.onboarding.DiscoverOnboardingDemographicSelectionFragment;
import com.soltezo.app.ui.discover.onboarding.DiscoverOnboardingDemographicSelectionViewModel;
import com.soltezo.app.ui.discover.onboarding.DiscoverRequestAccessFragment;
import com.soltezo.app.ui.discover.onboarding.DiscoverRequestAccessViewModel;
import com.soltezo.app.ui.discover.onboarding.DiscoverStartOnboardingFragment;
import com.soltezo.app.ui.discover.onboarding.DiscoverStartOnboardingViewModel;
import com.soltezo.app.ui.discover.onboarding.DiscoverVideoPlayerFragment;
import com.soltezo.app.ui.discover.onboarding.DiscoverVideoPlayerViewModel;
import com.soltezo.app.ui.map.MapFragment;
import com.soltezo.app.ui.map.MapViewModel;
import com.soltezo.app.ui.map.UnauthedMapFragment;
import com.soltezo.app.ui.map.UnauthedMapViewModel;
import com.soltezo.app.ui.map.newOrders.NewOrdersBottomSheetFragment;
import com.soltezo.app.ui.merchant.MerchantFragment;
import com.soltezo.app.ui.merchant.MerchantViewModel;
import com.soltezo.app.ui.onboarding.ChooseUsernameViewModel;
import com.soltezo.app.ui.onboarding.EmailVerificationFragment;
import com.soltezo.app.ui.onboarding.ForgotPasswordViewModel;
import com.soltezo.app.ui.onboarding.LoginViewModel;
import com.soltezo.app.ui.onboarding.OnboardingRouteBotFragment;
import com.soltezo.app.ui.onboarding.OnboardingSharedViewModel;
import com.soltezo.app.ui.onboarding.RouteBotDelighterFragment;
import com.soltezo.app.ui.onboarding.SignupFormFragment;
import com.soltezo.app.ui.onboarding.SignupFragment;
import com.soltezo.app.ui.onboarding.WelcomeFragment;
import com.soltezo.app.ui.onboarding.WelcomeViewModel;
import com.soltezo.app.ui.orderHistory.OrderHistoryFragment;
import com.soltezo.app.ui.orderHistory.OrderHistorySettingsFragment;
import com.soltezo.app.ui.orderHistory.OrderHistorySettingsViewModel;
import com.soltezo.app.ui.orderHistory.OrderHistoryViewModel;
import com.soltezo.app.ui.orderInfo.OrderInfoFragment;
import com.soltezo.app.ui.orderInfo.OrderInfoSharedViewModel;
import com.soltezo.app.ui.orderInfo.details.OrderInfoDetailsFragment;
import com.soltezo.app.ui.orderInfo.items.OrderInfoArmorPiercerFragment;
import com.soltezo.app.ui.orderInfo.shipments.OrderPackagesFragment;
import com.soltezo.app.ui.phoneVerification.PhoneVerificationFragment;
import com.soltezo.app.ui.phoneVerification.PhoneVerificationSharedViewModel;
import com.soltezo.app.ui.phoneVerification.PhoneVerificationTimeoutFragment;
import com.soltezo.app.ui.profile.ProfileFragment;
import com.soltezo.app.ui.profile.ProfileViewModel;
import com.soltezo.app.ui.profile.dev.DeveloperFragment;
import com.soltezo.app.ui.profile.dev.DeveloperVewModel;
import com.soltezo.app.ui.profile.dev.FeatureFlagsFragment;
import com.soltezo.app.ui.profile.dev.FeatureFlagsViewModel;
import com.soltezo.app.ui.profile.emails.ConnectedEmailsFragment;
import com.soltezo.app.ui.profile.emails.ConnectedEmailsViewModel;
import com.soltezo.app.ui.profile.orderSharing.OrderSharingFragment;
import com.soltezo.app.ui.profile.orderSharing.OrderSharingViewModel;
import com.soltezo.app.ui.profile.personal.PersonalFragment;
import com.soltezo.app.ui.profile.personal.PersonalViewModel;
import com.soltezo.app.ui.profile.settings.NotificationSettingsFragment;
import com.soltezo.app.ui.profile.settings.NotificationSettingsViewModel;
import com.soltezo.app.ui.profile.support.SupportFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds the providers that both per-class injectors use. The inner classes are non-static and
 * reach these fields through DaggerAppComponent.this, so each injector sees what the outer fields
 * hold when inject runs, not when the injector was built.
 */
public final class DaggerAppComponent {
  /**
   * Each get() returns a new MainActivitySubcomponentFactory, so lookups never share a factory
   * instance. The field is typed Provider<Object> so it fits the same Object-valued map as the
   * service's provider.
   */
  public Provider<Object> mainActivitySubcomponentFactoryProvider = new Provider<Object>() {
    @Override
    public Object get() {
      return new MainActivitySubcomponentFactory();
    }
  };

  /**
   * Same shape as the activity provider. Each get() returns a new
   * RouteFirebaseMessagingServiceSubcomponentFactory, typed as Object so it fits the shared map.
   */
  public Provider<Object> routeFirebaseMessagingServiceSubcomponentFactoryProvider = new Provider<Object>() {
    @Override
    public Object get() {
      return new RouteFirebaseMessagingServiceSubcomponentFactory();
    }
  };

  /**
   * RouteFirebaseMessagingServiceSubcomponentImpl.inject reads this field each time it runs, so it
   * must be assigned before any service is injected. While it is null, the get() call in inject
   * throws NullPointerException and the service's notifications field stays as it was.
   */
  public Provider<Notifications> notificationsProvider;

  /**
   * Builds a new DispatchingAndroidInjector on every call instead of caching one. MainActivity's
   * injector calls this method, so each injected activity gets a separate instance, each backed by
   * a map with the same two class keys.
   */
  public final DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    // Copies both public fields into locals, so the checks and the map below use one pair of
    // references even if a field is reassigned while the method runs.
    Provider<Object> mainActivitySubcomponentFactoryProvider = this.mainActivitySubcomponentFactoryProvider;
    Provider<Object> routeFirebaseMessagingServiceSubcomponentFactoryProvider = this.routeFirebaseMessagingServiceSubcomponentFactoryProvider;
    // Each key is passed to Assertions.checkEntryNotNull together with its provider, one call per
    // entry, before either entry goes into the map.
    Assertions.checkEntryNotNull(MainActivity.class, mainActivitySubcomponentFactoryProvider);
    Assertions.checkEntryNotNull(RouteFirebaseMessagingService.class,
        routeFirebaseMessagingServiceSubcomponentFactoryProvider);
    // Class-keyed injector factories; the string-keyed map is empty
    RegularImmutableMap injectorFactories = RegularImmutableMap.create(2,
        new Object[]{MainActivity.class, mainActivitySubcomponentFactoryProvider,
            RouteFirebaseMessagingService.class, routeFirebaseMessagingServiceSubcomponentFactoryProvider});
    // Uses the shared empty map in place of a new one. Lookup therefore depends only on the two
    // class keys. For example, an instance whose runtime class is a subclass of MainActivity
    // matches neither key, and no factory is found for it.
    ImmutableMap injectorFactoriesWithStringKeys = RegularImmutableMap.EMPTY;
    // The create call above takes an entry count of 2 and an array of alternating keys and values.
    // For an instance, the returned injector looks up the exact runtime class in that map. It
    // calls the provider it finds and uses the result as the factory that builds that instance's
    // injector.
    return new DispatchingAndroidInjector<>(injectorFactories, injectorFactoriesWithStringKeys);
  }

  /**
   * Per-service injector built by the factory below. It fills one field, notifications, on the
   * RouteFirebaseMessagingService passed to inject.
   */
  public final class RouteFirebaseMessagingServiceSubcomponentImpl implements AndroidInjector {
    /**
     * The constructor does not store the service. The object to fill arrives again as the argument
     * to inject.
     */
    public RouteFirebaseMessagingServiceSubcomponentImpl(RouteFirebaseMessagingService service) {

    }

    /**
     * Casts the argument, so any object that is not a RouteFirebaseMessagingService throws
     * ClassCastException. The value comes from the outer provider at call time, so two injections
     * may give different objects, depending on that provider.
     */
    @Override
    public void inject(Object o) {
      ((RouteFirebaseMessagingService) o).notifications = DaggerAppComponent.this.notificationsProvider.get();
    }
  }

  /**
   * Builds one RouteFirebaseMessagingServiceSubcomponentImpl per service. The dispatching injector
   * reaches this factory only through routeFirebaseMessagingServiceSubcomponentFactoryProvider,
   * which makes a new factory on each lookup.
   */
  public final class RouteFirebaseMessagingServiceSubcomponentFactory implements AndroidInjector.Factory {
    public RouteFirebaseMessagingServiceSubcomponentFactory() {

    }

    @Override
    public AndroidInjector create(Object o) {
      // The cast throws ClassCastException for any other type. On the dispatching path this
      // factory is only chosen when the instance's class is RouteFirebaseMessagingService, so the
      // cast holds there.
      RouteFirebaseMessagingService service = (RouteFirebaseMessagingService) o;
      return new RouteFirebaseMessagingServiceSubcomponentImpl(service);
    }
  }

  /**
   * Per-activity injector for MainActivity. It holds one provider for each view model and each
   * fragment, dialog and bottom-sheet class, plus two providers of class-keyed maps. Its inject
   * reads only two of these fields directly: routeViewModelFactoryProvider and
   * routeFragmentFactoryProvider.
   */
  public final class MainActivitySubcomponentImpl implements AndroidInjector {
    public Provider<MapViewModel> mapViewModelProvider;
    public Provider<UnauthedMapViewModel> unauthedMapViewModelProvider;
    public Provider<OrderHistoryViewModel> orderHistoryViewModelProvider;
    public Provider<OrderHistorySettingsViewModel> orderHistorySettingsViewModelProvider;
    public Provider<ProfileViewModel> profileViewModelProvider;
    public Provider<PersonalViewModel> personalViewModelProvider;
    public Provider<OrderSharingViewModel> orderSharingViewModelProvider;
    public Provider<DeveloperVewModel> developerVewModelProvider;
    public Provider<FeatureFlagsViewModel> featureFlagsViewModelProvider;
    public Provider<MerchantViewModel> merchantViewModelProvider;
    public Provider<ConnectedEmailsViewModel> connectedEmailsViewModelProvider;
    public Provider<EmailVerificationViewModel> emailVerificationViewModelProvider;
    public Provider<AddEmailViewModel> addEmailViewModelProvider;
    public Provider<WelcomeViewModel> welcomeViewModelProvider;
    public Provider<OnboardingSharedViewModel> onboardingSharedViewModelProvider;
    public Provider<LoginViewModel> loginViewModelProvider;
    public Provider<OrderSharePendingViewModel> orderSharePendingViewModelProvider;
    public Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;
    public Provider<ChooseUsernameViewModel> chooseUsernameViewModelProvider;
    public Provider<LaunchScreenViewModel> launchScreenViewModelProvider;
    public Provider<OrderInfoSharedViewModel> orderInfoSharedViewModelProvider;
    public Provider<AddRouteBotViewModel> addRouteBotViewModelProvider;
    public Provider<NotificationSettingsViewModel> notificationSettingsViewModelProvider;
    public Provider<AddTrackInfoSharedViewModel> addTrackInfoSharedViewModelProvider;
    public Provider<ClaimsSharedViewModel> claimsSharedViewModelProvider;
    public Provider<PhoneVerificationSharedViewModel> phoneVerificationSharedViewModelProvider;
    public Provider<DiscoverViewModel> discoverViewModelProvider;
    public Provider<DiscoverFeedViewModel> discoverFeedViewModelProvider;
    public Provider<DiscoverStoryViewModel> discoverStoryViewModelProvider;
    public Provider<DiscoverProductDetailViewModel> discoverProductDetailViewModelProvider;
    public Provider<DiscoverRequestAccessViewModel> discoverRequestAccessViewModelProvider;
    public Provider<DiscoverEarlyAccessViewModel> discoverEarlyAccessViewModelProvider;
    public Provider<DiscoverStartOnboardingViewModel> discoverStartOnboardingViewModelProvider;
    public Provider<DiscoverGetStartedOnboardingViewModel> discoverGetStartedOnboardingViewModelProvider;
    public Provider<DiscoverOnboardingDemographicSelectionViewModel> discoverOnboardingDemographicSelectionViewModelProvider;
    public Provider<DiscoverVideoPlayerViewModel> discoverVideoPlayerViewModelProvider;
    /**
     * Provides a map from each ViewModel subclass to a Provider<ViewModel>. A caller holding only
     * a Class object can use it to look up how to obtain that view model.
     */
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;
    /**
     * Read by inject to set the activity's viewModelFactory. Its get() is called once per inject
     * call.
     */
    public Provider<RouteViewModelFactory> routeViewModelFactoryProvider;
    public Provider<AddTrackInfoFragment> addTrackInfoFragmentProvider;
    public Provider<SuspiciousTrackingNumberDialog> suspiciousTrackingNumberDialogProvider;
    public Provider<ResolveFragment> resolveFragmentProvider;
    public Provider<ClaimLoadingFragment> claimLoadingFragmentProvider;
    public Provider<ClaimStatusFragment> claimStatusFragmentProvider;
    public Provider<OrderMerchantInfoFragment> orderMerchantInfoFragmentProvider;
    public Provider<ClaimInformationGatheringFragment> claimInformationGatheringFragmentProvider;
    public Provider<ClaimItemSelectionFragment> claimItemSelectionFragmentProvider;
    public Provider<ClaimSubmittingFragment> claimSubmittingFragmentProvider;
    public Provider<PoliceReportFragment> policeReportFragmentProvider;
    public Provider<AddPhotoBottomSheetFragment> addPhotoBottomSheetFragmentProvider;
    public Provider<ClaimPhotosBottomSheetFragment> claimPhotosBottomSheetFragmentProvider;
    public Provider<ClaimMerchantAndOrderInfoBottomSheetFragment> claimMerchantAndOrderInfoBottomSheetFragmentProvider;
    public Provider<PhoneVerificationFragment> phoneVerificationFragmentProvider;
    public Provider<PhoneVerificationTimeoutFragment> phoneVerificationTimeoutFragmentProvider;
    public Provider<DiscoverFragment> discoverFragmentProvider;
    public Provider<DiscoverFeedFragment> discoverFeedFragmentProvider;
    public Provider<DiscoverStoryFragment> discoverStoryFragmentProvider;
    public Provider<DiscoverProductDetailFragment> discoverProductDetailFragmentProvider;
    public Provider<DiscoverRequestAccessFragment> discoverRequestAccessFragmentProvider;
    public Provider<DiscoverEarlyAccessFragment> discoverEarlyAccessFragmentProvider;
    public Provider<DiscoverStartOnboardingFragment> discoverStartOnboardingFragmentProvider;
    public Provider<DiscoverGetStartedOnboardingFragment> discoverGetStartedOnboardingFragmentProvider;
    public Provider<DiscoverOnboardingDemographicSelectionFragment> discoverOnboardingDemographicSelectionFragmentProvider;
    public Provider<DiscoverVideoPlayerFragment> discoverVideoPlayerFragmentProvider;
    /**
     * Read by inject to set the activity's routeFragmentFactory. Like the view model factory, its
     * get() is called once per inject call.
     */
    public Provider<RouteFragmentFactory> routeFragmentFactoryProvider;
    public Provider<RouteNavHostFragment> routeNavHostFragmentProvider;
    public Provider<MapFragment> mapFragmentProvider;
    public Provider<UnauthedMapFragment> unauthedMapFragmentProvider;
    public Provider<OrderHistoryFragment> orderHistoryFragmentProvider;
    public Provider<OrderHistorySettingsFragment> orderHistorySettingsFragmentProvider;
    public Provider<ProfileFragment> profileFragmentProvider;
    public Provider<SupportFragment> supportFragmentProvider;
    public Provider<PersonalFragment> personalFragmentProvider;
    public Provider<OrderSharingFragment> orderSharingFragmentProvider;
    public Provider<DeveloperFragment> developerFragmentProvider;
    public Provider<FeatureFlagsFragment> featureFlagsFragmentProvider;
    public Provider<ConnectedEmailsFragment> connectedEmailsFragmentProvider;
    public Provider<SignupFragment> signupFragmentProvider;
    public Provider<SignupFormFragment> signupFormFragmentProvider;
    public Provider<EmailForwardingFragment> emailForwardingFragmentProvider;
    public Provider<OnboardingRouteBotFragment> onboardingRouteBotFragmentProvider;
    public Provider<EmailVerificationFragment> emailVerificationFragmentProvider;
    public Provider<RouteBotDelighterFragment> routeBotDelighterFragmentProvider;
    public Provider<EmailVerificationDialog> emailVerificationDialogProvider;
    public Provider<ChooseUsernameFragment> chooseUsernameFragmentProvider;
    public Provider<LoginDialog> loginDialogProvider;
    public Provider<OrderSharePendingDialog> orderSharePendingDialogProvider;
    public Provider<ForgotPasswordDialog> forgotPasswordDialogProvider;
    public Provider<AddEmailDialog> addEmailDialogProvider;
    public Provider<EmailVerifiedDialog> emailVerifiedDialogProvider;
    public Provider<AddRouteBotDialog> addRouteBotDialogProvider;
    public Provider<WelcomeFragment> welcomeFragmentProvider;
    public Provider<LaunchScreenFragment> launchScreenFragmentProvider;
    public Provider<MerchantFragment> merchantFragmentProvider;
    public Provider<NewOrdersBottomSheetFragment> newOrdersBottomSheetFragmentProvider;
    public Provider<OrderInfoFragment> orderInfoFragmentProvider;
    public Provider<OrderPackagesFragment> orderPackagesFragmentProvider;
    public Provider<OrderInfoDetailsFragment> orderInfoDetailsFragmentProvider;
    public Provider<OrderInfoArmorPiercerFragment> orderInfoArmorPiercerFragmentProvider;
    public Provider<NotificationSettingsFragment> notificationSettingsFragmentProvider;
    public Provider<WebFragment> webFragmentProvider;
    /**
     * The fragment counterpart of the view model map. Each Fragment subclass is paired with a
     * Provider<Fragment>, so a fragment can be looked up by its class.
     */
    public Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> mapOfClassOfAndProviderOfFragmentProvider;

    /**
     * Writes three fields on the activity in one pass. The cast comes first, so an argument that
     * is not a MainActivity throws ClassCastException before any field is touched.
     */
    @Override
    public void inject(Object instance) {
      MainActivity activity = (MainActivity) instance;
      // Calls back into the outer component, so the activity gets a newly built dispatching
      // injector over the same two class keys, not one shared with other activities.
      activity.androidInjector = DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject();
      // This provider and the next must be assigned before inject runs. If either is null, a
      // NullPointerException is thrown after androidInjector has already been set, and the
      // activity is left only partly filled.
      activity.viewModelFactory = routeViewModelFactoryProvider.get();
      // Set last, after viewModelFactory. If the previous line throws, this field keeps whatever
      // value the activity already held.
      activity.routeFragmentFactory = routeFragmentFactoryProvider.get();
    }
  }
}
