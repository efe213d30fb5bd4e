/*
 * Application base that builds the app-wide dependency component on first request and uses it to
 * inject the application during onCreate. The componentManager field holds a supplier that creates
 * one instance of each module and hands them all to the singleton component builder, while
 * generatedComponent() returns whatever the manager holds. onCreate() casts that component to
 * RouteApp_GeneratedInjector and injects this object, cast to RouteApp, before calling
 * super.onCreate(). The injected flag keeps that injection from running twice.
 */
package com.soltezo.app;

import android.app.Application;

import com.soltezo.app.api.inject.ApiDataModule;
import com.soltezo.app.api.inject.ApiModule;
import com.soltezo.app.api.inject.ApiMoshiModule;
import com.soltezo.app.api.inject.ConnectivityModule;
import com.soltezo.app.api.inject.FeatureFlagProviderModule;
import com.soltezo.app.core.repositories.db.inject.SettingsModule;
import com.soltezo.app.core.repositories.inject.CoreApiModule;
import com.soltezo.app.core.repositories.inject.CoreMoshiModule;
import com.soltezo.app.core.services.inject.BugsnagModule;
import com.soltezo.app.core.services.inject.CoreServicesModule;
import com.soltezo.app.database.inject.DatabaseModule;
import com.soltezo.app.deeplinks.inject.DeeplinkModule;
import com.soltezo.app.discover.repositories.inject.DiscoverApiModule;
import com.soltezo.app.discover.repositories.inject.DiscoverMoshiModule;
import com.soltezo.app.inject.EventManagerModule;
import com.soltezo.app.location.repositories.inject.LocationModule;
import com.soltezo.app.location.repositories.inject.LocationMoshiModule;
import com.soltezo.app.notifications.repositories.inject.NotificationsApiModule;
import com.soltezo.app.notifications.repositories.inject.NotificationsMoshiModule;
import com.soltezo.app.settings.repositories.inject.SettingsDataStoreModule;
import com.soltezo.app.tracker.repositories.inject.TrackerApiModule;
import com.soltezo.app.tracker.repositories.inject.TrackerMoshiModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The class has to be extended by RouteApp, because onCreate casts this to RouteApp and any other
 * subclass would fail there with a ClassCastException.
 */
public abstract class Hilt_RouteApp extends Application implements GeneratedComponentManager<Object> {
    /**
     * The supplier runs only when the manager first needs the component, not when this field is
     * set. After that, the manager keeps the built component for later calls.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // Passing the application itself lets bindings that need an application context
            // receive this instance.
            ApplicationContextModule applicationContextModule = new ApplicationContextModule(Hilt_RouteApp.this);
            ApiDataModule apiDataModule = new ApiDataModule();
            ApiModule apiModule = new ApiModule();
            ApiMoshiModule apiMoshiModule = new ApiMoshiModule();
            BugsnagModule bugsnagModule = new BugsnagModule();
            // Nested Concrete classes of several modules are created and set on the builder like
            // modules, each through its own builder method.
            ConnectivityModule.ConcreteConnectivity concreteConnectivity = new ConnectivityModule.ConcreteConnectivity();
            CoreApiModule coreApiModule = new CoreApiModule();
            CoreMoshiModule coreMoshiModule = new CoreMoshiModule();
            CoreServicesModule coreServicesModule = new CoreServicesModule();
            CoreServicesModule.ConcreteLoggerManager concreteLoggerManager = new CoreServicesModule.ConcreteLoggerManager();
            DatabaseModule databaseModule = new DatabaseModule();
            DeeplinkModule deeplinkModule = new DeeplinkModule();
            DiscoverApiModule discoverApiModule = new DiscoverApiModule();
            DiscoverMoshiModule discoverMoshiModule = new DiscoverMoshiModule();
            EventManagerModule.ConcreteEventManager concreteEventManager = new EventManagerModule.ConcreteEventManager();
            FeatureFlagProviderModule featureFlagProviderModule = new FeatureFlagProviderModule();
            LocationModule locationModule = new LocationModule();
            LocationMoshiModule locationMoshiModule = new LocationMoshiModule();
            NotificationsApiModule notificationsApiModule = new NotificationsApiModule();
            NotificationsMoshiModule notificationsMoshiModule = new NotificationsMoshiModule();
            SettingsDataStoreModule settingsDataStoreModule = new SettingsDataStoreModule();
            SettingsModule settingsModule = new SettingsModule();
            TrackerApiModule trackerApiModule = new TrackerApiModule();
            TrackerMoshiModule trackerMoshiModule = new TrackerMoshiModule();
            // Each module instance is handed to the component builder; object modules need none.
            return DaggerRouteApp_HiltComponents_SingletonC.builder()
                    .apiDataModule(apiDataModule)
                    .apiModule(apiModule)
                    .apiMoshiModule(apiMoshiModule)
                    .applicationContextModule(applicationContextModule)
                    .bugsnagModule(bugsnagModule)
                    .concreteConnectivity(concreteConnectivity)
                    .coreApiModule(coreApiModule)
                    .coreMoshiModule(coreMoshiModule)
                    .coreServicesModule(coreServicesModule)
                    .concreteLoggerManager(concreteLoggerManager)
                    .databaseModule(databaseModule)
                    .deeplinkModule(deeplinkModule)
                    .discoverApiModule(discoverApiModule)
                    .discoverMoshiModule(discoverMoshiModule)
                    .concreteEventManager(concreteEventManager)
                    .featureFlagProviderModule(featureFlagProviderModule)
                    .locationModule(locationModule)
                    .locationMoshiModule(locationMoshiModule)
                    .notificationsApiModule(notificationsApiModule)
                    .notificationsMoshiModule(notificationsMoshiModule)
                    .settingsDataStoreModule(settingsDataStoreModule)
                    .settingsModule(settingsModule)
                    .trackerApiModule(trackerApiModule)
                    .trackerMoshiModule(trackerMoshiModule)
                    .build();
        }
    });
    /**
     * Set before injection starts and never reset, so a second onCreate call on the same object
     * skips injection.
     */
    public boolean injected = false;

    /**
     * Returns the component through the manager, building it here if onCreate has not already done
     * so.
     */
    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    /**
     * generatedComponent() yields Object, so the component is cast to RouteApp_GeneratedInjector,
     * whose single method fills this application's injected members. The first such call also
     * builds the component.
     */
    @Override
    public void onCreate() {
        // Inject the application only once, before the framework callback runs
        if (!this.injected) {
            // The flag is raised before injecting, so if injectRouteApp throws, a later onCreate
            // will not retry it.
            this.injected = true;
            ((RouteApp_GeneratedInjector) this.componentManager.generatedComponent()).injectRouteApp((RouteApp) this);
        }
        // super.onCreate() runs on every call, whether or not injection happened in this one.
        super.onCreate();
    }
}
