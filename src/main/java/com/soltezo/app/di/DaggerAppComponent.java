/*
 * Holds the app's object graph as public Provider fields: callers get an object by calling get()
 * on the field that matches the type they need. Two anonymous providers are created with the
 * component and build subcomponent factories. Each of those factories is handed the enclosing
 * component instance. The remaining typed fields cover platform services, networking and JSON,
 * channels, persistence, repositories and UI helpers. All fields are public and non-final, so any
 * code holding the component can read or replace them.
 */
package com.soltezo.app.di;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;

import androidx.core.app.NotificationManagerCompat;
import com.mparticle.MParticle;
import com.soltezo.app.api.RouteAppService;
import com.soltezo.app.api.RouteService;
import com.soltezo.app.api.RouteServiceImpl;
import com.soltezo.app.core.Authentication;
import com.soltezo.app.core.Connectivity;
import com.soltezo.app.core.DevOptions;
import com.soltezo.app.core.GeocodeCache;
import com.soltezo.app.core.NetworkErrorHandler;
import com.soltezo.app.core.RouteGeocoder;
import com.soltezo.app.core.UserInfo;
import com.soltezo.app.core.channels.AuthStateChannel;
import com.soltezo.app.core.channels.DeepLinkChannel;
import com.soltezo.app.core.notifications.DeepLinkManager;
import com.soltezo.app.core.notifications.Notifications;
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
import com.soltezo.app.ui.LoadingIndicator;
import com.soltezo.app.ui.MainActivityViewModel;
import com.soltezo.app.ui.dialog.DialogEventsChannel;
import com.soltezo.app.ui.discover.media.MediaPlayerManager;
import com.soltezo.app.util.RouteCrashHandler;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.converter.moshi.MoshiConverterFactory;

// Provider fields the component uses to hand out its bound objects.
public final class DaggerAppComponent {
  // Hands out a new factory for the main activity subcomponent on each call.
  public Provider<Object> mainActivitySubcomponentFactoryProvider = new Provider<Object>() {
    // The declared return type is Object, so callers must cast the result to the factory type they
    // expect.
    @Override
    public Object get() {
      // DaggerAppComponent.this is needed because a plain this inside the anonymous class would
      // refer to the Provider, not to the component the factory is given.
      return new MainActivitySubcomponentFactory(DaggerAppComponent.this);
    }
  };

  // Hands out a new factory for the messaging service subcomponent on each call.
  public Provider<Object> routeFirebaseMessagingServiceSubcomponentFactoryProvider = new Provider<Object>() {
    // Like the main activity provider, this returns Object and leaves the cast to the caller.
    @Override
    public Object get() {
      // The outer component is passed the same way as for the main activity factory, so both
      // factories receive the same component instance.
      return new RouteFirebaseMessagingServiceSubcomponentFactory(DaggerAppComponent.this);
    }
  };

  /**
   * This field and the ones after it carry no initializer, so each holds null until assigned and
   * must be set before its get() is called.
   */
  public Provider<Application> applicationProvider;

  public Provider<ConnectivityManager> provideConnectivityManagerProvider;

  public Provider<Connectivity> connectivityProvider;

  public Provider<LoadingIndicator> loadingIndicatorProvider;

  public Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  public Provider<Context> provideAppContextProvider;

  /**
   * The platform NotificationManager and the androidx NotificationManagerCompat further down are
   * separate fields, so each consumer is served by the exact type it asks for.
   */
  public Provider<NotificationManager> provideNotificationManagerProvider;

  public Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  public Provider<OkHttpClient> provideOkHttpClientProvider;

  public Provider<Moshi> provideMoshiProvider;

  public Provider<MoshiConverterFactory> provideMoshiConverterFactoryProvider;

  public Provider<EnvironmentRepository> environmentRepositoryProvider;

  /**
   * RouteService and RouteAppService are distinct types with separate providers, so a request for
   * one is never answered by the other.
   */
  public Provider<RouteService> provideRouteServiceProvider;

  public Provider<RouteAppService> provideRouteAppServiceProvider;

  public Provider<DeepLinkChannel> deepLinkChannelProvider;

  public Provider<DeepLinkManager> deepLinkManagerProvider;

  public Provider<MParticle> provideMParticleProvider;

  public Provider<EventManager> provideEventManagerProvider;

  /**
   * The concrete RouteServiceImpl has its own provider next to the RouteService interface, so code
   * can depend on either type independently.
   */
  public Provider<RouteServiceImpl> routeServiceImplProvider;

  public Provider<AuthStateChannel> authStateChannelProvider;

  /**
   * The field is typed as the plain SharedPreferences interface, so consumers read and write
   * through the standard API only.
   */
  public Provider<SharedPreferences> provideEncryptedSharedPreferencesProvider;

  public Provider<Authentication> authenticationProvider;

  public Provider<Notifications> notificationsProvider;

  public Provider<AppDatabase> provideDBProvider;

  public Provider<FeatureFlagManager> provideFeatureFlagManagerProvider;

  public Provider<UserRepository> userRepositoryProvider;

  public Provider<AssetManager> provideAssetManagerProvider;

  public Provider<DevOptions> devOptionsProvider;

  public Provider<DiscoverRepository> discoverRepositoryProvider;

  public Provider<GeocodeCache> geocodeCacheProvider;

  public Provider<RouteGeocoder> routeGeocoderProvider;

  public Provider<OrderRepository> orderRepositoryProvider;

  public Provider<RouteCrashHandler> provideRouteCrashHandlerProvider;

  public Provider<MainActivityViewModel> mainActivityViewModelProvider;

  public Provider<DialogEventsChannel> dialogEventsChannelProvider;

  public Provider<UserInfo> userInfoProvider;

  public Provider<MerchantRepository> merchantRepositoryProvider;

  public Provider<ClaimsRepository> claimsRepositoryProvider;

  public Provider<PhoneVerificationRepository> phoneVerificationRepositoryProvider;

  public Provider<MediaPlayerManager> provideMediaPlayerManagerProvider;

  /**
   * As the last field, this completes the set; any new binding needs its own Provider field
   * declared alongside these.
   */
  public Provider<NotificationManagerCompat> provideNotificationManagerCompatProvider;
}
