/*
 * Wires the application's object graph: the constructor turns an AppModule and the running
 * Application into one Provider per type and stores each in a public field, from which callers get
 * instances by calling get(). Providers are assigned in dependency order, because each factory
 * keeps the provider references it receives when created, and a field not yet assigned would be
 * captured as null. Most providers are wrapped by DoubleCheck, so the first get() builds the
 * object and every later get() hands back that same instance to all dependents. The unwrapped ones
 * run their factory again on each get().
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
import com.soltezo.app.api.RouteServiceImpl_Factory;
import com.soltezo.app.core.Authentication;
import com.soltezo.app.core.Authentication_Factory;
import com.soltezo.app.core.Connectivity;
import com.soltezo.app.core.Connectivity_Factory;
import com.soltezo.app.core.CoroutineDispatchers_Factory;
import com.soltezo.app.core.DevOptions;
import com.soltezo.app.core.DevOptions_Factory;
import com.soltezo.app.core.GeocodeCache;
import com.soltezo.app.core.GeocodeCache_Factory;
import com.soltezo.app.core.NetworkErrorHandler;
import com.soltezo.app.core.NetworkErrorHandler_Factory;
import com.soltezo.app.core.RouteGeocoder;
import com.soltezo.app.core.RouteGeocoder_Factory;
import com.soltezo.app.core.UserInfo;
import com.soltezo.app.core.UserInfo_Factory;
import com.soltezo.app.core.channels.AuthStateChannel;
import com.soltezo.app.core.channels.AuthStateChannel_Factory;
import com.soltezo.app.core.channels.DeepLinkChannel;
import com.soltezo.app.core.channels.DeepLinkChannel_Factory;
import com.soltezo.app.core.notifications.DeepLinkManager;
import com.soltezo.app.core.notifications.DeepLinkManager_Factory;
import com.soltezo.app.core.notifications.Notifications;
import com.soltezo.app.core.notifications.Notifications_Factory;
import com.soltezo.app.di.module.AppModule;
import com.soltezo.app.di.module.AppModule_ProvideAppContextFactory;
import com.soltezo.app.di.module.AppModule_ProvideAssetManagerFactory;
import com.soltezo.app.di.module.AppModule_ProvideConnectivityManagerFactory;
import com.soltezo.app.di.module.AppModule_ProvideDBFactory;
import com.soltezo.app.di.module.AppModule_ProvideEncryptedSharedPreferencesFactory;
import com.soltezo.app.di.module.AppModule_ProvideEventManagerFactory;
import com.soltezo.app.di.module.AppModule_ProvideFeatureFlagManagerFactory;
import com.soltezo.app.di.module.AppModule_ProvideHttpLoggingInterceptorFactory;
import com.soltezo.app.di.module.AppModule_ProvideMParticleFactory;
import com.soltezo.app.di.module.AppModule_ProvideMediaPlayerManagerFactory;
import com.soltezo.app.di.module.AppModule_ProvideMoshiConverterFactoryFactory;
import com.soltezo.app.di.module.AppModule_ProvideMoshiFactory;
import com.soltezo.app.di.module.AppModule_ProvideNotificationManagerCompatFactory;
import com.soltezo.app.di.module.AppModule_ProvideNotificationManagerFactory;
import com.soltezo.app.di.module.AppModule_ProvideOkHttpClientFactory;
import com.soltezo.app.di.module.AppModule_ProvideRouteAppServiceFactory;
import com.soltezo.app.di.module.AppModule_ProvideRouteCrashHandlerFactory;
import com.soltezo.app.di.module.AppModule_ProvideRouteServiceFactory;
import com.soltezo.app.featureFlag.FeatureFlagManager;
import com.soltezo.app.repository.ClaimsRepository;
import com.soltezo.app.repository.ClaimsRepository_Factory;
import com.soltezo.app.repository.DiscoverRepository;
import com.soltezo.app.repository.DiscoverRepository_Factory;
import com.soltezo.app.repository.EnvironmentRepository;
import com.soltezo.app.repository.EnvironmentRepository_Factory;
import com.soltezo.app.repository.MerchantRepository;
import com.soltezo.app.repository.MerchantRepository_Factory;
import com.soltezo.app.repository.OrderRepository;
import com.soltezo.app.repository.OrderRepository_Factory;
import com.soltezo.app.repository.PhoneVerificationRepository;
import com.soltezo.app.repository.PhoneVerificationRepository_Factory;
import com.soltezo.app.repository.UserRepository;
import com.soltezo.app.repository.UserRepository_Factory;
import com.soltezo.app.database.db.AppDatabase;
import com.soltezo.app.tracking.EventManager;
import com.soltezo.app.ui.LoadingIndicator;
import com.soltezo.app.ui.LoadingIndicator_Factory;
import com.soltezo.app.ui.MainActivityViewModel;
import com.soltezo.app.ui.MainActivityViewModel_Factory;
import com.soltezo.app.ui.dialog.DialogEventsChannel;
import com.soltezo.app.ui.dialog.DialogEventsChannel_Factory;
import com.soltezo.app.ui.discover.media.MediaPlayerManager;
import com.soltezo.app.util.RouteCrashHandler;
import com.squareup.moshi.Moshi;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Holds one graph per instance; constructing a second component would give a second, separate set
 * of cached objects rather than sharing the first one's.
 */
public final class DaggerAppComponent {

    /**
     * Fields are public and non-final but are only assigned in the constructor; reassigning one
     * later would not reach factories that already captured the old provider.
     */
    public Provider<Application> applicationProvider;
    public Provider<ConnectivityManager> provideConnectivityManagerProvider;
    public Provider<Connectivity> connectivityProvider;
    public Provider<LoadingIndicator> loadingIndicatorProvider;
    public Provider<NetworkErrorHandler> networkErrorHandlerProvider;
    public Provider<Context> provideAppContextProvider;
    public Provider<NotificationManager> provideNotificationManagerProvider;
    public Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;
    /**
     * Cached, so both service interfaces and anything else that asks for a client receive the same
     * OkHttpClient instance.
     */
    public Provider<OkHttpClient> provideOkHttpClientProvider;
    public Provider<Moshi> provideMoshiProvider;
    public Provider<MoshiConverterFactory> provideMoshiConverterFactoryProvider;
    public Provider<EnvironmentRepository> environmentRepositoryProvider;
    public Provider<RouteService> provideRouteServiceProvider;
    public Provider<RouteAppService> provideRouteAppServiceProvider;
    public Provider<DeepLinkChannel> deepLinkChannelProvider;
    public Provider<DeepLinkManager> deepLinkManagerProvider;
    public Provider<MParticle> provideMParticleProvider;
    public Provider<EventManager> provideEventManagerProvider;
    /**
     * One cached RouteServiceImpl is shared by Authentication, Notifications and every repository
     * that takes it, so they all go through the same object.
     */
    public Provider<RouteServiceImpl> routeServiceImplProvider;
    public Provider<AuthStateChannel> authStateChannelProvider;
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
    public Provider<NotificationManagerCompat> provideNotificationManagerCompatProvider;

    /**
     * Neither argument is used directly beyond wrapping; appModuleParam is handed to each
     * module-backed factory, so its provide methods run only when the matching get() is first
     * called.
     */
    public DaggerAppComponent(
            AppModule appModuleParam,
            Application applicationParam) {
        // InstanceFactory.create rejects a null application
        this.applicationProvider = InstanceFactory.create(applicationParam);
        // Unscoped, so every get() asks the module again; here only the cached Connectivity
        // depends on it, so it is fetched once unless some caller reads this field directly.
        this.provideConnectivityManagerProvider = AppModule_ProvideConnectivityManagerFactory.create(appModuleParam, applicationProvider);
        // Connectivity is cached; its dispatchers come from the shared no-argument factory, which
        // is passed as is and not wrapped in DoubleCheck anywhere in this constructor.
        this.connectivityProvider = DoubleCheck.provider(Connectivity_Factory.create(provideConnectivityManagerProvider, CoroutineDispatchers_Factory.InstanceHolder.INSTANCE));
        this.loadingIndicatorProvider = DoubleCheck.provider(LoadingIndicator_Factory.create(CoroutineDispatchers_Factory.InstanceHolder.INSTANCE));
        this.networkErrorHandlerProvider = DoubleCheck.provider(NetworkErrorHandler_Factory.create(CoroutineDispatchers_Factory.InstanceHolder.INSTANCE));
        // The context is fetched from the module on each get(); the many cached consumers below
        // each call it once, when they are first built.
        this.provideAppContextProvider = AppModule_ProvideAppContextFactory.create(appModuleParam, applicationProvider);
        this.provideNotificationManagerProvider = DoubleCheck.provider(AppModule_ProvideNotificationManagerFactory.create(appModuleParam, provideAppContextProvider));
        // Left unscoped because its only reader is the cached OkHttpClient factory, so in practice
        // one interceptor is created for the life of the component.
        this.provideHttpLoggingInterceptorProvider = AppModule_ProvideHttpLoggingInterceptorFactory.create(appModuleParam);
        this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam, provideHttpLoggingInterceptorProvider, applicationProvider));
        // Cached so the converter factory and DevOptions both receive the same Moshi instance.
        this.provideMoshiProvider = DoubleCheck.provider(AppModule_ProvideMoshiFactory.create(appModuleParam));
        this.provideMoshiConverterFactoryProvider = DoubleCheck.provider(AppModule_ProvideMoshiConverterFactoryFactory.create(appModuleParam, provideMoshiProvider));
        // Must be assigned before the two service providers below, which both take it.
        this.environmentRepositoryProvider = DoubleCheck.provider(EnvironmentRepository_Factory.create(applicationProvider, CoroutineDispatchers_Factory.InstanceHolder.INSTANCE));
        // Both services take the same three cached providers; for example, the first get() on
        // either builds the OkHttpClient, and the other service later reuses that exact client.
        this.provideRouteServiceProvider = DoubleCheck.provider(AppModule_ProvideRouteServiceFactory.create(appModuleParam, provideOkHttpClientProvider, provideMoshiConverterFactoryProvider, environmentRepositoryProvider));
        this.provideRouteAppServiceProvider = DoubleCheck.provider(AppModule_ProvideRouteAppServiceFactory.create(appModuleParam, provideOkHttpClientProvider, provideMoshiConverterFactoryProvider, environmentRepositoryProvider));
        // The channel must exist before the manager, and the manager before the analytics provider
        // that takes it; because both are cached, the view model later receives the same manager
        // and channel objects.
        this.deepLinkChannelProvider = DoubleCheck.provider(DeepLinkChannel_Factory.create(CoroutineDispatchers_Factory.InstanceHolder.INSTANCE));
        this.deepLinkManagerProvider = DoubleCheck.provider(DeepLinkManager_Factory.create(deepLinkChannelProvider));
        this.provideMParticleProvider = DoubleCheck.provider(AppModule_ProvideMParticleFactory.create(appModuleParam, deepLinkManagerProvider, provideAppContextProvider));
        this.provideEventManagerProvider = DoubleCheck.provider(AppModule_ProvideEventManagerFactory.create(appModuleParam, provideMParticleProvider));
        // Needs both service providers, Connectivity and EventManager, so it can only be created
        // after all four are assigned.
        this.routeServiceImplProvider = DoubleCheck.provider(RouteServiceImpl_Factory.create(provideRouteServiceProvider, provideRouteAppServiceProvider, connectivityProvider, CoroutineDispatchers_Factory.InstanceHolder.INSTANCE, provideEventManagerProvider));
        this.authStateChannelProvider = DoubleCheck.provider(AuthStateChannel_Factory.create(CoroutineDispatchers_Factory.InstanceHolder.INSTANCE));
        // Cached, so the encrypted preferences are opened once and the same instance is used by
        // Authentication.
        this.provideEncryptedSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideEncryptedSharedPreferencesFactory.create(appModuleParam, applicationProvider));
        // Assigned before Notifications and the repositories, all of which list it as an input.
        this.authenticationProvider = DoubleCheck.provider(Authentication_Factory.create(routeServiceImplProvider, authStateChannelProvider, provideEncryptedSharedPreferencesProvider, provideAppContextProvider, provideMParticleProvider));
        // Eight inputs, all already assigned above; the cached Authentication and AuthStateChannel
        // it receives are the same objects the repositories get.
        this.notificationsProvider = DoubleCheck.provider(Notifications_Factory.create(provideNotificationManagerProvider, provideAppContextProvider, routeServiceImplProvider, authenticationProvider, networkErrorHandlerProvider, CoroutineDispatchers_Factory.InstanceHolder.INSTANCE, authStateChannelProvider, provideEventManagerProvider));
        // Cached, so the user, order and merchant repositories all share one AppDatabase.
        this.provideDBProvider = DoubleCheck.provider(AppModule_ProvideDBFactory.create(appModuleParam, provideAppContextProvider));
        this.provideFeatureFlagManagerProvider = DoubleCheck.provider(AppModule_ProvideFeatureFlagManagerFactory.create(appModuleParam, provideAppContextProvider, CoroutineDispatchers_Factory.InstanceHolder.INSTANCE));
        this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(provideDBProvider, routeServiceImplProvider, authenticationProvider, networkErrorHandlerProvider, authStateChannelProvider, provideFeatureFlagManagerProvider));
        this.provideAssetManagerProvider = AppModule_ProvideAssetManagerFactory.create(appModuleParam, applicationProvider);
        this.devOptionsProvider = DoubleCheck.provider(DevOptions_Factory.create(provideMoshiProvider, provideAssetManagerProvider, CoroutineDispatchers_Factory.InstanceHolder.INSTANCE));
        this.discoverRepositoryProvider = DoubleCheck.provider(DiscoverRepository_Factory.create(routeServiceImplProvider, authenticationProvider, networkErrorHandlerProvider, devOptionsProvider));
        // The factory's shared holder instance is wrapped in DoubleCheck, so one GeocodeCache
        // serves every geocoder built below.
        this.geocodeCacheProvider = DoubleCheck.provider(GeocodeCache_Factory.InstanceHolder.INSTANCE);
        // Unscoped, so each get() makes a new RouteGeocoder, yet all of them share the cached
        // GeocodeCache; the cached OrderRepository takes a single geocoder when it is first built.
        this.routeGeocoderProvider = RouteGeocoder_Factory.create(provideAppContextProvider, geocodeCacheProvider);
        this.orderRepositoryProvider = DoubleCheck.provider(OrderRepository_Factory.create(provideDBProvider, routeServiceImplProvider, authenticationProvider, networkErrorHandlerProvider, CoroutineDispatchers_Factory.InstanceHolder.INSTANCE, devOptionsProvider, routeGeocoderProvider));
        // Unscoped: each get() asks the module for a new crash handler, always built around the
        // one cached EventManager.
        this.provideRouteCrashHandlerProvider = AppModule_ProvideRouteCrashHandlerFactory.create(appModuleParam, provideEventManagerProvider);
        // Needs fourteen inputs, so it must come after every provider it lists. Unscoped: each
        // get() builds a new view model, since a cleared one cannot be handed out again.
        this.mainActivityViewModelProvider = MainActivityViewModel_Factory.create(connectivityProvider, loadingIndicatorProvider, networkErrorHandlerProvider, notificationsProvider, authenticationProvider, userRepositoryProvider, discoverRepositoryProvider, CoroutineDispatchers_Factory.InstanceHolder.INSTANCE, orderRepositoryProvider, provideRouteCrashHandlerProvider, provideEventManagerProvider, deepLinkManagerProvider, deepLinkChannelProvider, provideFeatureFlagManagerProvider);
        // From here on, no provider is an input to another factory in this component; each is
        // reached only through its public field.
        this.dialogEventsChannelProvider = DoubleCheck.provider(DialogEventsChannel_Factory.create(CoroutineDispatchers_Factory.InstanceHolder.INSTANCE));
        // Takes the cached UserRepository, so it sees the same repository instance the view model
        // gets.
        this.userInfoProvider = DoubleCheck.provider(UserInfo_Factory.create(userRepositoryProvider, CoroutineDispatchers_Factory.InstanceHolder.INSTANCE, authStateChannelProvider, provideMParticleProvider, provideFeatureFlagManagerProvider));
        this.merchantRepositoryProvider = DoubleCheck.provider(MerchantRepository_Factory.create(provideDBProvider, routeServiceImplProvider, authenticationProvider, networkErrorHandlerProvider));
        this.claimsRepositoryProvider = DoubleCheck.provider(ClaimsRepository_Factory.create(routeServiceImplProvider, authenticationProvider, networkErrorHandlerProvider, authStateChannelProvider));
        this.phoneVerificationRepositoryProvider = DoubleCheck.provider(PhoneVerificationRepository_Factory.create(routeServiceImplProvider, networkErrorHandlerProvider));
        // Cached, so one media player manager built from the app context serves every caller.
        this.provideMediaPlayerManagerProvider = DoubleCheck.provider(AppModule_ProvideMediaPlayerManagerFactory.create(appModuleParam, provideAppContextProvider));
        // Cached like the platform NotificationManager above, but created through its own module
        // method.
        this.provideNotificationManagerCompatProvider = DoubleCheck.provider(AppModule_ProvideNotificationManagerCompatFactory.create(appModuleParam, provideAppContextProvider));
    }

}
