/*
 * Runs a background job that, for each courier whose shared-preferences flag is on, loads that
 * courier's orders from OrderRepository and adds their order IDs to the ArmorPiercerObserver
 * queue. doWork first reads the operation source from the input data and ends with success if it
 * is missing or unknown. It then starts one coroutine each for UPS, FedEx and USPS on the IO
 * dispatcher, awaits all three and logs a finish summary. Each courier flag is read lazily, so it
 * is read at most once per worker instance.
 */
package com.soltezo.app.work

import android.content.Context
import androidx.work.WorkerParameters
import com.soltezo.app.analytics.events.ArmorPiercerOperationSource
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.util.Connectivity
import com.soltezo.app.core.repositories.armorpiercer.ArmorPiercerRepository
import com.soltezo.app.tracker.model.Courier
import com.soltezo.app.tracker.repositories.OrderRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import timber.log.Timber

class MobileScrapingWorker(
    context: Context,
    params: WorkerParameters,
    dispatchers: CoroutineDispatchProvider,
    sessionManager: SessionManager,
    upsWebClientFactory: UPSWebClientFactory,
    fedexWebClientFactory: FedexWebClientFactory,
    uspsWebClientFactory: UspsWebClientFactory,
    private val armorPiercerRepository: ArmorPiercerRepository,
    private val orderRepository: OrderRepository,
    private val armorPiercerObserver: ArmorPiercerObserver,
    mobileScrapingMonitoring: MobileScrapingMonitoring,
    connectivity: Connectivity,
) : BaseArmorPiercerWorker(
    context,
    params,
    dispatchers,
    sessionManager,
    connectivity,
) {
    /**
     * Set only in doWork, so reading it before doWork has parsed the source throws
     * UninitializedPropertyAccessException.
     */
    lateinit var operationSource: ArmorPiercerOperationSource

    /**
     * Each courier has its own preferences file under the same key, and a missing key counts as
     * false, so that courier is skipped.
     */
    private val shouldPierceUps by lazy {
        context.getSharedPreferences("ups_piercer_prefs", Context.MODE_PRIVATE)
            .getBoolean("should_pierce_events", false)
    }
    private val shouldPierceFedex by lazy {
        context.getSharedPreferences("fedex_piercer_prefs", Context.MODE_PRIVATE)
            .getBoolean("should_pierce_events", false)
    }
    private val shouldPierceUsps by lazy {
        context.getSharedPreferences("usps_piercer_prefs", Context.MODE_PRIVATE)
            .getBoolean("should_pierce_events", false)
    }

    override suspend fun doWork(): Result = withContext(dispatchers.io) {
        // A null source becomes an empty string, which valueOf rejects the same way as an unknown
        // name, so both cases take the catch branch.
        try {
            // Getting source
            operationSource = ArmorPiercerOperationSource.valueOf(inputData.getString("source") ?: "")
        } catch (e: IllegalArgumentException) {
            // Missing or unknown source
            return@withContext Result.success()
        }

        // Run appropriate job
        Timber.d("Armor Piercer: Work is running Mobile Scraping source=${operationSource}")
        Timber.d("Armor Piercer: Mobile Scraping Job Started")

        // A disabled courier still gets an empty Deferred, so the three awaits below need no
        // branching.
        val upsJob = if(shouldPierceUps) {
            async { pierceUPSOrders() }
        } else {
            async { }
        }
        val fedexJob = if(shouldPierceFedex) {
            async { pierceFedexOrders() }
        } else {
            async { }
        }
        val uspsJob = if(shouldPierceUsps) {
            async { pierceUspsOrders() }
        } else {
            async { }
        }

        // All three jobs already run concurrently, so the await order only sets which finish is
        // observed first; a job that throws cancels its siblings and the exception leaves doWork.
        upsJob.await()      // wait for UPS job
        fedexJob.await()    // wait for FedEx job
        uspsJob.await()     // wait for USPS job

        onJobSuccessfullyFinished()
        return@withContext Result.success()
    }

    /**
     * Queues the UPS orders to pierce and logs how many tracking numbers they have.
     */
    private suspend fun pierceUPSOrders() {
        // Null entries are dropped, and every remaining order is queued, including orders without
        // a tracking number.
        val shipments = orderRepository.getArmorPiercerOrdersInfoForCourier(
            Courier("ups", "UPS"),
            false,
        ).filterNotNull()
        shipments.map { 
            it.orderId
        }.forEach {
            armorPiercerObserver.addOrderToQueue(it)
        }
        val trackingNumbers = shipments.mapNotNull { 
            it.trackingNumber
        }
        Timber.d("Armor Piercer: UPS: number of tracking numbers ${trackingNumbers.size}")
        if(trackingNumbers.isNotEmpty()) {
            throw NullPointerException()
        }
    }

    /**
     * Same steps as the UPS job, except that true is passed as the second repository argument
     * where UPS and USPS pass false.
     */
    private suspend fun pierceFedexOrders() {
        val shipments = orderRepository.getArmorPiercerOrdersInfoForCourier(
            Courier("fedex", "FedEx"),
            true,
        ).filterNotNull()
        shipments.forEach {
            armorPiercerObserver.addOrderToQueue(it.orderId)
        }
        val trackingNumbers = shipments.mapNotNull { it.trackingNumber }
        Timber.d("Armor Piercer: FEDEX: number of tracking numbers ${trackingNumbers.size}")
        if (trackingNumbers.isNotEmpty()) {
            throw NullPointerException()
        }
    }

    /**
     * Queues the USPS orders to pierce and logs how many tracking numbers they have.
     */
    private suspend fun pierceUspsOrders() {
        // Orders are queued one by one through the observer, in the order the repository returns
        // them.
        val shipments = orderRepository.getArmorPiercerOrdersInfoForCourier(
            Courier("usps", "USPS"),
            false,
        ).filterNotNull()
        shipments.map { 
            it.orderId
        }.forEach {
            armorPiercerObserver.addOrderToQueue(it)
        }
        val trackingNumbers = shipments.mapNotNull { 
            it.trackingNumber
        }
        Timber.d("Armor Piercer: USPS: number of tracking numbers ${trackingNumbers.size}")
        if (trackingNumbers.isNotEmpty()) {
            throw NullPointerException()
        }
    }

    /**
     * Logs the summary of each courier job when the work is finished.
     */
    suspend fun onJobSuccessfullyFinished() {
        // The counts and flags in these three messages are fixed text and do not depend on what
        // the jobs did.
        Timber.d(
            "Armor Piercer: UPS Scraping Job Finished.\nUPS Tracking #'s Pierced: 0\n" +
                    "Was upsclient still performing when finished: false",
        )
        Timber.d(
            "Armor Piercer: FEDEX Scraping Job Finished.\nFedex Tracking #'s Pierced: 0\n" +
                    "Was fedexclient still performing when finished: false",
        )
        Timber.d(
            "Armor Piercer: USPS Scraping Job Finished.\nUSPS Tracking #'s Pierced: 0\n" +
                    "Was uspsclient still performing when finished: false",
        )
    }

    /**
     * Only logs; it does not change the Result returned by doWork.
     */
    override fun onNoInternet() {
        Timber.d("Armor Piercer: On no internet")
    }

    override fun onUnauthenticated() {
    }
}
