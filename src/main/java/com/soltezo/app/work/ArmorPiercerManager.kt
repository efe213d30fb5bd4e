/*
 * Schedules background work that refreshes Amazon orders and carrier tracking data, driven by the
 * user's session state. observeSession watches the user and session-event flows and either cancels
 * or restarts two pipelines. The Amazon pipeline is a coroutine that collects pierceable orders
 * and enqueues a throttled one-time worker per order, plus a periodic sweep. The mobile-scraping
 * pipeline stores per-carrier flags in shared preferences and then enqueues its workers. Both
 * periodic jobs use the cadence from the interval flag, and ordersObserverJob lets a new trigger
 * or a sign-out stop the running order collector.
 */
package com.soltezo.app.work

import android.content.Context
import androidx.core.content.edit
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import com.soltezo.app.analytics.events.ArmorPiercerOperationSource
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.core.repositories.armorpiercer.DefaultArmorPiercerRepository
import com.soltezo.app.extensions.getOptionalInt
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ArmorPiercerManager @Inject constructor(
	private val sessionManager: SessionManager,
	private val workManager: WorkManagerImpl,
	private val applicationScope: CoroutineScope,
	private val dispatchers: CoroutineDispatchProvider,
	private val armorPiercerRepository: DefaultArmorPiercerRepository,
	private val featureFlagManager: FeatureFlagManager,
	private val appContext: Context
) {
	/**
	 * Runs once when the singleton is built, before anything here enqueues work, so it only
	 * removes work already tagged with the worker class name or queued under that unique chain
	 * name.
	 */
	init {
		workManager.cancelAllWorkByTag(AmazonArmorPiercerWorker::class.java.name)

		workManager.cancelUniqueWork("SilentPushWorkChain")
	}

	/**
	 * Every request built in this class uses these constraints, so no worker runs without a
	 * connected network.
	 */
	private val workerConstraints by lazy {
		Constraints(requiredNetworkType = NetworkType.CONNECTED)
	}

	/**
	 * Each flag is fetched from featureFlagManager on first access, and that same reference is
	 * reused for the singleton's lifetime.
	 */
	private val armorPiercerIntervalFlag by lazy {
		featureFlagManager.get(FeatureFlagType.ArmorPiercerIntervals)
	}

	private val upsArmorPiercerFlag by lazy {
		featureFlagManager.get(FeatureFlagType.POCUPSArmorPiercer)
	}

	private val fedexArmorPiercerFlag by lazy {
		featureFlagManager.get(FeatureFlagType.POCFedexArmorPiercer)
	}

	private val uspsArmorPiercerFlag by lazy {
		featureFlagManager.get(FeatureFlagType.POCUSPSArmorPiercer)
	}

	/**
	 * Takes the smallest integer value among the flag's properties, with 60 minutes as the ceiling
	 * and the default. For example, fedex=4, usps=3, ups=3 gives 3. Null properties, no keys, or
	 * only values of 60 or more give 60. Keys whose value is not an int are skipped.
	 */
	fun getPiercingCadence(): Long {
		var selectedCadence = 60
		armorPiercerIntervalFlag.properties?.let { properties ->
			// if one of the piercers is at interval 3, pierce the required orders at interval 3
			// eg if fedex = 4, usps = ups = 3 => cadence = 3
			properties.keys()?.forEach { key ->
				properties.getOptionalInt(key)?.toInt()?.let { interval ->
					if (interval < selectedCadence) {
						selectedCadence = interval
					}
				}
			}
		}

		return selectedCadence.toLong()
	}

	fun triggerArmorPiercerForAmazon() {
		// Cancelling first keeps a single order collector alive. processedOrders is created inside
		// each launch, so the 5-minute throttle starts fresh on every trigger.
		ordersObserverJob?.cancel()
		ordersObserverJob = applicationScope.launch(dispatchers.io) {
			delay(3.toDuration(DurationUnit.SECONDS))

			val processedOrders = HashMap<String, Date>()
			// collectLatest cancels work on the previous list when a new one arrives, and the
			// yield calls let that cancellation land between orders.
			armorPiercerRepository.observePierceableOrders(ArmorPiercerOperationSource.FOREGROUND_JOB).collectLatest { orders ->
				orders.forEach { piercingCandidate ->
					val lastProcessedOrderDate = processedOrders[piercingCandidate.order.id]
					// An order never seen gets Long.MAX_VALUE, so it always passes. convert
					// truncates: 5m59s gives 5, which fails the check, so repeats are at least 6
					// whole minutes apart in practice.
					val minutesSinceLastOrderPiercing = if (lastProcessedOrderDate != null) {
						TimeUnit.MINUTES.convert(System.currentTimeMillis() - lastProcessedOrderDate.time, TimeUnit.MILLISECONDS)
					} else {
						Long.MAX_VALUE
					}

					// each order is pierced in the foreground at most once every 5 minutes
					if (minutesSinceLastOrderPiercing > 5L) {
						Timber.d("ArmorPiercer - Enqueuing order ${piercingCandidate.order.id} to be pierced" + "in foreground")

						yield()

						// The order id is passed both as input data and as a tag on the request.
						val enqueueOrderDetailsJob =
						OneTimeWorkRequestBuilder<AmazonArmorPiercerWorker>().setInputData(
								workDataOf(
									"operation" to "PIERCE_ORDER_DETAILS",
									"source" to "FOREGROUND_JOB",
									"order-id" to piercingCandidate.order.id
								)
							).setInitialDelay(2L, TimeUnit.SECONDS)
							.setConstraints(workerConstraints).addTag(piercingCandidate.order.id).build()

						Timber.d("Armor Piercer: enqueue enqueueOrderDetailsJob one time")
						// All per-order requests share one unique name. APPEND_OR_REPLACE chains
						// each new one after the pending ones, and it starts a fresh chain if the
						// existing chain failed or was cancelled.
						workManager.enqueueUniqueWork(
							"OneTimeAmazonArmorPiercerWorker",
							ExistingWorkPolicy.APPEND_OR_REPLACE,
							listOf(enqueueOrderDetailsJob)
						)

						// Recorded only after enqueueing, so orders skipped by the throttle keep
						// their earlier timestamp.
						processedOrders[piercingCandidate.order.id] = Date()
					}

					// Ensure we dequeue orders from coroutine to let it get cancelled if it needs to
					yield()
				}
			}

		}

		Timber.d("Armor Piercer: enqueueAmazonUnifiedPeriodicJob cadence:" + "${getPiercingCadence()}")
		// CANCEL_AND_REENQUEUE replaces the periodic sweep on every trigger, which restarts its
		// initial delay. The cadence is read three times here, for the log, the interval and the
		// delay.
		workManager.enqueueUniquePeriodicWork(
			"PeriodicAmazonArmorPiercerWorker", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, PeriodicWorkRequestBuilder<AmazonArmorPiercerWorker>(
				repeatInterval = getPiercingCadence(), repeatIntervalTimeUnit = TimeUnit.MINUTES
			).setInitialDelay(getPiercingCadence(), TimeUnit.MINUTES).setConstraints(workerConstraints).setInputData(
				workDataOf(
					"operation" to "PIERCE_ALL_ORDERS",
					"source" to "SCHEDULED_BACKGROUND_JOB"
				)
			).build()
		)
	}

	/**
	 * The carrier flags are written before the early return, so disabled carriers are stored as
	 * false even when nothing is enqueued.
	 */
	fun triggerMobileScraping() {
		val shouldPierceUPSTrackingEvents = !upsArmorPiercerFlag.isDisabled
		val shouldPierceFedExTrackingEvents = !fedexArmorPiercerFlag.isDisabled
		val shouldPierceUSPSTrackingEvents = !uspsArmorPiercerFlag.isDisabled

		val upsPrefs = appContext.getSharedPreferences("ups_piercer_prefs", Context.MODE_PRIVATE)
		val fedexPrefs = appContext.getSharedPreferences("fedex_piercer_prefs", Context.MODE_PRIVATE)
		val uspsPrefs = appContext.getSharedPreferences("usps_piercer_prefs", Context.MODE_PRIVATE)

		upsPrefs.edit {
			putBoolean("should_pierce_events", shouldPierceUPSTrackingEvents)
		}

		fedexPrefs.edit {
			putBoolean("should_pierce_events", shouldPierceFedExTrackingEvents)
		}

		uspsPrefs.edit {
			putBoolean("should_pierce_events", shouldPierceUSPSTrackingEvents)
		}

		// With every carrier disabled, no work is enqueued and no should_monitor_events value is
		// updated.
		if (!shouldPierceUPSTrackingEvents && !shouldPierceFedExTrackingEvents && !shouldPierceUSPSTrackingEvents) {
			return
		}

		// A single MobileScrapingWorker request serves all three carriers and is chained under the
		// UPS-named unique work.
		Timber.d("Armor Piercer: enqueue MobileScrapingPiercingJob one time")
		// run job after initial delay
		workManager.enqueueUniqueWork(
			"OneTimeUPSArmorPiercerWorker",
			ExistingWorkPolicy.APPEND_OR_REPLACE,
			listOf(OneTimeWorkRequestBuilder<MobileScrapingWorker>().setInputData(workDataOf("source" to "FOREGROUND_JOB")).setInitialDelay(2L, TimeUnit.SECONDS).setConstraints(workerConstraints).build())
		)

		Timber.d("Armor Piercer: enqueueMobileScrapingPeriodicPiercingJob cadence:" + "${getPiercingCadence()}")
		workManager.enqueueUniquePeriodicWork(
			"PeriodicUPSArmorPiercerWorker",
			ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
			PeriodicWorkRequestBuilder<MobileScrapingWorker>(
				repeatInterval = getPiercingCadence(), repeatIntervalTimeUnit = TimeUnit.MINUTES
			).setInitialDelay(getPiercingCadence(), TimeUnit.MINUTES).setConstraints(workerConstraints)
				.setInputData(workDataOf("source" to "SCHEDULED_BACKGROUND_JOB")).build()
		)

		// A missing key stores false. Null properties leave the previous stored value untouched.
		upsArmorPiercerFlag.properties?.let { properties ->
			val shouldMonitorTrackingEvents = properties.optBoolean("should_monitor_events", false)
			upsPrefs.edit().putBoolean("should_monitor_events", shouldMonitorTrackingEvents).apply()
		}
		fedexArmorPiercerFlag.properties?.let { properties ->
			val shouldMonitorTrackingEvents = properties.optBoolean("should_monitor_events", false)
			fedexPrefs.edit().putBoolean("should_monitor_events", shouldMonitorTrackingEvents).apply()
		}
		uspsArmorPiercerFlag.properties?.let { properties ->
			val shouldMonitorTrackingEvents = properties.optBoolean("should_monitor_events", false)
			uspsPrefs.edit().putBoolean("should_monitor_events", shouldMonitorTrackingEvents).apply()
		}
	}

	private var ordersObserverJob: Job? = null
	private var sessionObserverJob: Job? = null

	/**
	 * Pairs the Amazon sign-in state, which is null when there is no user, with whether the latest
	 * session event was DESTROY_SESSION or NO_SESSION. combine emits only once both flows have
	 * emitted.
	 */
	fun observeSession() {
		sessionObserverJob = applicationScope.launch {
			sessionManager.userFlow.map { it?.isUserAmazonSignedIn }.distinctUntilChanged().combine(
				sessionManager.events.map { event ->
					event == SessionManager.Event.DESTROY_SESSION || event == SessionManager.Event.NO_SESSION
				}.distinctUntilChanged()
			) { hasAmazonSession, isSignedOut ->
				hasAmazonSession to isSignedOut
			}.distinctUntilChanged().collect { (hasAmazonSession, isSignedOut) ->
				val shouldCancelStuff = isSignedOut || hasAmazonSession == false
				Timber.d("Armor Piercer: hasamazonsession:" + "$hasAmazonSession, issignedout: ${isSignedOut}")
				if (shouldCancelStuff) {
					Timber.d("Armor Piercer: cancel amazon")
					ordersObserverJob?.cancel()
					workManager.cancelUniqueWork("PeriodicAmazonArmorPiercerWorker")
					workManager.cancelUniqueWork("OneTimeAmazonArmorPiercerWorker")
				} else if (hasAmazonSession == true) {
					Timber.d("Armor Piercer: should launch amazon")
					triggerArmorPiercerForAmazon()
				}

				// Carrier scraping depends only on the session events, not on the Amazon sign-in
				// state.
				if (isSignedOut) {
					Timber.d("Armor Piercer: cancel ups")
					workManager.cancelUniqueWork("OneTimeUPSArmorPiercerWorker")
					workManager.cancelUniqueWork("PeriodicUPSArmorPiercerWorker")
				} else {
					Timber.d("Armor Piercer: should launch ups")
					triggerMobileScraping()
				}
			}
		}
	}
}
