package com.soltezo.app.inject

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.CoroutineDispatchers
import com.soltezo.app.api.DefaultIoExceptionConnectivityHandler
import com.soltezo.app.api.IoExceptionConnectivityHandler
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.SessionManagerImpl
import com.soltezo.app.api.data.DeveloperDataSource
import com.soltezo.app.api.featureFlag.FeatureFlagOverrideDataStore
import com.soltezo.app.api.featureFlag.FeatureFlagOverrideProvider
import com.soltezo.app.core.GetRawEstimatedDeliveryDateUseCase
import com.soltezo.app.core.GetStringEstimatedDeliveryDateUseCase
import com.soltezo.app.core.GetStringEstimatedDeliveryDateUseCaseImpl
import com.soltezo.app.core.notifications.MParticleDeepLinkObserver
import com.soltezo.app.core.repositories.armorpiercer.ArmorPiercerRepository
import com.soltezo.app.core.repositories.armorpiercer.ArmorPiercerStaticDataSource
import com.soltezo.app.core.repositories.armorpiercer.DefaultArmorPiercerRepository
import com.soltezo.app.core.services.leaks.EmptyLeakHandler
import com.soltezo.app.core.services.leaks.LeakHandler
import com.soltezo.app.core.services.logger.Logger
import com.soltezo.app.core.services.logger.LoggerManagerImpl
import com.soltezo.app.core.services.trackers.BugTracker
import com.soltezo.app.core.services.trackers.BugsnagTracker
import com.soltezo.app.deeplinks.DeepLinkObserver
import com.soltezo.app.growth.repositories.VariableOnboardingRepository
import com.soltezo.app.growth.repositories.VariableOnboardingRepositoryImpl
import com.soltezo.app.location.repositories.LocationRepository
import com.soltezo.app.location.repositories.LocationRepositoryImpl
import com.soltezo.app.location.repositories.sources.LocationLocalDataSource
import com.soltezo.app.location.repositories.sources.LocationLocalDataSourceImpl
import com.soltezo.app.resolve.repositories.PhoneVerificationRepository
import com.soltezo.app.resolve.repositories.PhoneVerificationRepositoryImpl
import com.soltezo.app.resolve.repositories.PhoneVerificationStaticDataSource
import com.soltezo.app.resolve.repositories.util.ResolveDevOptions
import com.soltezo.app.resolve.repositories.util.ResolveDevOptionsImpl
import com.soltezo.app.tracker.repositories.OrderRepository
import com.soltezo.app.tracker.repositories.OrderRepositoryImpl
import com.soltezo.app.tracker.repositories.PostPurchaseProtectRepository
import com.soltezo.app.tracker.repositories.PostPurchaseProtectRepositoryImpl
import com.soltezo.app.tracker.repositories.sources.CarbonProjectStaticDataSource
import com.soltezo.app.tracker.repositories.sources.DefaultOrderService
import com.soltezo.app.tracker.repositories.sources.OrderService
import com.soltezo.app.tracker.repositories.sources.OrderStaticDataSource
import com.soltezo.app.ui.map.domain.mapContent.VariableOnboardingMapCardFactory
import com.soltezo.app.ui.map.domain.mapContent.VariableOnboardingMapCardFactoryImpl
import com.soltezo.app.ui.map.events.MapMonitoring
import com.soltezo.app.ui.map.events.MapMonitoringImpl
import com.soltezo.app.ui.map.mapbox.GetClusteredPinsUseCase
import com.soltezo.app.ui.mapv2.domain.GetMapShipmentPinPositionUseCase
import com.soltezo.app.ui.mapv2.domain.MapContentProviderFactory
import com.soltezo.app.ui.mapv2.domain.MapContentProviderFactoryImpl
import com.soltezo.app.ui.profile.domain.DCFMProfileUseCase
import com.soltezo.app.ui.profile.domain.DCFMProfileUseCaseImpl
import com.soltezo.app.util.biometrics.DetermineBiometricTypeUseCase
import com.soltezo.app.util.biometrics.GetBiometricAvailableUseCase
import com.soltezo.app.util.biometrics.GetBiometricAvailableUseCaseNewOS
import com.soltezo.app.util.biometrics.GetBiometricAvailableUseCaseOldOS
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton

/** Each injected interface with its one implementation, and the plain objects and system services the classes take. */
@Module
abstract class BindingsModule {
    @Binds abstract fun bindCoroutineDispatchProvider(impl: CoroutineDispatchers): CoroutineDispatchProvider
    @Binds abstract fun bindSessionManager(impl: SessionManagerImpl): SessionManager
    @Binds abstract fun bindFeatureFlagOverrideProvider(impl: FeatureFlagOverrideDataStore): FeatureFlagOverrideProvider
    @Binds abstract fun bindGetStringEstimatedDeliveryDateUseCase(impl: GetStringEstimatedDeliveryDateUseCaseImpl): GetStringEstimatedDeliveryDateUseCase
    @Binds abstract fun bindLogger(impl: LoggerManagerImpl): Logger
    @Binds abstract fun bindBugTracker(impl: BugsnagTracker): BugTracker
    @Binds abstract fun bindVariableOnboardingRepository(impl: VariableOnboardingRepositoryImpl): VariableOnboardingRepository
    @Binds abstract fun bindPhoneVerificationRepository(impl: PhoneVerificationRepositoryImpl): PhoneVerificationRepository
    @Binds abstract fun bindResolveDevOptions(impl: ResolveDevOptionsImpl): ResolveDevOptions
    @Binds abstract fun bindOrderRepository(impl: OrderRepositoryImpl): OrderRepository
    @Binds abstract fun bindPostPurchaseProtectRepository(impl: PostPurchaseProtectRepositoryImpl): PostPurchaseProtectRepository
    @Binds abstract fun bindOrderService(impl: DefaultOrderService): OrderService
    @Binds abstract fun bindMapContentProviderFactory(impl: MapContentProviderFactoryImpl): MapContentProviderFactory
    @Binds abstract fun bindMapV1ContentProviderFactory(impl: com.soltezo.app.ui.map.domain.mapContent.MapContentProviderFactoryImpl): com.soltezo.app.ui.map.domain.mapContent.MapContentProviderFactory
    @Binds abstract fun bindVariableOnboardingMapCardFactory(impl: VariableOnboardingMapCardFactoryImpl): VariableOnboardingMapCardFactory
    @Binds abstract fun bindMapMonitoring(impl: MapMonitoringImpl): MapMonitoring
    @Binds abstract fun bindDCFMProfileUseCase(impl: DCFMProfileUseCaseImpl): DCFMProfileUseCase
    @Binds abstract fun bindIoExceptionConnectivityHandler(impl: DefaultIoExceptionConnectivityHandler): IoExceptionConnectivityHandler
    @Binds abstract fun bindDeepLinkObserver(impl: MParticleDeepLinkObserver?): DeepLinkObserver?
    @Binds abstract fun bindArmorPiercerRepository(impl: DefaultArmorPiercerRepository): ArmorPiercerRepository
    @Binds abstract fun bindLocationRepository(impl: LocationRepositoryImpl): LocationRepository
    @Binds abstract fun bindLocationLocalDataSource(impl: LocationLocalDataSourceImpl): LocationLocalDataSource
    @Binds @IntoSet abstract fun bindEmptyLeakHandler(impl: EmptyLeakHandler): LeakHandler
    @Binds @IntoSet abstract fun bindOrderStaticDataSource(impl: OrderStaticDataSource): DeveloperDataSource
    @Binds @IntoSet abstract fun bindPhoneVerificationStaticDataSource(impl: PhoneVerificationStaticDataSource): DeveloperDataSource
    @Binds @IntoSet abstract fun bindArmorPiercerStaticDataSource(impl: ArmorPiercerStaticDataSource): DeveloperDataSource
    @Binds @IntoSet abstract fun bindCarbonProjectStaticDataSource(impl: CarbonProjectStaticDataSource): DeveloperDataSource

    companion object {
        @Provides fun provideGetRawEstimatedDeliveryDateUseCase(): GetRawEstimatedDeliveryDateUseCase = GetRawEstimatedDeliveryDateUseCase
        @Provides fun provideGetMapShipmentPinPositionUseCase(): GetMapShipmentPinPositionUseCase = GetMapShipmentPinPositionUseCase
        @Provides fun provideGetClusteredPinsUseCase(): GetClusteredPinsUseCase = GetClusteredPinsUseCase
        @Provides fun provideMapV2GetClusteredPinsUseCase(): com.soltezo.app.ui.mapv2.domain.GetClusteredPinsUseCase = com.soltezo.app.ui.mapv2.domain.GetClusteredPinsUseCase

        @Provides
        fun provideGetBiometricAvailableUseCase(appContext: Context): GetBiometricAvailableUseCase =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                GetBiometricAvailableUseCaseNewOS(appContext, DetermineBiometricTypeUseCase(appContext))
            } else {
                GetBiometricAvailableUseCaseOldOS()
            }

        @Provides @Singleton
        fun provideNotificationManager(appContext: Context): NotificationManager =
            appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        @Provides @Singleton
        fun provideNotificationManagerCompat(appContext: Context): NotificationManagerCompat = NotificationManagerCompat.from(appContext)

        /** DefaultArmorPiercerMonitoring has no @Inject constructor; one instance keeps the unknown pages already reported. */
        @Provides @Singleton
        fun provideArmorPiercerMonitoring(
            eventManager: com.soltezo.app.api.tracker.EventManager,
            settingsRepository: com.soltezo.app.settings.repositories.SettingsRepository,
            appObserver: com.soltezo.app.ApplicationObserver,
            settingsDataSource: com.soltezo.app.core.repositories.armorpiercer.ArmorPiercerSettingsDataSource,
        ): com.soltezo.app.work.ArmorPiercerMonitoring =
            com.soltezo.app.work.DefaultArmorPiercerMonitoring(eventManager, settingsRepository, appObserver, settingsDataSource)

        @Provides @Singleton
        fun provideWorkManager(appContext: Context): WorkManagerImpl = WorkManager.getInstance(appContext) as WorkManagerImpl

        /** The encrypted "UserPreferences" file; its name and schemes must stay as they are to read stored values. */
        @Provides @Singleton
        fun provideEncryptedSharedPreferences(application: Application): SharedPreferences = EncryptedSharedPreferences.create(
            "UserPreferences",
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            application.applicationContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
