package com.soltezo.app;

import com.soltezo.app.api.inject.ApiDataModule;
import com.soltezo.app.api.inject.ApiModule;
import com.soltezo.app.api.inject.ApiMoshiModule;
import com.soltezo.app.api.inject.ConnectivityModule;
import com.soltezo.app.api.inject.FeatureFlagProviderModule;
import com.soltezo.app.core.notifications.BrazeBroadcastReceiver_GeneratedInjector;
import com.soltezo.app.core.notifications.RouteFirebaseMessagingService_GeneratedInjector;
import com.soltezo.app.core.repositories.db.inject.SettingsModule;
import com.soltezo.app.core.repositories.inject.CoreApiModule;
import com.soltezo.app.core.repositories.inject.CoreMoshiModule;
import com.soltezo.app.core.services.inject.BugsnagModule;
import com.soltezo.app.core.services.inject.CoreServicesModule;
import com.soltezo.app.core.utils.ShareBroadcastReceiver_GeneratedInjector;
import com.soltezo.app.database.inject.DatabaseModule;
import com.soltezo.app.deeplinks.inject.DeeplinkModule;
import com.soltezo.app.discover.repositories.inject.DiscoverApiModule;
import com.soltezo.app.discover.repositories.inject.DiscoverModule;
import com.soltezo.app.discover.repositories.inject.DiscoverMoshiModule;
import com.soltezo.app.inject.ActiveClaimComponent;
import com.soltezo.app.inject.ActiveClaimComponentBuilder;
import com.soltezo.app.inject.ActiveClaimEntryPoint;
import com.soltezo.app.inject.ActiveClaimDataModule;
import com.soltezo.app.inject.ActiveClaimModule;
import com.soltezo.app.inject.ActiveClaimScoped;
import com.soltezo.app.inject.AnalyticsInspectorModule;
import com.soltezo.app.inject.BindingsModule;
import com.soltezo.app.inject.AppModule;
import com.soltezo.app.inject.EventManagerModule;
import com.soltezo.app.inject.HelperModule;
import com.soltezo.app.location.repositories.inject.LocationModule;
import com.soltezo.app.location.repositories.inject.LocationMoshiModule;
import com.soltezo.app.notifications.repositories.inject.NotificationsApiModule;
import com.soltezo.app.notifications.repositories.inject.NotificationsMoshiModule;
import com.soltezo.app.profile.accounts.ConnectedAccountsFragment_GeneratedInjector;
import com.soltezo.app.profile.accounts.UnknownProviderBottomSheetDialog_GeneratedInjector;
import com.soltezo.app.resolve.repositories.inject.ResolveApiModule;
import com.soltezo.app.resolve.repositories.inject.ResolveCenterModule;
import com.soltezo.app.settings.repositories.inject.SettingsDataStoreModule;
import com.soltezo.app.tracker.repositories.inject.TrackerApiModule;
import com.soltezo.app.tracker.repositories.inject.TrackerMoshiModule;
import com.soltezo.app.tracker.repositories.inject.TrackingModule;
import com.soltezo.app.ui.CustomShareSheetFragment_GeneratedInjector;
import com.soltezo.app.ui.LaunchScreenFragment_GeneratedInjector;
import com.soltezo.app.ui.MainActivity_GeneratedInjector;
import com.soltezo.app.ui.WebFragment_GeneratedInjector;
import com.soltezo.app.ui.addTrackInfo.AddTrackInfoFragment_GeneratedInjector;
import com.soltezo.app.ui.addTrackInfo.AmazonTrackPackageInfoDialog_GeneratedInjector;
import com.soltezo.app.ui.addTrackInfo.v2.amazonflow.ui.AddTrackInfoAmazonEmailFragment_GeneratedInjector;
import com.soltezo.app.ui.addTrackInfo.v2.ui.AddTrackInfoV2Fragment_GeneratedInjector;
import com.soltezo.app.ui.armorPiercer.ArmorPiercerFragment_GeneratedInjector;
import com.soltezo.app.ui.core.SessionManagerUIFragment_GeneratedInjector;
import com.soltezo.app.ui.dialog.ForgotPasswordDialog_GeneratedInjector;
import com.soltezo.app.ui.discover.DiscoverFragment_GeneratedInjector;
import com.soltezo.app.ui.discover.DiscoverSearchFragment_GeneratedInjector;
import com.soltezo.app.ui.discover.DiscoverShopWebFragment_GeneratedInjector;
import com.soltezo.app.ui.discover.collections.AddCollectionDialogFragment_GeneratedInjector;
import com.soltezo.app.ui.discover.collections.CollectionDetailsBottomSheetDialog_GeneratedInjector;
import com.soltezo.app.ui.discover.collections.CollectionListBottomSheetDialogFragment_GeneratedInjector;
import com.soltezo.app.ui.discover.collections.CollectionNameEditDialogFragment_GeneratedInjector;
import com.soltezo.app.ui.discover.collections.CollectionsFragment_GeneratedInjector;
import com.soltezo.app.ui.discover.congratulations.DiscoverCheckoutCongratulationsFragment_GeneratedInjector;
import com.soltezo.app.ui.discover.feed.presentation.DiscoverFeedFragment_GeneratedInjector;
import com.soltezo.app.ui.discover.merchant.FullScreenProductImageDialogFragment_GeneratedInjector;
import com.soltezo.app.ui.discover.merchant.MerchantOrderHistoryFragment_GeneratedInjector;
import com.soltezo.app.ui.discover.merchant.MerchantStoreV2Fragment_GeneratedInjector;
import com.soltezo.app.ui.discover.merchant.bottomsheet.MerchantMenuBottomSheetDialogFragment_GeneratedInjector;
import com.soltezo.app.ui.discover.page.presentation.DiscoverPageFragment_GeneratedInjector;
import com.soltezo.app.ui.discover.story.presentation.DiscoverStoryFragment_GeneratedInjector;
import com.soltezo.app.ui.emailConnection.ConnectEmailFragment_GeneratedInjector;
import com.soltezo.app.ui.emailConnection.EmailConnectionAnimationFragment_GeneratedInjector;
import com.soltezo.app.ui.emailConnection.EmailConnectionFragment_GeneratedInjector;
import com.soltezo.app.ui.emailConnection.LetsConnectFragment_GeneratedInjector;
import com.soltezo.app.ui.emailConnection.ProviderPickerFragment_GeneratedInjector;
import com.soltezo.app.ui.emailConnection.ProviderWalkthroughFragment_GeneratedInjector;
import com.soltezo.app.ui.emailConnection.VerifyEmailFragment_GeneratedInjector;
import com.soltezo.app.ui.emailConnection.WorkingOnMoreBottomSheetDialog_GeneratedInjector;
import com.soltezo.app.ui.emailConnection.addEmail.AddEmailFragment_GeneratedInjector;
import com.soltezo.app.ui.emailConnection.providerLanding.ProviderLandingFragment_GeneratedInjector;
import com.soltezo.app.ui.map.engage.MapEngageProductCarouselFragment_GeneratedInjector;
import com.soltezo.app.ui.map.ordertracker.ui.OrderTrackingBottomSheet_GeneratedInjector;
import com.soltezo.app.ui.map.ui.MapFragment_GeneratedInjector;
import com.soltezo.app.ui.mapv2.MapV2Fragment_GeneratedInjector;
import com.soltezo.app.ui.onboarding.AmazonOnboardingFragment_GeneratedInjector;
import com.soltezo.app.ui.onboarding.EmailVerificationFragment_GeneratedInjector;
import com.soltezo.app.ui.onboarding.OnboardingRouteBotFragment_GeneratedInjector;
import com.soltezo.app.ui.onboarding.RootOnboardingFragment_GeneratedInjector;
import com.soltezo.app.ui.onboarding.SignInFragment_GeneratedInjector;
import com.soltezo.app.ui.onboarding.SignupFormFragment_GeneratedInjector;
import com.soltezo.app.ui.onboarding.SignupFragment_GeneratedInjector;
import com.soltezo.app.ui.onboarding.WelcomeFragment_GeneratedInjector;
import com.soltezo.app.ui.onboarding.carousel.WelcomeCarouselFragment_GeneratedInjector;
import com.soltezo.app.ui.onboarding.dataPrivacy.DataPrivacyFragment_GeneratedInjector;
import com.soltezo.app.ui.onboarding.emailEducation.EmailEducationFragment_GeneratedInjector;
import com.soltezo.app.ui.onboarding.notificationScreen.NotificationPermissionFragment_GeneratedInjector;
import com.soltezo.app.ui.onboarding.simpleWelcome.SimpleWelcomeFragment_GeneratedInjector;
import com.soltezo.app.ui.orderHistory.ImportOrderFragment_GeneratedInjector;
import com.soltezo.app.ui.orderHistory.OrderHistoryFragment_GeneratedInjector;
import com.soltezo.app.ui.orderHistory.OrderHistorySettingsFragment_GeneratedInjector;
import com.soltezo.app.ui.orderInfo.MarkAsDeliveredShipmentSelectionFragment_GeneratedInjector;
import com.soltezo.app.ui.orderInfo.OrderMenuFragment_GeneratedInjector;
import com.soltezo.app.ui.orderInfo.addTracking.AddTrackingFragment_GeneratedInjector;
import com.soltezo.app.ui.orderInfo.feedback.CarrierOverrideFragment_GeneratedInjector;
import com.soltezo.app.ui.orderInfo.feedback.FeedbackFormFragment_GeneratedInjector;
import com.soltezo.app.ui.orderInfo.feedback.FeedbackListFragment_GeneratedInjector;
import com.soltezo.app.ui.orderInfo.feedback.FeedbackListItemsFragment_GeneratedInjector;
import com.soltezo.app.ui.orderInfo.feedback.FeedbackShipmentSelectFragment_GeneratedInjector;
import com.soltezo.app.ui.orderInfo.feedback.ReportIncorrectInfoFragment_GeneratedInjector;
import com.soltezo.app.ui.orderInfo.rename.RenameDialogFragment_GeneratedInjector;
import com.soltezo.app.ui.orderInfo.summary.OrderDeliveryMethodBottomSheetFragment_GeneratedInjector;
import com.soltezo.app.ui.orderInfo.summary.OrderSummaryFragment_GeneratedInjector;
import com.soltezo.app.ui.orderInfo.summary.compose.OrderSummaryComposeFragment_GeneratedInjector;
import com.soltezo.app.ui.orderInfo.thumbsDown.ThumbsDownDialog_GeneratedInjector;
import com.soltezo.app.ui.orderInfo.tracking.OrderTrackingFragment_GeneratedInjector;
import com.soltezo.app.ui.orderSearch.OrderSearchFragment_GeneratedInjector;
import com.soltezo.app.ui.photo.PickPhotoSourceFragment_GeneratedInjector;
import com.soltezo.app.ui.poweredbyroute.presentation.PoweredByRouteDialog_GeneratedInjector;
import com.soltezo.app.ui.profile.CollectionsProfileFragment_GeneratedInjector;
import com.soltezo.app.ui.profile.dev.DeveloperFragment_GeneratedInjector;
import com.soltezo.app.ui.profile.dev.FeatureFlagsFragment_GeneratedInjector;
import com.soltezo.app.ui.profile.dev.MockDataSourceFragment_GeneratedInjector;
import com.soltezo.app.ui.profile.location.EditLocationFragment_GeneratedInjector;
import com.soltezo.app.ui.profile.location.LocationSettingsFragment_GeneratedInjector;
import com.soltezo.app.ui.profile.notifications.NotificationsHubFragment_GeneratedInjector;
import com.soltezo.app.ui.profile.personal.PersonalFragment_GeneratedInjector;
import com.soltezo.app.ui.profile.settings.AutomationFragment_GeneratedInjector;
import com.soltezo.app.ui.profile.settings.SettingsFragment_GeneratedInjector;
import com.soltezo.app.ui.profile.support.SupportFragment_GeneratedInjector;
import com.soltezo.app.ui.projectInfo.ProjectInfoBottomSheetDialogFragment_GeneratedInjector;
import com.soltezo.app.ui.protect.ProtectBottomSheet_GeneratedInjector;
import com.soltezo.app.ui.protect.StripeWebFragment_GeneratedInjector;
import com.soltezo.app.ui.protect.subscriptionProtect.SubscriptionDetailsFragment_GeneratedInjector;
import com.soltezo.app.ui.protect.subscriptionProtect.subscriptionPayment.SubscriptionPaymentBottomSheet_GeneratedInjector;
import com.soltezo.app.ui.protect.subscriptionProtect.subscriptionWaitList.SubscriptionWaitListFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.AllProtectedOrdersPagedBottomSheetFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.ResolveCenterFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.ResolveMerchantAndOrderInfoFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.addDetails.AddDetailsFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.cancel.CancelClaimFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.claimBlocking.confirmCarrierUpdate.ConfirmCarrierUpdateFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.claimBlocking.confirmTrackingNumber.ConfirmTrackingNumberFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.claimBlocking.contactMerchant.ContactMerchantFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.claimBlocking.didYourPackageArrive.DidYourPackageArriveFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.claimBlocking.doYouHaveTrackingNumber.DoYouHaveTrackingNumberFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.claimBlocking.enterTrackingNumber.EnterTrackingNumberFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.claimBlocking.enterTrackingUrl.EnterTrackingUrlFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.claimBlocking.hangTight.HangTightFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.claimBlocking.helpIsOnTheWay.HelpIsOnTheWayFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.claimBlocking.howCanWeHelp.HowCanWeHelpFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.claimBlocking.transferringToClaim.TransferringToClaimFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.damaged.DamagedItemFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.editQuantity.EditQuantityFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.editQuantity.ResolveEditQuantityItemsFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.email.SelectEmailAppFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.issueSelection.IssueSelectionFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.issueSummary.ClaimSummaryFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.loading.ResolveLoadingFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.paypalEmail.PaypalEmailFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.perishable.PerishableItemFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.resolutionPreference.ResolutionPreferenceFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.resolveCenter.ResolveCenterComposeFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.reviewClaim.ReviewClaimFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.reviewClaim.editClaimDetails.EditClaimDetailsFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.shippingDetails.EditShippingDetailsFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.shippingDetails.VerifyShippingDetailsFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.shippingIssue.ShippingIssueFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.submittingClaim.SubmittingClaimFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.verification.PhoneVerificationFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.verification.ReachedLimitFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.web.ResolvePickPhotoSourceFragment_GeneratedInjector;
import com.soltezo.app.ui.resolve.web.ResolveWebViewFragment_GeneratedInjector;
import com.soltezo.app.ui.typeform.TypeformWebFragment_GeneratedInjector;
import com.soltezo.app.ui.variableOnboarding.AmazonSelectAccountFragment_GeneratedInjector;
import com.soltezo.app.ui.variableOnboarding.VariableOnboardingV3Fragment_GeneratedInjector;
import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Singleton;

/**
 * RouteApp's Hilt components, joined from their pieces: the singleton component and the subcomponents below it, with the
 * builder modules that let each parent create its children.
 */
public final class RouteApp_HiltComponents {
  private RouteApp_HiltComponents() {}

  /**
 * Root component: the receiver injectors let the two listed broadcast receivers be injected, and
 * the builder entry points create the activity-retained and service components below it.
 */
  @Component(modules = {ApplicationContextModule.class, ActivityRetainedCBuilderModule.class, ServiceCBuilderModule.class,
    HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, RouteApp_HiltViewModels.KeyModule.class,
    AnalyticsInspectorModule.class, ApiDataModule.class, ApiModule.class, ApiMoshiModule.class, AppModule.class, BindingsModule.class, BugsnagModule.class,
    ConnectivityModule.class, ConnectivityModule.ConcreteConnectivity.class, CoreApiModule.class, CoreMoshiModule.class,
    CoreServicesModule.class, CoreServicesModule.ConcreteLoggerManager.class, DatabaseModule.class, DeeplinkModule.class,
    DiscoverApiModule.class, DiscoverModule.class, DiscoverMoshiModule.class, EventManagerModule.class, EventManagerModule.ConcreteEventManager.class,
    FeatureFlagProviderModule.class, HelperModule.class, LocationModule.class, LocationMoshiModule.class, NotificationsApiModule.class,
    NotificationsMoshiModule.class, ResolveApiModule.class, ResolveCenterModule.class, TrackingModule.class, SettingsDataStoreModule.class, SettingsModule.class, TrackerApiModule.class,
    TrackerMoshiModule.class})
  @Singleton
  public abstract static class SingletonC implements RouteApp_GeneratedInjector,
      BrazeBroadcastReceiver_GeneratedInjector,
      ShareBroadcastReceiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
 * Outlives configuration changes; it builds activity components and holds the retained lifecycle
 * that view models share.
 */
  @Subcomponent(modules = {ActivityCBuilderModule.class, ViewModelCBuilderModule.class, HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_ActivitySavedStateHandleModule.class, ActiveClaimCBuilderModule.class, ActiveClaimModule.class})
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {}
  }

  /**
 * Activity component: MainActivity is the one activity injector listed, so any other injected
 * activity needs its injector added here.
 */
  @Subcomponent(modules = {FragmentCBuilderModule.class, HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class})
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ActivityComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {}
  }

  /**
 * Exposes the view model factories that Hilt's factory looks up when creating view models.
 */
  @Subcomponent(modules = {HiltWrapper_HiltViewModelFactory_ViewModelModule.class, RouteApp_HiltViewModels.BindsModule.class})
  @ViewModelScoped
  public abstract static class ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      ViewModelComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {}
  }

  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements ConnectedAccountsFragment_GeneratedInjector,
      UnknownProviderBottomSheetDialog_GeneratedInjector,
      CustomShareSheetFragment_GeneratedInjector,
      LaunchScreenFragment_GeneratedInjector,
      WebFragment_GeneratedInjector,
      AddTrackInfoFragment_GeneratedInjector,
      AmazonTrackPackageInfoDialog_GeneratedInjector,
      ArmorPiercerFragment_GeneratedInjector,
      SessionManagerUIFragment_GeneratedInjector,
      ForgotPasswordDialog_GeneratedInjector,
      DiscoverFragment_GeneratedInjector,
      DiscoverSearchFragment_GeneratedInjector,
      DiscoverShopWebFragment_GeneratedInjector,
      CollectionDetailsBottomSheetDialog_GeneratedInjector,
      CollectionListBottomSheetDialogFragment_GeneratedInjector,
      CollectionNameEditDialogFragment_GeneratedInjector,
      CollectionsFragment_GeneratedInjector,
      DiscoverCheckoutCongratulationsFragment_GeneratedInjector,
      DiscoverFeedFragment_GeneratedInjector,
      FullScreenProductImageDialogFragment_GeneratedInjector,
      MerchantOrderHistoryFragment_GeneratedInjector,
      MerchantStoreV2Fragment_GeneratedInjector,
      MerchantMenuBottomSheetDialogFragment_GeneratedInjector,
      DiscoverPageFragment_GeneratedInjector,
      DiscoverStoryFragment_GeneratedInjector,
      ConnectEmailFragment_GeneratedInjector,
      EmailConnectionFragment_GeneratedInjector,
      LetsConnectFragment_GeneratedInjector,
      ProviderPickerFragment_GeneratedInjector,
      ProviderWalkthroughFragment_GeneratedInjector,
      VerifyEmailFragment_GeneratedInjector,
      WorkingOnMoreBottomSheetDialog_GeneratedInjector,
      AddEmailFragment_GeneratedInjector,
      ProviderLandingFragment_GeneratedInjector,
      MapEngageProductCarouselFragment_GeneratedInjector,
      OrderTrackingBottomSheet_GeneratedInjector,
      MapFragment_GeneratedInjector,
      com.soltezo.app.ui.mapv2.engage.MapEngageProductCarouselFragment_GeneratedInjector,
      com.soltezo.app.ui.mapv2.ordertracker.ui.OrderTrackingBottomSheet_GeneratedInjector,
      AmazonOnboardingFragment_GeneratedInjector,
      EmailVerificationFragment_GeneratedInjector,
      OnboardingRouteBotFragment_GeneratedInjector,
      RootOnboardingFragment_GeneratedInjector,
      SignInFragment_GeneratedInjector,
      SignupFormFragment_GeneratedInjector,
      WelcomeFragment_GeneratedInjector,
      DataPrivacyFragment_GeneratedInjector,
      EmailEducationFragment_GeneratedInjector,
      NotificationPermissionFragment_GeneratedInjector,
      ImportOrderFragment_GeneratedInjector,
      OrderHistoryFragment_GeneratedInjector,
      OrderHistorySettingsFragment_GeneratedInjector,
      MarkAsDeliveredShipmentSelectionFragment_GeneratedInjector,
      OrderMenuFragment_GeneratedInjector,
      AddTrackingFragment_GeneratedInjector,
      CarrierOverrideFragment_GeneratedInjector,
      FeedbackFormFragment_GeneratedInjector,
      FeedbackListFragment_GeneratedInjector,
      FeedbackListItemsFragment_GeneratedInjector,
      FeedbackShipmentSelectFragment_GeneratedInjector,
      ReportIncorrectInfoFragment_GeneratedInjector,
      RenameDialogFragment_GeneratedInjector,
      OrderDeliveryMethodBottomSheetFragment_GeneratedInjector,
      OrderSummaryComposeFragment_GeneratedInjector,
      ThumbsDownDialog_GeneratedInjector,
      OrderSearchFragment_GeneratedInjector,
      PickPhotoSourceFragment_GeneratedInjector,
      PoweredByRouteDialog_GeneratedInjector,
      CollectionsProfileFragment_GeneratedInjector,
      DeveloperFragment_GeneratedInjector,
      FeatureFlagsFragment_GeneratedInjector,
      MockDataSourceFragment_GeneratedInjector,
      EditLocationFragment_GeneratedInjector,
      LocationSettingsFragment_GeneratedInjector,
      NotificationsHubFragment_GeneratedInjector,
      PersonalFragment_GeneratedInjector,
      AutomationFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      SupportFragment_GeneratedInjector,
      ProjectInfoBottomSheetDialogFragment_GeneratedInjector,
      ProtectBottomSheet_GeneratedInjector,
      StripeWebFragment_GeneratedInjector,
      SubscriptionDetailsFragment_GeneratedInjector,
      SubscriptionPaymentBottomSheet_GeneratedInjector,
      SubscriptionWaitListFragment_GeneratedInjector,
      ResolvePickPhotoSourceFragment_GeneratedInjector,
      ResolveWebViewFragment_GeneratedInjector,
      TypeformWebFragment_GeneratedInjector,
      AmazonSelectAccountFragment_GeneratedInjector,
      VariableOnboardingV3Fragment_GeneratedInjector,
      AddTrackInfoAmazonEmailFragment_GeneratedInjector,
      AddTrackInfoV2Fragment_GeneratedInjector,
      AddCollectionDialogFragment_GeneratedInjector,
      EmailConnectionAnimationFragment_GeneratedInjector,
      MapV2Fragment_GeneratedInjector,
      SignupFragment_GeneratedInjector,
      WelcomeCarouselFragment_GeneratedInjector,
      SimpleWelcomeFragment_GeneratedInjector,
      OrderSummaryFragment_GeneratedInjector,
      OrderTrackingFragment_GeneratedInjector,
      AllProtectedOrdersPagedBottomSheetFragment_GeneratedInjector,
      ResolveCenterFragment_GeneratedInjector,
      ResolveMerchantAndOrderInfoFragment_GeneratedInjector,
      AddDetailsFragment_GeneratedInjector,
      CancelClaimFragment_GeneratedInjector,
      ConfirmCarrierUpdateFragment_GeneratedInjector,
      ConfirmTrackingNumberFragment_GeneratedInjector,
      ContactMerchantFragment_GeneratedInjector,
      DidYourPackageArriveFragment_GeneratedInjector,
      DoYouHaveTrackingNumberFragment_GeneratedInjector,
      EnterTrackingNumberFragment_GeneratedInjector,
      EnterTrackingUrlFragment_GeneratedInjector,
      HangTightFragment_GeneratedInjector,
      HelpIsOnTheWayFragment_GeneratedInjector,
      HowCanWeHelpFragment_GeneratedInjector,
      TransferringToClaimFragment_GeneratedInjector,
      DamagedItemFragment_GeneratedInjector,
      EditQuantityFragment_GeneratedInjector,
      ResolveEditQuantityItemsFragment_GeneratedInjector,
      SelectEmailAppFragment_GeneratedInjector,
      IssueSelectionFragment_GeneratedInjector,
      ClaimSummaryFragment_GeneratedInjector,
      ResolveLoadingFragment_GeneratedInjector,
      PaypalEmailFragment_GeneratedInjector,
      PerishableItemFragment_GeneratedInjector,
      ResolutionPreferenceFragment_GeneratedInjector,
      ResolveCenterComposeFragment_GeneratedInjector,
      ReviewClaimFragment_GeneratedInjector,
      EditClaimDetailsFragment_GeneratedInjector,
      EditShippingDetailsFragment_GeneratedInjector,
      VerifyShippingDetailsFragment_GeneratedInjector,
      ShippingIssueFragment_GeneratedInjector,
      com.soltezo.app.ui.resolve.whereIsMyPackage.WhereIsMyPackageFragment_GeneratedInjector,
      SubmittingClaimFragment_GeneratedInjector,
      PhoneVerificationFragment_GeneratedInjector,
      ReachedLimitFragment_GeneratedInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      FragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {}
  }

  /** Service component: the app's injected services. */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements RouteFirebaseMessagingService_GeneratedInjector,
      ServiceComponent,
      dagger.hilt.internal.GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {}
  }

  /** The active-claim component (ActiveClaimComponent): built by the one ActiveClaimHandler the flow's view models share. */
  @Subcomponent(modules = ActiveClaimDataModule.class)
  @ActiveClaimScoped
  public abstract static class ActiveClaimC implements ActiveClaimComponent, ActiveClaimEntryPoint, dagger.hilt.internal.GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActiveClaimComponentBuilder {}
  }

  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Module(subcomponents = ActiveClaimC.class)
  interface ActiveClaimCBuilderModule {
    @Binds ActiveClaimComponentBuilder bind(ActiveClaimC.Builder builder);
  }
}
