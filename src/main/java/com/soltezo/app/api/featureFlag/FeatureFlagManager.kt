/*
 * Resolves feature flags by putting local overrides first, marking dev flags valid and asking the
 * Amplitude provider for everything else. `providers` must be filled before
 * `initAfterProvidersSet` and the other `…AfterProvidersSet` calls run. `initAfterProvidersSet`
 * copies user data into each provider's attributes and mirrors the persisted overrides into
 * `localOverride`, which `refreshFeatureFlag` reads. `observedFlags` holds one state flow per
 * type, updated through `publishChangesIfNeeded`. `localOverrides` joins server treatments, saved
 * overrides and the chosen sort order into a list for display.
 */
package com.soltezo.app.api.featureFlag

import android.content.Context
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.extensions.getAnonymousUserId
import com.soltezo.app.api.featureFlag.providers.FeatureFlagProvider
import com.soltezo.app.api.featureFlag.providers.FlagProviderType
import com.soltezo.app.api.repository.db.UserDatabase
import com.soltezo.app.api.util.retryWithExponentialBackoffPolicy
import com.soltezo.app.ui.photo.FeatureFlagEventHandler
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class FeatureFlagManager(
  val featureFlagOverrideProvider: FeatureFlagOverrideProvider,
  private val dispatchers: CoroutineDispatchProvider,
  private val db: UserDatabase,
  private val applicationScope: CoroutineScope,
  private val context: Context,
) {
  val providers = arrayListOf<FeatureFlagProvider>()
  /**
   * Throws `NoSuchElementException` if no provider of type AMPLITUDE has been added.
   */
  val provider: FeatureFlagProvider
    get() = providers.first { it.providerType == FlagProviderType.AMPLITUDE }
  var userId: String? = null
  /**
   * Initial capacity matches the number of flag types, one possible state flow per type.
   */
  val observedFlags =
    ConcurrentHashMap<FeatureFlagType, MutableStateFlow<FeatureFlag>>(FeatureFlagType.entries.size)

  val selectedSortOption: Flow<SortOption> = featureFlagOverrideProvider.sortOption
  /**
   * Server treatments keyed by flag value, each mapping "treatment" and "properties" to strings;
   * cached while `localOverrides` is collected.
   */
  private var serverTreatmentsWithConfig: Map<String, Map<String, String?>>? = null
  val localOverrides: Flow<List<DeveloperFeatureFlag>> =
    combine(
        featureFlagOverrideProvider.overrides.map { overrides ->
          if (serverTreatmentsWithConfig == null) {
            // Filled only when nothing is cached, so each provider is read once per collection;
            // later providers replace earlier ones for the same key.
            val serverTreatmentWithConfig = LinkedHashMap<String, Map<String, String?>>()
            providers.forEach { provider ->
              serverTreatmentWithConfig.putAll(provider.allTreatmentsWithConfig)
            }
            // An empty result stays null, so the next override emission reads the providers again.
            serverTreatmentsWithConfig =
              serverTreatmentWithConfig.ifEmpty {
                null
              } // onCompletion sets this back to null
          }

          // Union with the override keys keeps the list free of duplicates.
          FeatureFlagType.entries
            .union(overrides.keys)
            .map { featureFlagType: FeatureFlagType ->
              val serverTreatment = serverTreatmentsWithConfig?.get(featureFlagType.value)?.get("treatment")
              val localOverrideTreatment = getTreatmentFromSavedSet(overrides[featureFlagType])
              // Saved override properties win; otherwise the server's "properties" string is used.
              val localOverrideProperties =
                getPropertiesStringFromSavedSet(overrides[featureFlagType])
                  ?: serverTreatmentsWithConfig?.get(featureFlagType.value)?.get("properties")
              DeveloperFeatureFlag(
                type = featureFlagType,
                serverTreatment = serverTreatment,
                overrideTreatment = localOverrideTreatment,
                properties = localOverrideProperties,
              )
            }
        },
        featureFlagOverrideProvider.sortOption,
      ) { list, sort ->
        // Each selector puts the flags for which it is false before those for which it is true
        when (sort) {
          SortOption.NAME,
          SortOption.NAME_DESCENDING, ->
            list
              .sortedWith(
                compareBy {
                  it.type.name
                },
              ).let {
                // For NAME_DESCENDING the ascending list is shown through a reversed view.
                if (sort == SortOption.NAME_DESCENDING) {
                  it.asReversed()
                } else {
                  it
                }
              }
          SortOption.ORDINAL -> list.sortedWith(compareBy { it.type.ordinal })

          // Overridden flags come first, and among them the order is: unknown treatment, then
          // enabled, then disabled. Example: an override "off" has keys (false, true, false,
          // false), which sorts after an override "on" with (false, false, true, false). All keys
          // after the first are false for flags that are not overridden, so those keep their input
          // order because the sort is stable.
          SortOption.OVERRIDDEN ->
            list.sortedWith(
              compareBy(
                { !it.isOverridden },
                { it.isOverridden && flagDisabledServerNames.contains(it.overrideTreatment) },
                { it.isOverridden && flagEnabledServerNames.contains(it.overrideTreatment) },
                { it.isOverridden && !flagEnabledServerNames.contains(it.overrideTreatment) && !flagDisabledServerNames.contains(it.overrideTreatment) },
              ),
            )
          // The first two keys send not-overridden flags whose server treatment is neither enabled
          // nor disabled to the end, with disabled server treatments just before them.
          SortOption.TREATMENT ->
            list.sortedWith(
              compareBy(
                { !it.isOverridden && !flagEnabledServerNames.contains(it.serverTreatment) && !flagDisabledServerNames.contains(it.serverTreatment) },
                { !it.isOverridden && !flagEnabledServerNames.contains(it.serverTreatment) },
                { it.isOverridden && flagDisabledServerNames.contains(it.overrideTreatment) },
                { !it.isOverridden },
                { it.isOverridden && flagEnabledServerNames.contains(it.overrideTreatment) },
                {
                  it.isOverridden &&
                    !flagEnabledServerNames.contains(it.overrideTreatment) &&
                    !flagDisabledServerNames.contains(it.overrideTreatment)
                },
              ),
            )

          SortOption.TREATMENT_DESCENDING -> list.sortedWith(
            compareBy(
              { !it.isOverridden && flagEnabledServerNames.contains(it.serverTreatment) },
              { it.isOverridden && flagEnabledServerNames.contains(it.overrideTreatment) },
              {
                !it.isOverridden &&
                  !flagEnabledServerNames.contains(it.serverTreatment) &&
                  !flagDisabledServerNames.contains(it.serverTreatment)
              },
              { !it.isOverridden && !flagEnabledServerNames.contains(it.serverTreatment) },
              { it.isOverridden && flagDisabledServerNames.contains(it.overrideTreatment) },
            ),
          )
        }
      }.onCompletion {
        // Drop the cached server treatments once collection ends
        serverTreatmentsWithConfig = null
      }

  var localOverride = mutableMapOf<FeatureFlagType, Set<String>>()

  // Keeps the providers' user data and the local overrides in sync
  fun initAfterProvidersSet() {
    // Each emitted user rewrites every provider's attributes. The map starts as a copy of the
    // existing attributes, so a user without `createdOn` keeps any earlier
    // `account_creation_date`.
    applicationScope.launch {
      db.userDao().observeUser().collect { user ->
        providers.forEach { provider ->
          val userAttributes = provider.userAttributes.toMutableMap()
          userAttributes["is_connected_to_parser"] = user?.hasParserEmails() == true
          userAttributes["is_route_employee"] = user?.isAllowedToOpenDevMenu() == true
          user?.createdOn?.time?.let { dateTime -> userAttributes["account_creation_date"] = dateTime }
          provider.userAttributes = userAttributes
        }

        val amplitude = providers.firstOrNull { it.providerType == FlagProviderType.AMPLITUDE }
        // A null or empty user id falls back to the anonymous id.
        amplitude?.setUserId(user?.id.orEmpty().ifEmpty { context.getAnonymousUserId() })
      }
    }
    // Each emission replaces `localOverride` with a mutable copy, so `refreshFeatureFlag` always
    // sees the latest saved set.
    applicationScope.launch {
      featureFlagOverrideProvider
        .overrides
        .collectLatest { overrides ->
          localOverride = overrides.toMutableMap()
        }
    }
  }

  fun setClientInformationAfterProvidersSet() = providers.forEach { it.initialize() }

  fun logCurrentFeatureFlagsAfterProvidersSet() = providers.forEach { Timber.d("%s", it.allTreatmentsWithConfig) }

  /**
   * A new handler is built for each event and given this manager.
   */
  fun onClientEvent(event: FeatureFlagProvider.ProviderEvent) = FeatureFlagEventHandler(this)(event)

  fun callProviderToRefreshFlag(flag: FeatureFlag) {
    // Only AMPLITUDE is handled, and nothing happens if no such provider is registered.
    when (flag.type.provider) {
      FlagProviderType.AMPLITUDE -> {
        val provider: FeatureFlagProvider? =
          providers.firstOrNull { it.providerType == FlagProviderType.AMPLITUDE }
        provider?.refreshFeatureFlag(flag)
      }
    }
  }

  /**
   * Returns a new flag refreshed once; its status can still be DEFAULT if the provider cannot yet
   * supply a value.
   */
  operator fun get(featureFlag: FeatureFlagType): FeatureFlag = FeatureFlag(featureFlag).also { flag -> refreshFeatureFlag(flag) }

  suspend fun onFeatureFlagReady(
    flag: FeatureFlag,
    onLoaded: (suspend (FeatureFlag) -> Unit)? = null,
  ) {
    // The block refreshes only while the status is DEFAULT and returns true once it has left
    // DEFAULT, which tells the retry helper to stop.
    retryWithExponentialBackoffPolicy(10, 10, 1000, 2) {
      if (flag.status == FeatureFlagStatus.DEFAULT) {
        refreshFeatureFlag(flag)
      }
      flag.status != FeatureFlagStatus.DEFAULT
    }
    // Runs after the retry call returns, whatever status the flag has reached.
    onLoaded?.invoke(flag)
  }

  fun publishChangesIfNeeded(flag: FeatureFlag) {
    val type = flag.type
    val currentFlag = observedFlags[type]?.value
    // If no state flow is registered for the type, the flag counts as unchanged and nothing is
    // emitted.
    val updatedFlagSameAsExisting =
      currentFlag?.let {
        currentFlag.status == flag.status &&
          currentFlag.isEnabled == flag.isEnabled &&
          currentFlag.properties == flag.properties &&
          currentFlag.treatment == flag.treatment
      } ?: true
    if (!updatedFlagSameAsExisting) {
      // Emits a copy of the observed flag carrying the new properties, status and treatment, so
      // collectors get a new value.
      observedFlags[type]?.tryEmit(
        currentFlag!!.copy(properties = flag.properties, status = flag.status, treatment = flag.treatment),
      )
    }
  }

  fun refreshFeatureFlag(flag: FeatureFlag) {
    // An override takes priority over both the provider and the dev handling.
    val flagOverride = localOverride.containsKey(flag.type)
    val isDevFlag = flag.isDev
    // An overridden flag is VALID immediately, with its treatment and properties taken from the
    // saved set.
    if (flagOverride) {
      val treatment = getTreatmentFromSavedSet(localOverride[flag.type])
      val properties = getPropertiesJSONFromSavedSet(localOverride[flag.type])
      flag.apply {
        this.treatment = treatment
        this.properties = properties
        status = FeatureFlagStatus.VALID
      }
    } else if (!isDevFlag) {
      callProviderToRefreshFlag(flag)
    }

    // Dev flags never reach a provider; without an override they only become VALID.
    if (isDevFlag) {
      flag.status = FeatureFlagStatus.VALID
    }
  }

  suspend fun removeLocalOverride(type: FeatureFlagType) {
    // The in-memory entry goes first, so a refresh running before the stored override is removed
    // already skips it.
    localOverride.remove(type)
    featureFlagOverrideProvider.removeOverride(type)

    observedFlags[type]?.value?.let { observedFlag ->
      observedFlag.copy().let { copy ->
        callProviderToRefreshFlag(copy)
        publishChangesIfNeeded(copy)
      }
    }
  }

  companion object {
    /**
     * Treatment names matched by the sort selectors in `localOverrides`.
     */
    val flagEnabledServerNames = listOf("on", "treatment")
    val flagDisabledServerNames = listOf("off", "control")
    /**
     * A null set parses "{}" into an empty object, while text that is not valid JSON gives null.
     */
    fun getPropertiesJSONFromSavedSet(savedSet: Set<String>?): JSONObject? =
      try {
        JSONObject(getPropertiesStringFromSavedSet(savedSet) ?: "{}")
      } catch (e: JSONException) {
        null
      }

    /**
     * A saved set holds a treatment string and a properties JSON string, told apart by whether the
     * string contains "{".
     */
    fun getPropertiesStringFromSavedSet(savedSet: Set<String>?): String? = savedSet?.first { it.contains("{") }

    fun getTreatmentFromSavedSet(savedSet: Set<String>?): String? = savedSet?.first { !it.contains("{") }
  }
}
