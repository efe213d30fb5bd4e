/*
 * Builds the object graph for MainActivity. The outer class holds app-wide service providers. A
 * per-activity subcomponent turns them into factories for every screen's ViewModel and fragment.
 * The subcomponent constructor builds the ViewModel factories first and gathers them into a
 * class-keyed map behind one cached RouteViewModelFactory. It then builds the fragment factories
 * that consume that view-model factory and gathers them into a second map behind one cached
 * RouteFragmentFactory, with a DelegateFactory breaking the loop between that factory and the nav
 * host fragment it must create. MainActivitySubcomponentFactory.create makes a fresh subcomponent
 * per activity, and inject hands the activity the two cached factories plus the component's
 * dispatching injector.
 */
package com.soltezo.app.di;
import android.app.NotificationManager;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.instabug.survey.announcements.cache.a;
import com.soltezo.app.EmailForwardingFragment;
import com.soltezo.app.EmailForwardingFragment_Factory;
import com.soltezo.app.api.RouteServiceImpl;
import com.soltezo.app.core.Authentication;
import com.soltezo.app.core.CoroutineDispatchers_Factory;
import com.soltezo.app.core.DevOptions;
import com.soltezo.app.core.UserInfo;
import com.soltezo.app.core.channels.AuthStateChannel;
import com.soltezo.app.core.notifications.Notifications;
import com.soltezo.app.di.factory.RouteFragmentFactory;
import com.soltezo.app.di.factory.RouteFragmentFactory_Factory;
import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.di.factory.RouteViewModelFactory_Factory;
import com.soltezo.app.featureFlag.FeatureFlagManager;
import com.soltezo.app.repository.ClaimsRepository;
import com.soltezo.app.repository.DiscoverRepository;
import com.soltezo.app.repository.EnvironmentRepository;
import com.soltezo.app.repository.MerchantRepository;
import com.soltezo.app.repository.OrderRepository;
import com.soltezo.app.repository.PhoneVerificationRepository;
import com.soltezo.app.repository.UserRepository;
import com.soltezo.app.database.db.AppDatabase;
import com.soltezo.app.tracking.EventManager;
import com.soltezo.app.ui.LaunchScreenFragment;
import com.soltezo.app.ui.LaunchScreenFragment_Factory;
import com.soltezo.app.ui.LaunchScreenViewModel;
import com.soltezo.app.ui.LaunchScreenViewModel_Factory;
import com.soltezo.app.ui.LoadingIndicator;
import com.soltezo.app.ui.MainActivity;
import com.soltezo.app.ui.MainActivityViewModel;
import com.soltezo.app.ui.WebFragment;
import com.soltezo.app.ui.WebFragment_Factory;
import com.soltezo.app.ui.addTrackInfo.AddTrackInfoFragment;
import com.soltezo.app.ui.addTrackInfo.AddTrackInfoFragment_Factory;
import com.soltezo.app.ui.addTrackInfo.AddTrackInfoSharedViewModel;
import com.soltezo.app.ui.addTrackInfo.AddTrackInfoSharedViewModel_Factory;
import com.soltezo.app.ui.addTrackInfo.SuspiciousTrackingNumberDialog;
import com.soltezo.app.ui.addTrackInfo.SuspiciousTrackingNumberDialog_Factory;
import com.soltezo.app.ui.claims.ClaimLoadingFragment;
import com.soltezo.app.ui.claims.ClaimLoadingFragment_Factory;
import com.soltezo.app.ui.claims.ClaimStatusFragment;
import com.soltezo.app.ui.claims.ClaimStatusFragment_Factory;
import com.soltezo.app.ui.claims.ClaimsSharedViewModel;
import com.soltezo.app.ui.claims.ClaimsSharedViewModel_Factory;
import com.soltezo.app.ui.claims.ResolveFragment;
import com.soltezo.app.ui.claims.ResolveFragment_Factory;
import com.soltezo.app.ui.claims.merchant_covered.OrderMerchantInfoFragment;
import com.soltezo.app.ui.claims.merchant_covered.OrderMerchantInfoFragment_Factory;
import com.soltezo.app.ui.claims.route_covered.AddPhotoBottomSheetFragment;
import com.soltezo.app.ui.claims.route_covered.AddPhotoBottomSheetFragment_Factory;
import com.soltezo.app.ui.claims.route_covered.ClaimInformationGatheringFragment;
import com.soltezo.app.ui.claims.route_covered.ClaimInformationGatheringFragment_Factory;
import com.soltezo.app.ui.claims.route_covered.ClaimItemSelectionFragment;
import com.soltezo.app.ui.claims.route_covered.ClaimItemSelectionFragment_Factory;
import com.soltezo.app.ui.claims.route_covered.ClaimMerchantAndOrderInfoBottomSheetFragment;
import com.soltezo.app.ui.claims.route_covered.ClaimMerchantAndOrderInfoBottomSheetFragment_Factory;
import com.soltezo.app.ui.claims.route_covered.ClaimPhotosBottomSheetFragment;
import com.soltezo.app.ui.claims.route_covered.ClaimPhotosBottomSheetFragment_Factory;
import com.soltezo.app.ui.claims.route_covered.ClaimSubmittingFragment;
import com.soltezo.app.ui.claims.route_covered.ClaimSubmittingFragment_Factory;
import com.soltezo.app.ui.claims.route_covered.PoliceReportFragment;
import com.soltezo.app.ui.claims.route_covered.PoliceReportFragment_Factory;
import com.soltezo.app.ui.dialog.ChooseUsernameFragment;
import com.soltezo.app.ui.dialog.ChooseUsernameFragment_Factory;
import com.soltezo.app.ui.dialog.DialogEventsChannel;
import com.soltezo.app.ui.dialog.ForgotPasswordDialog;
import com.soltezo.app.ui.dialog.ForgotPasswordDialog_Factory;
import com.soltezo.app.ui.dialog.LoginDialog;
import com.soltezo.app.ui.dialog.LoginDialog_Factory;
import com.soltezo.app.ui.dialog.addEmail.AddEmailDialog;
import com.soltezo.app.ui.dialog.addEmail.AddEmailDialog_Factory;
import com.soltezo.app.ui.dialog.addEmail.AddEmailViewModel;
import com.soltezo.app.ui.dialog.addEmail.AddEmailViewModel_Factory;
import com.soltezo.app.ui.dialog.emailVerification.EmailVerificationDialog;
import com.soltezo.app.ui.dialog.emailVerification.EmailVerificationDialog_Factory;
import com.soltezo.app.ui.dialog.emailVerification.EmailVerificationViewModel;
import com.soltezo.app.ui.dialog.emailVerification.EmailVerificationViewModel_Factory;
import com.soltezo.app.ui.dialog.emailVerification.EmailVerifiedDialog;
import com.soltezo.app.ui.dialog.emailVerification.EmailVerifiedDialog_Factory;
import com.soltezo.app.ui.dialog.enableRouteBot.AddRouteBotDialog;
import com.soltezo.app.ui.dialog.enableRouteBot.AddRouteBotDialog_Factory;
import com.soltezo.app.ui.dialog.enableRouteBot.AddRouteBotViewModel;
import com.soltezo.app.ui.dialog.enableRouteBot.AddRouteBotViewModel_Factory;
import com.soltezo.app.ui.dialog.orderSharePending.OrderSharePendingDialog;
import com.soltezo.app.ui.dialog.orderSharePending.OrderSharePendingDialog_Factory;
import com.soltezo.app.ui.dialog.orderSharePending.OrderSharePendingViewModel;
import com.soltezo.app.ui.dialog.orderSharePending.OrderSharePendingViewModel_Factory;
import com.soltezo.app.ui.discover.DiscoverFeedFragment;
import com.soltezo.app.ui.discover.DiscoverFeedFragment_Factory;
import com.soltezo.app.ui.discover.DiscoverFeedViewModel;
import com.soltezo.app.ui.discover.DiscoverFeedViewModel_Factory;
import com.soltezo.app.ui.discover.DiscoverFragment;
import com.soltezo.app.ui.discover.DiscoverFragment_Factory;
import com.soltezo.app.ui.discover.DiscoverProductDetailFragment;
import com.soltezo.app.ui.discover.DiscoverProductDetailFragment_Factory;
import com.soltezo.app.ui.discover.DiscoverProductDetailViewModel;
import com.soltezo.app.ui.discover.DiscoverProductDetailViewModel_Factory;
import com.soltezo.app.ui.discover.DiscoverStoryFragment;
import com.soltezo.app.ui.discover.DiscoverStoryFragment_Factory;
import com.soltezo.app.ui.discover.DiscoverStoryViewModel;
import com.soltezo.app.ui.discover.DiscoverStoryViewModel_Factory;
import com.soltezo.app.ui.discover.DiscoverViewModel;
import com.soltezo.app.ui.discover.DiscoverViewModel_Factory;
import com.soltezo.app.ui.discover.media.MediaPlayerManager;
import com.soltezo.app.ui.discover.onboarding.DiscoverEarlyAccessFragment;
import com.soltezo.app.ui.discover.onboarding.DiscoverEarlyAccessFragment_Factory;
import com.soltezo.app.ui.discover.onboarding.DiscoverEarlyAccessViewModel;
import com.soltezo.app.ui.discover.onboarding.DiscoverEarlyAccessViewModel_Factory;
import com.soltezo.app.ui.discover.onboarding.DiscoverGetStartedOnboardingFragment;
import com.soltezo.app.ui.discover.onboarding.DiscoverGetStartedOnboardingFragment_Factory;
import com.soltezo.app.ui.discover.onboarding.DiscoverGetStartedOnboardingViewModel;
import com.soltezo.app.ui.discover.onboarding.DiscoverGetStartedOnboardingViewModel_Factory;
import com.soltezo.app.ui.discover.onboarding.DiscoverOnboardingDemographicSelectionFragment;
import com.soltezo.app.ui.discover.onboarding.DiscoverOnboardingDemographicSelectionFragment_Factory;
import com.soltezo.app.ui.discover.onboarding.DiscoverOnboardingDemographicSelectionViewModel;
import com.soltezo.app.ui.discover.onboarding.DiscoverOnboardingDemographicSelectionViewModel_Factory;
import com.soltezo.app.ui.discover.onboarding.DiscoverRequestAccessFragment;
import com.soltezo.app.ui.discover.onboarding.DiscoverRequestAccessFragment_Factory;
import com.soltezo.app.ui.discover.onboarding.DiscoverRequestAccessViewModel;
import com.soltezo.app.ui.discover.onboarding.DiscoverRequestAccessViewModel_Factory;
import com.soltezo.app.ui.discover.onboarding.DiscoverStartOnboardingFragment;
import com.soltezo.app.ui.discover.onboarding.DiscoverStartOnboardingFragment_Factory;
import com.soltezo.app.ui.discover.onboarding.DiscoverStartOnboardingViewModel;
import com.soltezo.app.ui.discover.onboarding.DiscoverStartOnboardingViewModel_Factory;
import com.soltezo.app.ui.discover.onboarding.DiscoverVideoPlayerFragment;
import com.soltezo.app.ui.discover.onboarding.DiscoverVideoPlayerFragment_Factory;
import com.soltezo.app.ui.discover.onboarding.DiscoverVideoPlayerViewModel;
import com.soltezo.app.ui.discover.onboarding.DiscoverVideoPlayerViewModel_Factory;
import com.soltezo.app.ui.map.MapFragment;
import com.soltezo.app.ui.map.MapFragment_Factory;
import com.soltezo.app.ui.map.MapViewModel;
import com.soltezo.app.ui.map.MapViewModel_Factory;
import com.soltezo.app.ui.map.UnauthedMapFragment;
import com.soltezo.app.ui.map.UnauthedMapFragment_Factory;
import com.soltezo.app.ui.map.UnauthedMapViewModel;
import com.soltezo.app.ui.map.UnauthedMapViewModel_Factory;
import com.soltezo.app.ui.map.newOrders.NewOrdersBottomSheetFragment;
import com.soltezo.app.ui.map.newOrders.NewOrdersBottomSheetFragment_Factory;
import com.soltezo.app.ui.merchant.MerchantFragment;
import com.soltezo.app.ui.merchant.MerchantFragment_Factory;
import com.soltezo.app.ui.merchant.MerchantViewModel;
import com.soltezo.app.ui.merchant.MerchantViewModel_Factory;
import com.soltezo.app.ui.onboarding.ChooseUsernameViewModel;
import com.soltezo.app.ui.onboarding.ChooseUsernameViewModel_Factory;
import com.soltezo.app.ui.onboarding.EmailVerificationFragment;
import com.soltezo.app.ui.onboarding.EmailVerificationFragment_Factory;
import com.soltezo.app.ui.onboarding.ForgotPasswordViewModel;
import com.soltezo.app.ui.onboarding.ForgotPasswordViewModel_Factory;
import com.soltezo.app.ui.onboarding.LoginViewModel;
import com.soltezo.app.ui.onboarding.LoginViewModel_Factory;
import com.soltezo.app.ui.onboarding.OnboardingRouteBotFragment;
import com.soltezo.app.ui.onboarding.OnboardingRouteBotFragment_Factory;
import com.soltezo.app.ui.onboarding.OnboardingSharedViewModel;
import com.soltezo.app.ui.onboarding.OnboardingSharedViewModel_Factory;
import com.soltezo.app.ui.onboarding.RouteBotDelighterFragment;
import com.soltezo.app.ui.onboarding.RouteBotDelighterFragment_Factory;
import com.soltezo.app.ui.onboarding.SignupFormFragment;
import com.soltezo.app.ui.onboarding.SignupFormFragment_Factory;
import com.soltezo.app.ui.onboarding.SignupFragment;
import com.soltezo.app.ui.onboarding.SignupFragment_Factory;
import com.soltezo.app.ui.onboarding.WelcomeFragment;
import com.soltezo.app.ui.onboarding.WelcomeFragment_Factory;
import com.soltezo.app.ui.onboarding.WelcomeViewModel;
import com.soltezo.app.ui.onboarding.WelcomeViewModel_Factory;
import com.soltezo.app.ui.orderHistory.OrderHistoryFragment;
import com.soltezo.app.ui.orderHistory.OrderHistoryFragment_Factory;
import com.soltezo.app.ui.orderHistory.OrderHistorySettingsFragment;
import com.soltezo.app.ui.orderHistory.OrderHistorySettingsFragment_Factory;
import com.soltezo.app.ui.orderHistory.OrderHistorySettingsViewModel;
import com.soltezo.app.ui.orderHistory.OrderHistorySettingsViewModel_Factory;
import com.soltezo.app.ui.orderHistory.OrderHistoryViewModel;
import com.soltezo.app.ui.orderHistory.OrderHistoryViewModel_Factory;
import com.soltezo.app.ui.orderInfo.OrderInfoFragment;
import com.soltezo.app.ui.orderInfo.OrderInfoFragment_Factory;
import com.soltezo.app.ui.orderInfo.OrderInfoSharedViewModel;
import com.soltezo.app.ui.orderInfo.OrderInfoSharedViewModel_Factory;
import com.soltezo.app.ui.orderInfo.details.OrderInfoDetailsFragment;
import com.soltezo.app.ui.orderInfo.details.OrderInfoDetailsFragment_Factory;
import com.soltezo.app.ui.orderInfo.items.OrderInfoArmorPiercerFragment;
import com.soltezo.app.ui.orderInfo.items.OrderInfoArmorPiercerFragment_Factory;
import com.soltezo.app.ui.orderInfo.shipments.OrderPackagesFragment;
import com.soltezo.app.ui.orderInfo.shipments.OrderPackagesFragment_Factory;
import com.soltezo.app.ui.phoneVerification.PhoneVerificationFragment;
import com.soltezo.app.ui.phoneVerification.PhoneVerificationFragment_Factory;
import com.soltezo.app.ui.phoneVerification.PhoneVerificationSharedViewModel;
import com.soltezo.app.ui.phoneVerification.PhoneVerificationSharedViewModel_Factory;
import com.soltezo.app.ui.phoneVerification.PhoneVerificationTimeoutFragment;
import com.soltezo.app.ui.phoneVerification.PhoneVerificationTimeoutFragment_Factory;
import com.soltezo.app.ui.profile.ProfileFragment;
import com.soltezo.app.ui.profile.ProfileFragment_Factory;
import com.soltezo.app.ui.profile.ProfileViewModel;
import com.soltezo.app.ui.profile.ProfileViewModel_Factory;
import com.soltezo.app.ui.profile.dev.DeveloperFragment;
import com.soltezo.app.ui.profile.dev.DeveloperFragment_Factory;
import com.soltezo.app.ui.profile.dev.DeveloperVewModel;
import com.soltezo.app.ui.profile.dev.DeveloperVewModel_Factory;
import com.soltezo.app.ui.profile.dev.FeatureFlagsFragment;
import com.soltezo.app.ui.profile.dev.FeatureFlagsFragment_Factory;
import com.soltezo.app.ui.profile.dev.FeatureFlagsViewModel;
import com.soltezo.app.ui.profile.dev.FeatureFlagsViewModel_Factory;
import com.soltezo.app.ui.profile.emails.ConnectedEmailsFragment;
import com.soltezo.app.ui.profile.emails.ConnectedEmailsFragment_Factory;
import com.soltezo.app.ui.profile.emails.ConnectedEmailsViewModel;
import com.soltezo.app.ui.profile.emails.ConnectedEmailsViewModel_Factory;
import com.soltezo.app.ui.profile.orderSharing.OrderSharingFragment;
import com.soltezo.app.ui.profile.orderSharing.OrderSharingFragment_Factory;
import com.soltezo.app.ui.profile.orderSharing.OrderSharingViewModel;
import com.soltezo.app.ui.profile.orderSharing.OrderSharingViewModel_Factory;
import com.soltezo.app.ui.profile.personal.PersonalFragment;
import com.soltezo.app.ui.profile.personal.PersonalFragment_Factory;
import com.soltezo.app.ui.profile.personal.PersonalViewModel;
import com.soltezo.app.ui.profile.personal.PersonalViewModel_Factory;
import com.soltezo.app.ui.profile.settings.NotificationSettingsFragment;
import com.soltezo.app.ui.profile.settings.NotificationSettingsFragment_Factory;
import com.soltezo.app.ui.profile.settings.NotificationSettingsViewModel;
import com.soltezo.app.ui.profile.settings.NotificationSettingsViewModel_Factory;
import com.soltezo.app.ui.profile.support.SupportFragment;
import com.soltezo.app.ui.profile.support.SupportFragment_Factory;
import com.soltezo.app.ui.profile.support.SupportViewModel;
import com.soltezo.app.ui.profile.support.SupportViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds the application-level providers that every MainActivity subcomponent reads through
 * DaggerAppComponent.this. Both nested classes are inner, non-static classes, so neither can exist
 * without an enclosing DaggerAppComponent. Each subcomponent is therefore wired against the fields
 * of the exact component instance that created its factory. The subcomponent constructor copies
 * these Provider references into new factories only once, so whatever a field holds at that moment
 * is what those factories keep for their whole life.
 */
public final class DaggerAppComponent {
  /**
   * Passed to the ViewModel factories for the map, unauthed map, order history, profile, order
   * sharing, order share pending, order info, notification settings, add track info, phone
   * verification and discover screens. Every one of them receives this same Provider reference, so
   * they all reach the loading indicator through one shared provider instead of separate ones.
   */
  public Provider<LoadingIndicator> loadingIndicatorProvider;
  /**
   * In the wiring shown, only NotificationSettingsFragment_Factory reads this provider. It
   * receives it together with notificationsProvider and provideNotificationManagerCompatProvider,
   * giving that fragment the widest set of inputs of any fragment factory here.
   */
  public Provider<NotificationManager> provideNotificationManagerProvider;
  /**
   * DeveloperVewModel_Factory is the only consumer in the subcomponent, so changing how
   * environments are provided affects the developer screen's ViewModel and nothing else wired
   * here.
   */
  public Provider<EnvironmentRepository> environmentRepositoryProvider;
  /**
   * Reaches more factories than any other app-level provider. Most ViewModel factories and nearly
   * every fragment factory receive it. WebFragment_Factory, EmailVerifiedDialog_Factory,
   * WelcomeViewModel_Factory and DiscoverVideoPlayerViewModel_Factory take it as their single
   * dependency.
   */
  public Provider<EventManager> provideEventManagerProvider;
  /**
   * This provider, like authStateChannelProvider two fields below, is read only by
   * AddRouteBotViewModel_Factory. That ViewModel is the one place in this graph where the route
   * service and the auth-state channel meet.
   */
  public Provider<RouteServiceImpl> routeServiceImplProvider;
  public Provider<AuthStateChannel> authStateChannelProvider;
  /**
   * Read only by OrderInfoSharedViewModel_Factory. Every other ViewModel here gets no
   * SharedPreferences at all, so any preference-backed state wired through this graph goes through
   * the order info flow.
   */
  public Provider<SharedPreferences> provideEncryptedSharedPreferencesProvider;
  /**
   * Given to the map, profile, developer, email verification, onboarding, login, forgot password,
   * launch screen and add-route-bot ViewModel factories. Screens that need sign-in state receive
   * it through these factories, not directly.
   */
  public Provider<Authentication> authenticationProvider;
  public Provider<Notifications> notificationsProvider;
  /**
   * Read by the UnauthedMapViewModel, ConnectedEmailsViewModel and LaunchScreenViewModel
   * factories. The authenticated MapViewModel factory gets repositories instead of the database
   * provider.
   */
  public Provider<AppDatabase> provideDBProvider;
  public Provider<FeatureFlagManager> provideFeatureFlagManagerProvider;
  public Provider<UserRepository> userRepositoryProvider;
  /**
   * Read by three ViewModel factories (profile, developer, phone verification) and three fragment
   * factories (claim loading, profile, developer). It is the one app-level provider besides the
   * event manager and media player that fragments receive directly.
   */
  public Provider<DevOptions> devOptionsProvider;
  public Provider<DiscoverRepository> discoverRepositoryProvider;
  public Provider<OrderRepository> orderRepositoryProvider;
  /**
   * Unlike the other ViewModel map entries, this one is not wrapped in a factory created by the
   * subcomponent constructor or taken from a static holder. It is the outer component's own
   * provider, so its instance policy is shared by every MainActivity subcomponent built from this
   * component.
   */
  public Provider<MainActivityViewModel> mainActivityViewModelProvider;
  /**
   * Consumed by OrderHistoryViewModel_Factory and by AddRouteBotDialog_Factory. The same channel
   * object can therefore connect a ViewModel on one side with a dialog fragment on the other.
   */
  public Provider<DialogEventsChannel> dialogEventsChannelProvider;
  public Provider<UserInfo> userInfoProvider;
  public Provider<MerchantRepository> merchantRepositoryProvider;
  public Provider<ClaimsRepository> claimsRepositoryProvider;
  public Provider<PhoneVerificationRepository> phoneVerificationRepositoryProvider;
  /**
   * Reaches fragments, not ViewModels. Only DiscoverEarlyAccessFragment_Factory and
   * DiscoverVideoPlayerFragment_Factory receive it.
   */
  public Provider<MediaPlayerManager> provideMediaPlayerManagerProvider;
  /**
   * Read only by NotificationSettingsFragment_Factory, beside the platform NotificationManager
   * provider. That fragment gets both the framework and the compat notification managers.
   */
  public Provider<NotificationManagerCompat> provideNotificationManagerCompatProvider;

  /**
   * Object graph for one MainActivity. Every field is assigned in the constructor, and none is
   * reassigned afterwards in the code shown. Two of its providers are DoubleCheck-wrapped, so one
   * RouteViewModelFactory and one RouteFragmentFactory are cached for as long as this subcomponent
   * lives. All other providers build a new object on every get().
   */
  public final class MainActivitySubcomponentImpl implements AndroidInjector {
    /**
     * The 36 ViewModel provider fields from here to discoverVideoPlayerViewModelProvider are plain
     * factories, not DoubleCheck-wrapped. Each get() on one of them constructs a new ViewModel
     * from the current values of its input providers. Two more map entries, MainActivityViewModel
     * and SupportViewModel, have no field in this class.
     */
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
     * Provider of the class-keyed ViewModel map built in the constructor. The map's values are
     * Provider objects, not ViewModels. Listing a class in it creates nothing; a ViewModel is
     * constructed only when code holding the map calls get() on that class's entry.
     */
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;
    /**
     * DoubleCheck-wrapped provider. The first get() builds RouteViewModelFactory from the
     * ViewModel map, and every later get() returns that same object. The fragment factories and
     * inject() all hold this provider, so they end up with one shared instance per subcomponent.
     */
    public Provider<RouteViewModelFactory> routeViewModelFactoryProvider;
    /**
     * The 61 fragment provider fields from here to webFragmentProvider are unscoped, so every
     * get() creates a new fragment. Most of them take routeViewModelFactoryProvider itself rather
     * than an already built factory, so the cached view-model factory is first built only when one
     * of them asks for it.
     */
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
     * Unlike the other fragment factories, this one depends on the fragment factory, not on the
     * view-model factory. RouteNavHostFragment is also a key in the fragment map that
     * RouteFragmentFactory is built from. The resulting loop (fragment factory, then map, then nav
     * host provider, then fragment factory) is the reason the constructor uses a DelegateFactory.
     */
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
     * Fragment counterpart of the ViewModel map: 61 class-keyed fragment providers in insertion
     * order, wrapped so RouteFragmentFactory_Factory can receive them as one Provider.
     */
    public Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> mapOfClassOfAndProviderOfFragmentProvider;
    /**
     * Holds the DelegateFactory created in the constructor, not the DoubleCheck provider it later
     * forwards to. After construction, get() on this field passes through the delegate to the
     * cached RouteFragmentFactory, so callers see one instance even though this field's object
     * never changes.
     */
    public Provider<RouteFragmentFactory> routeFragmentFactoryProvider;

    /**
     * Statement order here is a dependency order. Each factory stores the Provider references it
     * receives when it is constructed, so a field used before its assignment would be captured as
     * null. The sequence is therefore: ViewModel factories, then the ViewModel map and its cached
     * factory, then fragment factories that take it, then the fragment map and the delegate's
     * target. The activity argument is not stored by anything shown.
     */
    public MainActivitySubcomponentImpl(MainActivity activity, DaggerAppComponent$1 unused) {
      // Short alias for the enclosing component. Every app.* read below picks up that component's
      // provider field as it is at this instant and hands the reference into a factory.
      DaggerAppComponent app = DaggerAppComponent.this;
      // A single static factory instance with no inputs, reused as the dispatchers argument of
      // almost every ViewModel factory below. All of them hold the same factory object rather than
      // a per-subcomponent copy.
      CoroutineDispatchers_Factory dispatchers = CoroutineDispatchers_Factory.InstanceHolder.INSTANCE;

      // Each ViewModel factory receives its inputs as Providers, in the order of the matching
      // ViewModel constructor's parameters. The authenticated MapViewModel gets order and user
      // repositories, the loading indicator, authentication and the event manager. The unauthed
      // variant on the next line takes the database provider and has neither authentication nor
      // the user repository.
      this.mapViewModelProvider = new MapViewModel_Factory(app.orderRepositoryProvider, app.userRepositoryProvider, dispatchers, app.loadingIndicatorProvider, app.authenticationProvider, app.provideEventManagerProvider);
      this.unauthedMapViewModelProvider = new UnauthedMapViewModel_Factory(app.provideDBProvider, app.orderRepositoryProvider, dispatchers, app.loadingIndicatorProvider, app.provideEventManagerProvider);
      this.orderHistoryViewModelProvider = new OrderHistoryViewModel_Factory(app.orderRepositoryProvider, app.userRepositoryProvider, app.loadingIndicatorProvider, dispatchers, app.dialogEventsChannelProvider, app.provideEventManagerProvider);
      this.orderHistorySettingsViewModelProvider = new OrderHistorySettingsViewModel_Factory(app.userRepositoryProvider, dispatchers);
      // The widest ViewModel wiring in this graph, with nine providers: authentication, user info,
      // dev options, both order and user repositories, dispatchers, events, loading indicator and
      // feature flags. A new ProfileViewModel therefore pulls all nine inputs from their providers
      // each time its factory's get() runs.
      this.profileViewModelProvider = new ProfileViewModel_Factory(app.authenticationProvider, app.userInfoProvider, app.devOptionsProvider, app.orderRepositoryProvider, app.userRepositoryProvider, dispatchers, app.provideEventManagerProvider, app.loadingIndicatorProvider, app.provideFeatureFlagManagerProvider);
      this.personalViewModelProvider = new PersonalViewModel_Factory(app.userRepositoryProvider, dispatchers, app.userInfoProvider);
      this.orderSharingViewModelProvider = new OrderSharingViewModel_Factory(app.orderRepositoryProvider, dispatchers, app.loadingIndicatorProvider, app.provideEventManagerProvider);
      // The developer ViewModel is the sole place environmentRepositoryProvider enters this
      // subcomponent. It also shares feature flags and dev options with the profile wiring above.
      this.developerVewModelProvider = new DeveloperVewModel_Factory(app.devOptionsProvider, app.userInfoProvider, app.authenticationProvider, dispatchers, app.orderRepositoryProvider, app.provideFeatureFlagManagerProvider, app.environmentRepositoryProvider);
      this.featureFlagsViewModelProvider = new FeatureFlagsViewModel_Factory(app.provideFeatureFlagManagerProvider, dispatchers, app.userRepositoryProvider);
      this.merchantViewModelProvider = new MerchantViewModel_Factory(app.orderRepositoryProvider, dispatchers, app.provideEventManagerProvider);
      this.connectedEmailsViewModelProvider = new ConnectedEmailsViewModel_Factory(app.userRepositoryProvider, app.provideDBProvider, app.provideEventManagerProvider, dispatchers);
      this.emailVerificationViewModelProvider = new EmailVerificationViewModel_Factory(app.authenticationProvider, app.userRepositoryProvider, dispatchers, app.provideEventManagerProvider);
      this.addEmailViewModelProvider = new AddEmailViewModel_Factory(app.userRepositoryProvider, app.provideEventManagerProvider);
      // WelcomeViewModel depends only on the event manager. It needs no dispatchers, which is
      // unusual among these factories; DiscoverVideoPlayerViewModel has the same single input.
      this.welcomeViewModelProvider = new WelcomeViewModel_Factory(app.provideEventManagerProvider);
      this.onboardingSharedViewModelProvider = new OnboardingSharedViewModel_Factory(app.authenticationProvider, dispatchers, app.provideEventManagerProvider, app.userInfoProvider, app.userRepositoryProvider, app.orderRepositoryProvider);
      this.loginViewModelProvider = new LoginViewModel_Factory(app.authenticationProvider, dispatchers, app.provideEventManagerProvider, app.userRepositoryProvider, app.orderRepositoryProvider);
      this.orderSharePendingViewModelProvider = new OrderSharePendingViewModel_Factory(app.orderRepositoryProvider, dispatchers, app.loadingIndicatorProvider, app.provideEventManagerProvider);
      this.forgotPasswordViewModelProvider = new ForgotPasswordViewModel_Factory(app.authenticationProvider, dispatchers, app.provideEventManagerProvider);
      this.chooseUsernameViewModelProvider = new ChooseUsernameViewModel_Factory(dispatchers, app.userInfoProvider, app.userRepositoryProvider);
      this.launchScreenViewModelProvider = new LaunchScreenViewModel_Factory(app.provideDBProvider, dispatchers, app.authenticationProvider, app.userRepositoryProvider, app.userInfoProvider);
      // OrderInfoSharedViewModel takes eight providers. It is the only ViewModel given encrypted
      // SharedPreferences and one of two, with AddTrackInfoShared, that also receive the merchant
      // repository.
      this.orderInfoSharedViewModelProvider = new OrderInfoSharedViewModel_Factory(app.orderRepositoryProvider, app.merchantRepositoryProvider, app.provideEventManagerProvider, app.userInfoProvider, app.provideEncryptedSharedPreferencesProvider, dispatchers, app.loadingIndicatorProvider, app.provideFeatureFlagManagerProvider);
      // The only factory given routeServiceImplProvider and authStateChannelProvider. Those two
      // app-level providers have no other consumer in this class.
      this.addRouteBotViewModelProvider = new AddRouteBotViewModel_Factory(app.authenticationProvider, dispatchers, app.routeServiceImplProvider, app.authStateChannelProvider, app.provideEventManagerProvider);
      this.notificationSettingsViewModelProvider = new NotificationSettingsViewModel_Factory(app.notificationsProvider, dispatchers, app.loadingIndicatorProvider);
      this.addTrackInfoSharedViewModelProvider = new AddTrackInfoSharedViewModel_Factory(dispatchers, app.orderRepositoryProvider, app.merchantRepositoryProvider, app.loadingIndicatorProvider, app.provideEventManagerProvider);
      // The claims ViewModel is the single consumer of claimsRepositoryProvider. The claim
      // fragments further down reach claim data only through ViewModels obtained from the shared
      // view-model factory.
      this.claimsSharedViewModelProvider = new ClaimsSharedViewModel_Factory(dispatchers, app.claimsRepositoryProvider, app.provideEventManagerProvider, app.userInfoProvider);
      this.phoneVerificationSharedViewModelProvider = new PhoneVerificationSharedViewModel_Factory(dispatchers, app.loadingIndicatorProvider, app.phoneVerificationRepositoryProvider, app.provideEventManagerProvider, app.devOptionsProvider);
      this.discoverViewModelProvider = new DiscoverViewModel_Factory(dispatchers, app.userRepositoryProvider, app.loadingIndicatorProvider);
      // The feed, story, product detail, early access, start onboarding and get-started ViewModels
      // take only the discover repository and dispatchers. Request access and demographic
      // selection also take the event manager, and request access adds the user repository.
      this.discoverFeedViewModelProvider = new DiscoverFeedViewModel_Factory(app.discoverRepositoryProvider, dispatchers);
      this.discoverStoryViewModelProvider = new DiscoverStoryViewModel_Factory(app.discoverRepositoryProvider, dispatchers);
      this.discoverProductDetailViewModelProvider = new DiscoverProductDetailViewModel_Factory(app.discoverRepositoryProvider, dispatchers);
      this.discoverRequestAccessViewModelProvider = new DiscoverRequestAccessViewModel_Factory(app.discoverRepositoryProvider, app.userRepositoryProvider, dispatchers, app.provideEventManagerProvider);
      this.discoverEarlyAccessViewModelProvider = new DiscoverEarlyAccessViewModel_Factory(app.discoverRepositoryProvider, dispatchers);
      this.discoverStartOnboardingViewModelProvider = new DiscoverStartOnboardingViewModel_Factory(app.discoverRepositoryProvider, dispatchers);
      this.discoverGetStartedOnboardingViewModelProvider = new DiscoverGetStartedOnboardingViewModel_Factory(app.discoverRepositoryProvider, dispatchers);
      this.discoverOnboardingDemographicSelectionViewModelProvider = new DiscoverOnboardingDemographicSelectionViewModel_Factory(app.discoverRepositoryProvider, dispatchers, app.provideEventManagerProvider);
      this.discoverVideoPlayerViewModelProvider = new DiscoverVideoPlayerViewModel_Factory(app.provideEventManagerProvider);

      // Each outline62 call checks the key and the provider for null, then puts the binding into the map.
      LinkedHashMap viewModelMap = a.newLinkedHashMapWithExpectedSize(38);
      // Opens the ViewModel map with the outer component's provider. Insertion order here becomes
      // the map's iteration order. Exactly 38 entries are added, which matches the size hint of 38
      // given when the map was created; the two should stay equal when bindings are added or
      // removed.
      GeneratedOutlineSupport.outline62(MainActivityViewModel.class, "key", app.mainActivityViewModelProvider, "provider", viewModelMap, MainActivityViewModel.class, app.mainActivityViewModelProvider);
      GeneratedOutlineSupport.outline62(MapViewModel.class, "key", this.mapViewModelProvider, "provider", viewModelMap, MapViewModel.class, this.mapViewModelProvider);
      GeneratedOutlineSupport.outline62(UnauthedMapViewModel.class, "key", this.unauthedMapViewModelProvider, "provider", viewModelMap, UnauthedMapViewModel.class, this.unauthedMapViewModelProvider);
      GeneratedOutlineSupport.outline62(OrderHistoryViewModel.class, "key", this.orderHistoryViewModelProvider, "provider", viewModelMap, OrderHistoryViewModel.class, this.orderHistoryViewModelProvider);
      GeneratedOutlineSupport.outline62(OrderHistorySettingsViewModel.class, "key", this.orderHistorySettingsViewModelProvider, "provider", viewModelMap, OrderHistorySettingsViewModel.class, this.orderHistorySettingsViewModelProvider);
      GeneratedOutlineSupport.outline62(ProfileViewModel.class, "key", this.profileViewModelProvider, "provider", viewModelMap, ProfileViewModel.class, this.profileViewModelProvider);
      GeneratedOutlineSupport.outline62(PersonalViewModel.class, "key", this.personalViewModelProvider, "provider", viewModelMap, PersonalViewModel.class, this.personalViewModelProvider);
      // SupportViewModel is wired from a static factory instance that takes no constructor
      // arguments. This class keeps no field for it, and its entry is added with explicit calls
      // instead of the helper used for the other entries.
      SupportViewModel_Factory supportViewModelFactory = SupportViewModel_Factory.InstanceHolder.INSTANCE;
      a.checkNotNull1(SupportViewModel.class, "key");
      a.checkNotNull1(supportViewModelFactory, "provider");
      // A put with a key already in the LinkedHashMap replaces the earlier provider but keeps the
      // key's first position. A class listed twice would leave only its last provider, with no
      // error at this point.
      viewModelMap.put(SupportViewModel.class, supportViewModelFactory);
      GeneratedOutlineSupport.outline62(OrderSharingViewModel.class, "key", this.orderSharingViewModelProvider, "provider", viewModelMap, OrderSharingViewModel.class, this.orderSharingViewModelProvider);
      GeneratedOutlineSupport.outline62(DeveloperVewModel.class, "key", this.developerVewModelProvider, "provider", viewModelMap, DeveloperVewModel.class, this.developerVewModelProvider);
      GeneratedOutlineSupport.outline62(FeatureFlagsViewModel.class, "key", this.featureFlagsViewModelProvider, "provider", viewModelMap, FeatureFlagsViewModel.class, this.featureFlagsViewModelProvider);
      GeneratedOutlineSupport.outline62(MerchantViewModel.class, "key", this.merchantViewModelProvider, "provider", viewModelMap, MerchantViewModel.class, this.merchantViewModelProvider);
      GeneratedOutlineSupport.outline62(ConnectedEmailsViewModel.class, "key", this.connectedEmailsViewModelProvider, "provider", viewModelMap, ConnectedEmailsViewModel.class, this.connectedEmailsViewModelProvider);
      GeneratedOutlineSupport.outline62(EmailVerificationViewModel.class, "key", this.emailVerificationViewModelProvider, "provider", viewModelMap, EmailVerificationViewModel.class, this.emailVerificationViewModelProvider);
      GeneratedOutlineSupport.outline62(AddEmailViewModel.class, "key", this.addEmailViewModelProvider, "provider", viewModelMap, AddEmailViewModel.class, this.addEmailViewModelProvider);
      GeneratedOutlineSupport.outline62(WelcomeViewModel.class, "key", this.welcomeViewModelProvider, "provider", viewModelMap, WelcomeViewModel.class, this.welcomeViewModelProvider);
      GeneratedOutlineSupport.outline62(OnboardingSharedViewModel.class, "key", this.onboardingSharedViewModelProvider, "provider", viewModelMap, OnboardingSharedViewModel.class, this.onboardingSharedViewModelProvider);
      GeneratedOutlineSupport.outline62(LoginViewModel.class, "key", this.loginViewModelProvider, "provider", viewModelMap, LoginViewModel.class, this.loginViewModelProvider);
      GeneratedOutlineSupport.outline62(OrderSharePendingViewModel.class, "key", this.orderSharePendingViewModelProvider, "provider", viewModelMap, OrderSharePendingViewModel.class, this.orderSharePendingViewModelProvider);
      GeneratedOutlineSupport.outline62(ForgotPasswordViewModel.class, "key", this.forgotPasswordViewModelProvider, "provider", viewModelMap, ForgotPasswordViewModel.class, this.forgotPasswordViewModelProvider);
      GeneratedOutlineSupport.outline62(ChooseUsernameViewModel.class, "key", this.chooseUsernameViewModelProvider, "provider", viewModelMap, ChooseUsernameViewModel.class, this.chooseUsernameViewModelProvider);
      GeneratedOutlineSupport.outline62(LaunchScreenViewModel.class, "key", this.launchScreenViewModelProvider, "provider", viewModelMap, LaunchScreenViewModel.class, this.launchScreenViewModelProvider);
      GeneratedOutlineSupport.outline62(OrderInfoSharedViewModel.class, "key", this.orderInfoSharedViewModelProvider, "provider", viewModelMap, OrderInfoSharedViewModel.class, this.orderInfoSharedViewModelProvider);
      GeneratedOutlineSupport.outline62(AddRouteBotViewModel.class, "key", this.addRouteBotViewModelProvider, "provider", viewModelMap, AddRouteBotViewModel.class, this.addRouteBotViewModelProvider);
      GeneratedOutlineSupport.outline62(NotificationSettingsViewModel.class, "key", this.notificationSettingsViewModelProvider, "provider", viewModelMap, NotificationSettingsViewModel.class, this.notificationSettingsViewModelProvider);
      GeneratedOutlineSupport.outline62(AddTrackInfoSharedViewModel.class, "key", this.addTrackInfoSharedViewModelProvider, "provider", viewModelMap, AddTrackInfoSharedViewModel.class, this.addTrackInfoSharedViewModelProvider);
      GeneratedOutlineSupport.outline62(ClaimsSharedViewModel.class, "key", this.claimsSharedViewModelProvider, "provider", viewModelMap, ClaimsSharedViewModel.class, this.claimsSharedViewModelProvider);
      GeneratedOutlineSupport.outline62(PhoneVerificationSharedViewModel.class, "key", this.phoneVerificationSharedViewModelProvider, "provider", viewModelMap, PhoneVerificationSharedViewModel.class, this.phoneVerificationSharedViewModelProvider);
      GeneratedOutlineSupport.outline62(DiscoverViewModel.class, "key", this.discoverViewModelProvider, "provider", viewModelMap, DiscoverViewModel.class, this.discoverViewModelProvider);
      GeneratedOutlineSupport.outline62(DiscoverFeedViewModel.class, "key", this.discoverFeedViewModelProvider, "provider", viewModelMap, DiscoverFeedViewModel.class, this.discoverFeedViewModelProvider);
      GeneratedOutlineSupport.outline62(DiscoverStoryViewModel.class, "key", this.discoverStoryViewModelProvider, "provider", viewModelMap, DiscoverStoryViewModel.class, this.discoverStoryViewModelProvider);
      GeneratedOutlineSupport.outline62(DiscoverProductDetailViewModel.class, "key", this.discoverProductDetailViewModelProvider, "provider", viewModelMap, DiscoverProductDetailViewModel.class, this.discoverProductDetailViewModelProvider);
      GeneratedOutlineSupport.outline62(DiscoverRequestAccessViewModel.class, "key", this.discoverRequestAccessViewModelProvider, "provider", viewModelMap, DiscoverRequestAccessViewModel.class, this.discoverRequestAccessViewModelProvider);
      GeneratedOutlineSupport.outline62(DiscoverEarlyAccessViewModel.class, "key", this.discoverEarlyAccessViewModelProvider, "provider", viewModelMap, DiscoverEarlyAccessViewModel.class, this.discoverEarlyAccessViewModelProvider);
      GeneratedOutlineSupport.outline62(DiscoverStartOnboardingViewModel.class, "key", this.discoverStartOnboardingViewModelProvider, "provider", viewModelMap, DiscoverStartOnboardingViewModel.class, this.discoverStartOnboardingViewModelProvider);
      GeneratedOutlineSupport.outline62(DiscoverGetStartedOnboardingViewModel.class, "key", this.discoverGetStartedOnboardingViewModelProvider, "provider", viewModelMap, DiscoverGetStartedOnboardingViewModel.class, this.discoverGetStartedOnboardingViewModelProvider);
      GeneratedOutlineSupport.outline62(DiscoverOnboardingDemographicSelectionViewModel.class, "key", this.discoverOnboardingDemographicSelectionViewModelProvider, "provider", viewModelMap, DiscoverOnboardingDemographicSelectionViewModel.class, this.discoverOnboardingDemographicSelectionViewModelProvider);
      // DiscoverVideoPlayerViewModel is the 38th and final entry, added by the same explicit
      // three-step pattern as the support entry.
      a.checkNotNull1(DiscoverVideoPlayerViewModel.class, "key");
      a.checkNotNull1(this.discoverVideoPlayerViewModelProvider, "provider");
      viewModelMap.put(DiscoverVideoPlayerViewModel.class, this.discoverVideoPlayerViewModelProvider);
      // Wraps the filled map as a Provider. Its get() yields class keys mapped to Providers, never
      // constructed ViewModels, so building this subcomponent creates no ViewModel at all. For
      // example, asking the map for MapViewModel.class returns MapViewModel_Factory, which builds
      // a MapViewModel only when its own get() is called.
      MapProviderFactory viewModelMapFactory = new MapProviderFactory(viewModelMap, null);
      this.mapOfClassOfAndProviderOfViewModelProvider = viewModelMapFactory;
      // DoubleCheck makes RouteViewModelFactory lazy and single for this subcomponent. The first
      // get() from any fragment factory or from inject() builds it with double-checked locking,
      // and later calls, from any thread, return that instance.
      this.routeViewModelFactoryProvider = DoubleCheck.provider(new RouteViewModelFactory_Factory(viewModelMapFactory));

      // Fragment factories start only here, after routeViewModelFactoryProvider is assigned.
      // Moving any of them above that assignment would give them a null provider that fails only
      // when the fragment is later created.
      this.addTrackInfoFragmentProvider = new AddTrackInfoFragment_Factory(app.provideEventManagerProvider, this.routeViewModelFactoryProvider);
      this.suspiciousTrackingNumberDialogProvider = new SuspiciousTrackingNumberDialog_Factory(this.routeViewModelFactoryProvider);
      this.resolveFragmentProvider = new ResolveFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      // ClaimLoadingFragment receives devOptions in addition to the usual view-model factory and
      // event manager. It is the only claim-flow fragment that does.
      this.claimLoadingFragmentProvider = new ClaimLoadingFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider, app.devOptionsProvider);
      this.claimStatusFragmentProvider = new ClaimStatusFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.orderMerchantInfoFragmentProvider = new OrderMerchantInfoFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.claimInformationGatheringFragmentProvider = new ClaimInformationGatheringFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.claimItemSelectionFragmentProvider = new ClaimItemSelectionFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.claimSubmittingFragmentProvider = new ClaimSubmittingFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.policeReportFragmentProvider = new PoliceReportFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      // The add-photo and claim-photos bottom sheets take only the view-model factory. Events for
      // them, if any, must come through their ViewModels, since no event manager is wired in.
      this.addPhotoBottomSheetFragmentProvider = new AddPhotoBottomSheetFragment_Factory(this.routeViewModelFactoryProvider);
      this.claimPhotosBottomSheetFragmentProvider = new ClaimPhotosBottomSheetFragment_Factory(this.routeViewModelFactoryProvider);
      this.claimMerchantAndOrderInfoBottomSheetFragmentProvider = new ClaimMerchantAndOrderInfoBottomSheetFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.phoneVerificationFragmentProvider = new PhoneVerificationFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.phoneVerificationTimeoutFragmentProvider = new PhoneVerificationTimeoutFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.discoverFragmentProvider = new DiscoverFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.discoverFeedFragmentProvider = new DiscoverFeedFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.discoverStoryFragmentProvider = new DiscoverStoryFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.discoverProductDetailFragmentProvider = new DiscoverProductDetailFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.discoverRequestAccessFragmentProvider = new DiscoverRequestAccessFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      // Early access is one of two discover fragments given the media player manager. The other,
      // the video player fragment a few lines below, receives no event manager.
      this.discoverEarlyAccessFragmentProvider = new DiscoverEarlyAccessFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider, app.provideMediaPlayerManagerProvider);
      this.discoverStartOnboardingFragmentProvider = new DiscoverStartOnboardingFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.discoverGetStartedOnboardingFragmentProvider = new DiscoverGetStartedOnboardingFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.discoverOnboardingDemographicSelectionFragmentProvider = new DiscoverOnboardingDemographicSelectionFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.discoverVideoPlayerFragmentProvider = new DiscoverVideoPlayerFragment_Factory(this.routeViewModelFactoryProvider, app.provideMediaPlayerManagerProvider);
      // The fragment factory is needed before its map exists, so it starts as a delegate filled in below.
      DelegateFactory routeFragmentFactoryDelegate = new DelegateFactory();
      // The field takes the delegate before any target exists. Nothing may call get() on it, or on
      // the nav host provider that wraps it, until the constructor's final statement gives the
      // delegate its target.
      this.routeFragmentFactoryProvider = routeFragmentFactoryDelegate;
      // The only fragment factory given the fragment factory rather than the view-model factory.
      // It holds the delegate, so building it now is allowed even though RouteFragmentFactory
      // cannot yet be created.
      this.routeNavHostFragmentProvider = new RouteNavHostFragment_Factory(routeFragmentFactoryDelegate);
      this.mapFragmentProvider = new MapFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.unauthedMapFragmentProvider = new UnauthedMapFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.orderHistoryFragmentProvider = new OrderHistoryFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.orderHistorySettingsFragmentProvider = new OrderHistorySettingsFragment_Factory(this.routeViewModelFactoryProvider);
      // Profile and developer fragments receive devOptions directly as well as through their
      // ViewModels' wiring. Any change to that provider reaches both layers.
      this.profileFragmentProvider = new ProfileFragment_Factory(this.routeViewModelFactoryProvider, app.devOptionsProvider, app.provideEventManagerProvider);
      this.supportFragmentProvider = new SupportFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.personalFragmentProvider = new PersonalFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.orderSharingFragmentProvider = new OrderSharingFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.developerFragmentProvider = new DeveloperFragment_Factory(this.routeViewModelFactoryProvider, app.devOptionsProvider, app.provideEventManagerProvider);
      this.featureFlagsFragmentProvider = new FeatureFlagsFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.connectedEmailsFragmentProvider = new ConnectedEmailsFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.signupFragmentProvider = new SignupFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.signupFormFragmentProvider = new SignupFormFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.emailForwardingFragmentProvider = new EmailForwardingFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.onboardingRouteBotFragmentProvider = new OnboardingRouteBotFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.emailVerificationFragmentProvider = new EmailVerificationFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.routeBotDelighterFragmentProvider = new RouteBotDelighterFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.emailVerificationDialogProvider = new EmailVerificationDialog_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.chooseUsernameFragmentProvider = new ChooseUsernameFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.loginDialogProvider = new LoginDialog_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.orderSharePendingDialogProvider = new OrderSharePendingDialog_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.forgotPasswordDialogProvider = new ForgotPasswordDialog_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.addEmailDialogProvider = new AddEmailDialog_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      // EmailVerifiedDialog gets no view-model factory, only the event manager. It cannot obtain a
      // ViewModel from this graph the way the other dialogs can.
      this.emailVerifiedDialogProvider = new EmailVerifiedDialog_Factory(app.provideEventManagerProvider);
      // AddRouteBotDialog is the one fragment given dialogEventsChannelProvider. That channel is
      // shared with OrderHistoryViewModel through the same app-level provider.
      this.addRouteBotDialogProvider = new AddRouteBotDialog_Factory(this.routeViewModelFactoryProvider, app.dialogEventsChannelProvider, app.provideEventManagerProvider);
      this.welcomeFragmentProvider = new WelcomeFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.launchScreenFragmentProvider = new LaunchScreenFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.merchantFragmentProvider = new MerchantFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.newOrdersBottomSheetFragmentProvider = new NewOrdersBottomSheetFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      // OrderInfoFragment receives userInfoProvider directly. It is the only fragment here with
      // that input.
      this.orderInfoFragmentProvider = new OrderInfoFragment_Factory(this.routeViewModelFactoryProvider, app.userInfoProvider, app.provideEventManagerProvider);
      this.orderPackagesFragmentProvider = new OrderPackagesFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.orderInfoDetailsFragmentProvider = new OrderInfoDetailsFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      this.orderInfoArmorPiercerFragmentProvider = new OrderInfoArmorPiercerFragment_Factory(this.routeViewModelFactoryProvider, app.provideEventManagerProvider);
      // Widest fragment wiring with five providers: view-model factory, notifications, platform
      // and compat notification managers, and events.
      this.notificationSettingsFragmentProvider = new NotificationSettingsFragment_Factory(this.routeViewModelFactoryProvider, app.notificationsProvider, app.provideNotificationManagerProvider, app.provideNotificationManagerCompatProvider, app.provideEventManagerProvider);
      // WebFragment, like EmailVerifiedDialog, receives no view-model factory.
      this.webFragmentProvider = new WebFragment_Factory(app.provideEventManagerProvider);

      // Collects all 61 fragment factories in insertion order. The size hint of 61 equals the
      // number of entries added below, and the two should stay equal.
      LinkedHashMap fragmentMap = a.newLinkedHashMapWithExpectedSize(61);
      GeneratedOutlineSupport.outline62(AddTrackInfoFragment.class, "key", this.addTrackInfoFragmentProvider, "provider", fragmentMap, AddTrackInfoFragment.class, this.addTrackInfoFragmentProvider);
      GeneratedOutlineSupport.outline62(SuspiciousTrackingNumberDialog.class, "key", this.suspiciousTrackingNumberDialogProvider, "provider", fragmentMap, SuspiciousTrackingNumberDialog.class, this.suspiciousTrackingNumberDialogProvider);
      GeneratedOutlineSupport.outline62(ResolveFragment.class, "key", this.resolveFragmentProvider, "provider", fragmentMap, ResolveFragment.class, this.resolveFragmentProvider);
      GeneratedOutlineSupport.outline62(ClaimLoadingFragment.class, "key", this.claimLoadingFragmentProvider, "provider", fragmentMap, ClaimLoadingFragment.class, this.claimLoadingFragmentProvider);
      GeneratedOutlineSupport.outline62(ClaimStatusFragment.class, "key", this.claimStatusFragmentProvider, "provider", fragmentMap, ClaimStatusFragment.class, this.claimStatusFragmentProvider);
      GeneratedOutlineSupport.outline62(OrderMerchantInfoFragment.class, "key", this.orderMerchantInfoFragmentProvider, "provider", fragmentMap, OrderMerchantInfoFragment.class, this.orderMerchantInfoFragmentProvider);
      GeneratedOutlineSupport.outline62(ClaimInformationGatheringFragment.class, "key", this.claimInformationGatheringFragmentProvider, "provider", fragmentMap, ClaimInformationGatheringFragment.class, this.claimInformationGatheringFragmentProvider);
      GeneratedOutlineSupport.outline62(ClaimItemSelectionFragment.class, "key", this.claimItemSelectionFragmentProvider, "provider", fragmentMap, ClaimItemSelectionFragment.class, this.claimItemSelectionFragmentProvider);
      GeneratedOutlineSupport.outline62(ClaimSubmittingFragment.class, "key", this.claimSubmittingFragmentProvider, "provider", fragmentMap, ClaimSubmittingFragment.class, this.claimSubmittingFragmentProvider);
      GeneratedOutlineSupport.outline62(PoliceReportFragment.class, "key", this.policeReportFragmentProvider, "provider", fragmentMap, PoliceReportFragment.class, this.policeReportFragmentProvider);
      GeneratedOutlineSupport.outline62(AddPhotoBottomSheetFragment.class, "key", this.addPhotoBottomSheetFragmentProvider, "provider", fragmentMap, AddPhotoBottomSheetFragment.class, this.addPhotoBottomSheetFragmentProvider);
      GeneratedOutlineSupport.outline62(ClaimPhotosBottomSheetFragment.class, "key", this.claimPhotosBottomSheetFragmentProvider, "provider", fragmentMap, ClaimPhotosBottomSheetFragment.class, this.claimPhotosBottomSheetFragmentProvider);
      GeneratedOutlineSupport.outline62(ClaimMerchantAndOrderInfoBottomSheetFragment.class, "key", this.claimMerchantAndOrderInfoBottomSheetFragmentProvider, "provider", fragmentMap, ClaimMerchantAndOrderInfoBottomSheetFragment.class, this.claimMerchantAndOrderInfoBottomSheetFragmentProvider);
      GeneratedOutlineSupport.outline62(PhoneVerificationFragment.class, "key", this.phoneVerificationFragmentProvider, "provider", fragmentMap, PhoneVerificationFragment.class, this.phoneVerificationFragmentProvider);
      GeneratedOutlineSupport.outline62(PhoneVerificationTimeoutFragment.class, "key", this.phoneVerificationTimeoutFragmentProvider, "provider", fragmentMap, PhoneVerificationTimeoutFragment.class, this.phoneVerificationTimeoutFragmentProvider);
      GeneratedOutlineSupport.outline62(DiscoverFragment.class, "key", this.discoverFragmentProvider, "provider", fragmentMap, DiscoverFragment.class, this.discoverFragmentProvider);
      GeneratedOutlineSupport.outline62(DiscoverFeedFragment.class, "key", this.discoverFeedFragmentProvider, "provider", fragmentMap, DiscoverFeedFragment.class, this.discoverFeedFragmentProvider);
      GeneratedOutlineSupport.outline62(DiscoverStoryFragment.class, "key", this.discoverStoryFragmentProvider, "provider", fragmentMap, DiscoverStoryFragment.class, this.discoverStoryFragmentProvider);
      GeneratedOutlineSupport.outline62(DiscoverProductDetailFragment.class, "key", this.discoverProductDetailFragmentProvider, "provider", fragmentMap, DiscoverProductDetailFragment.class, this.discoverProductDetailFragmentProvider);
      GeneratedOutlineSupport.outline62(DiscoverRequestAccessFragment.class, "key", this.discoverRequestAccessFragmentProvider, "provider", fragmentMap, DiscoverRequestAccessFragment.class, this.discoverRequestAccessFragmentProvider);
      GeneratedOutlineSupport.outline62(DiscoverEarlyAccessFragment.class, "key", this.discoverEarlyAccessFragmentProvider, "provider", fragmentMap, DiscoverEarlyAccessFragment.class, this.discoverEarlyAccessFragmentProvider);
      GeneratedOutlineSupport.outline62(DiscoverStartOnboardingFragment.class, "key", this.discoverStartOnboardingFragmentProvider, "provider", fragmentMap, DiscoverStartOnboardingFragment.class, this.discoverStartOnboardingFragmentProvider);
      GeneratedOutlineSupport.outline62(DiscoverGetStartedOnboardingFragment.class, "key", this.discoverGetStartedOnboardingFragmentProvider, "provider", fragmentMap, DiscoverGetStartedOnboardingFragment.class, this.discoverGetStartedOnboardingFragmentProvider);
      GeneratedOutlineSupport.outline62(DiscoverOnboardingDemographicSelectionFragment.class, "key", this.discoverOnboardingDemographicSelectionFragmentProvider, "provider", fragmentMap, DiscoverOnboardingDemographicSelectionFragment.class, this.discoverOnboardingDemographicSelectionFragmentProvider);
      GeneratedOutlineSupport.outline62(DiscoverVideoPlayerFragment.class, "key", this.discoverVideoPlayerFragmentProvider, "provider", fragmentMap, DiscoverVideoPlayerFragment.class, this.discoverVideoPlayerFragmentProvider);
      // Registering the nav host here closes the loop. RouteFragmentFactory, built from this map,
      // can create RouteNavHostFragment, whose own factory points back at RouteFragmentFactory
      // through the delegate.
      GeneratedOutlineSupport.outline62(RouteNavHostFragment.class, "key", this.routeNavHostFragmentProvider, "provider", fragmentMap, RouteNavHostFragment.class, this.routeNavHostFragmentProvider);
      GeneratedOutlineSupport.outline62(MapFragment.class, "key", this.mapFragmentProvider, "provider", fragmentMap, MapFragment.class, this.mapFragmentProvider);
      GeneratedOutlineSupport.outline62(UnauthedMapFragment.class, "key", this.unauthedMapFragmentProvider, "provider", fragmentMap, UnauthedMapFragment.class, this.unauthedMapFragmentProvider);
      GeneratedOutlineSupport.outline62(OrderHistoryFragment.class, "key", this.orderHistoryFragmentProvider, "provider", fragmentMap, OrderHistoryFragment.class, this.orderHistoryFragmentProvider);
      GeneratedOutlineSupport.outline62(OrderHistorySettingsFragment.class, "key", this.orderHistorySettingsFragmentProvider, "provider", fragmentMap, OrderHistorySettingsFragment.class, this.orderHistorySettingsFragmentProvider);
      GeneratedOutlineSupport.outline62(ProfileFragment.class, "key", this.profileFragmentProvider, "provider", fragmentMap, ProfileFragment.class, this.profileFragmentProvider);
      GeneratedOutlineSupport.outline62(SupportFragment.class, "key", this.supportFragmentProvider, "provider", fragmentMap, SupportFragment.class, this.supportFragmentProvider);
      GeneratedOutlineSupport.outline62(PersonalFragment.class, "key", this.personalFragmentProvider, "provider", fragmentMap, PersonalFragment.class, this.personalFragmentProvider);
      GeneratedOutlineSupport.outline62(OrderSharingFragment.class, "key", this.orderSharingFragmentProvider, "provider", fragmentMap, OrderSharingFragment.class, this.orderSharingFragmentProvider);
      GeneratedOutlineSupport.outline62(DeveloperFragment.class, "key", this.developerFragmentProvider, "provider", fragmentMap, DeveloperFragment.class, this.developerFragmentProvider);
      GeneratedOutlineSupport.outline62(FeatureFlagsFragment.class, "key", this.featureFlagsFragmentProvider, "provider", fragmentMap, FeatureFlagsFragment.class, this.featureFlagsFragmentProvider);
      GeneratedOutlineSupport.outline62(ConnectedEmailsFragment.class, "key", this.connectedEmailsFragmentProvider, "provider", fragmentMap, ConnectedEmailsFragment.class, this.connectedEmailsFragmentProvider);
      GeneratedOutlineSupport.outline62(SignupFragment.class, "key", this.signupFragmentProvider, "provider", fragmentMap, SignupFragment.class, this.signupFragmentProvider);
      GeneratedOutlineSupport.outline62(SignupFormFragment.class, "key", this.signupFormFragmentProvider, "provider", fragmentMap, SignupFormFragment.class, this.signupFormFragmentProvider);
      GeneratedOutlineSupport.outline62(EmailForwardingFragment.class, "key", this.emailForwardingFragmentProvider, "provider", fragmentMap, EmailForwardingFragment.class, this.emailForwardingFragmentProvider);
      GeneratedOutlineSupport.outline62(OnboardingRouteBotFragment.class, "key", this.onboardingRouteBotFragmentProvider, "provider", fragmentMap, OnboardingRouteBotFragment.class, this.onboardingRouteBotFragmentProvider);
      GeneratedOutlineSupport.outline62(EmailVerificationFragment.class, "key", this.emailVerificationFragmentProvider, "provider", fragmentMap, EmailVerificationFragment.class, this.emailVerificationFragmentProvider);
      GeneratedOutlineSupport.outline62(RouteBotDelighterFragment.class, "key", this.routeBotDelighterFragmentProvider, "provider", fragmentMap, RouteBotDelighterFragment.class, this.routeBotDelighterFragmentProvider);
      GeneratedOutlineSupport.outline62(EmailVerificationDialog.class, "key", this.emailVerificationDialogProvider, "provider", fragmentMap, EmailVerificationDialog.class, this.emailVerificationDialogProvider);
      GeneratedOutlineSupport.outline62(ChooseUsernameFragment.class, "key", this.chooseUsernameFragmentProvider, "provider", fragmentMap, ChooseUsernameFragment.class, this.chooseUsernameFragmentProvider);
      GeneratedOutlineSupport.outline62(LoginDialog.class, "key", this.loginDialogProvider, "provider", fragmentMap, LoginDialog.class, this.loginDialogProvider);
      GeneratedOutlineSupport.outline62(OrderSharePendingDialog.class, "key", this.orderSharePendingDialogProvider, "provider", fragmentMap, OrderSharePendingDialog.class, this.orderSharePendingDialogProvider);
      GeneratedOutlineSupport.outline62(ForgotPasswordDialog.class, "key", this.forgotPasswordDialogProvider, "provider", fragmentMap, ForgotPasswordDialog.class, this.forgotPasswordDialogProvider);
      GeneratedOutlineSupport.outline62(AddEmailDialog.class, "key", this.addEmailDialogProvider, "provider", fragmentMap, AddEmailDialog.class, this.addEmailDialogProvider);
      GeneratedOutlineSupport.outline62(EmailVerifiedDialog.class, "key", this.emailVerifiedDialogProvider, "provider", fragmentMap, EmailVerifiedDialog.class, this.emailVerifiedDialogProvider);
      GeneratedOutlineSupport.outline62(AddRouteBotDialog.class, "key", this.addRouteBotDialogProvider, "provider", fragmentMap, AddRouteBotDialog.class, this.addRouteBotDialogProvider);
      GeneratedOutlineSupport.outline62(WelcomeFragment.class, "key", this.welcomeFragmentProvider, "provider", fragmentMap, WelcomeFragment.class, this.welcomeFragmentProvider);
      GeneratedOutlineSupport.outline62(LaunchScreenFragment.class, "key", this.launchScreenFragmentProvider, "provider", fragmentMap, LaunchScreenFragment.class, this.launchScreenFragmentProvider);
      GeneratedOutlineSupport.outline62(MerchantFragment.class, "key", this.merchantFragmentProvider, "provider", fragmentMap, MerchantFragment.class, this.merchantFragmentProvider);
      GeneratedOutlineSupport.outline62(NewOrdersBottomSheetFragment.class, "key", this.newOrdersBottomSheetFragmentProvider, "provider", fragmentMap, NewOrdersBottomSheetFragment.class, this.newOrdersBottomSheetFragmentProvider);
      GeneratedOutlineSupport.outline62(OrderInfoFragment.class, "key", this.orderInfoFragmentProvider, "provider", fragmentMap, OrderInfoFragment.class, this.orderInfoFragmentProvider);
      GeneratedOutlineSupport.outline62(OrderPackagesFragment.class, "key", this.orderPackagesFragmentProvider, "provider", fragmentMap, OrderPackagesFragment.class, this.orderPackagesFragmentProvider);
      GeneratedOutlineSupport.outline62(OrderInfoDetailsFragment.class, "key", this.orderInfoDetailsFragmentProvider, "provider", fragmentMap, OrderInfoDetailsFragment.class, this.orderInfoDetailsFragmentProvider);
      GeneratedOutlineSupport.outline62(OrderInfoArmorPiercerFragment.class, "key", this.orderInfoArmorPiercerFragmentProvider, "provider", fragmentMap, OrderInfoArmorPiercerFragment.class, this.orderInfoArmorPiercerFragmentProvider);
      GeneratedOutlineSupport.outline62(NotificationSettingsFragment.class, "key", this.notificationSettingsFragmentProvider, "provider", fragmentMap, NotificationSettingsFragment.class, this.notificationSettingsFragmentProvider);
      // WebFragment is the 61st and last fragment entry, added with the same explicit
      // check-and-put steps as the other hand-added entries.
      a.checkNotNull1(WebFragment.class, "key");
      a.checkNotNull1(this.webFragmentProvider, "provider");
      fragmentMap.put(WebFragment.class, this.webFragmentProvider);
      // Same wrapping as for ViewModels: the map's get() returns fragment Providers. No fragment
      // is instantiated while this subcomponent is built.
      MapProviderFactory fragmentMapFactory = new MapProviderFactory(fragmentMap, null);
      this.mapOfClassOfAndProviderOfFragmentProvider = fragmentMapFactory;
      // DoubleCheck caches one RouteFragmentFactory per subcomponent. This provider becomes the
      // delegate's target, so the field and the nav host factory both reach the same instance.
      Provider routeFragmentFactory = DoubleCheck.provider(new RouteFragmentFactory_Factory(fragmentMapFactory));
      // Reads the field back and casts it. The field still holds the DelegateFactory created
      // earlier in this constructor, so the cast succeeds as long as that field is not reassigned
      // in between.
      DelegateFactory delegateFactory = (DelegateFactory) this.routeFragmentFactoryProvider;
      // A DelegateFactory accepts one target. Finding one already set stops construction with
      // IllegalStateException instead of silently replacing a target that earlier callers might
      // already use.
      if (delegateFactory.delegate != null) {
        throw new IllegalStateException();
      }
      // From here on, get() on routeFragmentFactoryProvider, and on the nav host factory through
      // it, returns the single cached RouteFragmentFactory.
      delegateFactory.delegate = routeFragmentFactory;
    }

    /**
     * Fills three fields of the activity. The cast throws ClassCastException for any object that
     * is not a MainActivity.
     */
    @Override
    public void inject(Object instance) {
      MainActivity activity = (MainActivity) instance;
      // The dispatching injector comes from the enclosing component on each inject call; this
      // subcomponent keeps no copy of it.
      activity.androidInjector = DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject();
      // Returns the DoubleCheck-cached instance. The activity and every fragment built through
      // routeViewModelFactoryProvider in this subcomponent share one RouteViewModelFactory; the
      // first call, from wherever it comes, builds it.
      activity.viewModelFactory = routeViewModelFactoryProvider.get();
      // The constructor has returned before inject can run, so the delegate already has its
      // target. This get() yields the cached RouteFragmentFactory, the same one the nav host
      // fragment receives.
      activity.routeFragmentFactory = routeFragmentFactoryProvider.get();
    }
  }

  /**
   * Entry point that produces per-activity subcomponents. As an inner class, it wires each one
   * against the enclosing DaggerAppComponent's provider fields.
   */
  public final class MainActivitySubcomponentFactory implements AndroidInjector.Factory {
    public MainActivitySubcomponentFactory(DaggerAppComponent$1 unused) {}

    /**
     * Each call returns a new subcomponent with new DoubleCheck caches. Two MainActivity instances
     * therefore never share a RouteViewModelFactory or RouteFragmentFactory. A non-MainActivity
     * argument fails the cast before any wiring starts.
     */
    @Override
    public AndroidInjector create(Object instance) {
      MainActivity activity = (MainActivity) instance;
      // The full provider graph, over a hundred factory objects and both maps, is built right here
      // on every call, not deferred to inject.
      return new MainActivitySubcomponentImpl(activity, null);
    }
  }
}
