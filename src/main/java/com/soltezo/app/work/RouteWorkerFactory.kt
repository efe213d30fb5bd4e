package com.soltezo.app.work

import android.app.usage.UsageStatsManager
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.soltezo.app.api.CoroutineDispatchers
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.api.util.Connectivity
import com.soltezo.app.core.repositories.armorpiercer.ArmorPiercerRepository
import com.soltezo.app.tracker.repositories.OrderRepository
import javax.inject.Inject
import javax.inject.Provider

/** Builds the workers that take dependencies; for any other class WorkManager's default factory is used. */
class RouteWorkerFactory @Inject constructor(
    private val dispatchers: Provider<CoroutineDispatchers>,
    private val sessionManager: Provider<SessionManager>,
    private val armorPiercerRepository: Provider<ArmorPiercerRepository>,
    private val amazonWebClientFactory: Provider<AmazonWebClientFactory>,
    private val monitoring: Provider<ArmorPiercerMonitoring>,
    private val armorPiercerObserver: Provider<ArmorPiercerObserver>,
    private val connectivity: Provider<Connectivity>,
    private val orderRepository: Provider<OrderRepository>,
    private val mobileScrapingMonitoring: Provider<MobileScrapingMonitoring>,
    private val eventManager: Provider<EventManager>,
) : WorkerFactory() {

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
        when (workerClassName) {
            AmazonArmorPiercerWorker::class.java.name -> AmazonArmorPiercerWorker(
                appContext, workerParameters, dispatchers.get(), armorPiercerRepository.get(), sessionManager.get(),
                amazonWebClientFactory.get(), monitoring.get(), armorPiercerObserver.get(), connectivity.get()
            )
            MobileScrapingWorker::class.java.name -> MobileScrapingWorker(
                appContext, workerParameters, dispatchers.get(), sessionManager.get(),
                object : UPSWebClientFactory {}, object : FedexWebClientFactory {}, object : UspsWebClientFactory {},
                armorPiercerRepository.get(), orderRepository.get(), armorPiercerObserver.get(), mobileScrapingMonitoring.get(), connectivity.get()
            )
            LogAppStandbyBucketWorker::class.java.name -> LogAppStandbyBucketWorker(
                appContext, workerParameters, eventManager.get(),
                appContext.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager, dispatchers.get()
            )
            else -> null
        }
}
