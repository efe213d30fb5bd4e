/*
 * Connects the Discover network service to the local database and returns each result as a
 * DataResult. At construction it starts a session-event listener. On a new session the listener
 * refetches onboarding status, forces a location refresh and resets the shared enabled media
 * styles. When a session ends it clears the location cache and the stored popover records. Page
 * loading may insert a padding item at the front of a page, and merchant paging writes merchants
 * and products to the database and returns the key for the next page.
 */
package com.soltezo.app.discover.repositories

import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.extensions.readValue
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.database.db.AppDatabase
import com.soltezo.app.discover.model.DiscoverOnboardingStatus
import com.soltezo.app.discover.repositories.api.DiscoverServiceImpl
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2
import com.soltezo.app.discover.repositories.model.DiscoverCustomItemV2
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverPageV2
import com.soltezo.app.discover.repositories.model.DiscoverSearchTermSuggestionResponse
import com.soltezo.app.discover.repositories.model.DiscoverShareLinkResponse
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2
import com.soltezo.app.discover.repositories.model.enums.DiscoverActionSubtype
import com.soltezo.app.discover.repositories.model.enums.DiscoverItemType
import com.soltezo.app.discover.repositories.model.enums.DiscoverStyle
import com.soltezo.app.location.repositories.LocationRepository
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DiscoverRepository @Inject constructor(
  val db: AppDatabase,
  val discoverService: DiscoverServiceImpl,
  val errorManager: ErrorManager,
  featureFlagManager: FeatureFlagManager,
  val moshi: Moshi,
  sessionManager: SessionManager,
  dispatchers: CoroutineDispatchProvider,
  applicationScope: CoroutineScope,
  locationRepository: LocationRepository
) {

  init {
    // The collector runs on the io dispatcher for as long as applicationScope lives, because
    // collect suspends while it waits for session events.
    applicationScope.launch(dispatchers.io) {
      sessionManager.events.collect { event ->
        when (event) {
          SessionManager.Event.NEW_SESSION -> {
            // The returned DataResult is discarded here, so a failed fetch does not stop the rest
            // of this branch.
            getOnboardingStatus()
            locationRepository.getCurrentLocation(forceRefresh = true)
            // enabledStyles is shared state on DiscoverMediaItemV2, so it is cleared and refilled
            // on every new session.
            DiscoverMediaItemV2.enabledStyles.clear()
            DiscoverMediaItemV2.enabledStyles.addAll(buildList {
            })
          }

          SessionManager.Event.DESTROY_SESSION -> {
            // Reset session-scoped caches when the session ends.
            locationRepository.clearLocalCache()
            // Removing every popover record means the next session starts without popover history.
            db.discoverPopoverRecordDao().deleteAll()
          }

          else -> {}
        }
      }
    }
  }

  suspend fun getDiscoverPageV2(pageKey: String): DataResult<DiscoverPageV2> {
    val result = discoverService.getDiscoverPageV2(pageKey)
    return when (result) {
      is DataResult.Failure -> result
      is DataResult.Success -> {
        val page = result.value
        // topItem is non-null only when the first item is a DiscoverContainerItemV2, so the
        // children of a container are checked as well.
        val firstItem = page.supportedItems.firstOrNull()
        val topItem = firstItem?.let {
          it as? DiscoverContainerItemV2
        }

        // If there is no container, topItems is empty, firstOrNull gives null, and null is never
        // in the style list, so only firstItem's style decides.
        val topItems = topItem?.supportedItems.orEmpty()

        // Prepend a padding item unless the page already starts with a header-like item.
        if (firstItem != null && firstItem.style !in listOf(
            DiscoverStyle.STORY_ITEM
            , DiscoverStyle.STORY_HEADER,
            DiscoverStyle.DISCOVER_PADDING
            , DiscoverStyle.DISCOVER_SEARCH
            , DiscoverStyle.CAPTION_IMAGE
            , DiscoverStyle.MEDIA_HEADER,
            DiscoverStyle.CAPTION_IMAGE_EXPANDABLE, DiscoverStyle.ICON_HEADER
          )
          && topItems.firstOrNull()?.style !in listOf(
            DiscoverStyle.STORY_ITEM, DiscoverStyle.STORY_HEADER,
            DiscoverStyle.DISCOVER_PADDING, DiscoverStyle.DISCOVER_SEARCH,
            DiscoverStyle.CAPTION_IMAGE, DiscoverStyle.MEDIA_HEADER, DiscoverStyle
              .CAPTION_IMAGE_EXPANDABLE, DiscoverStyle.ICON_HEADER
          )
        ) {
          // Example: a page whose first item has a style outside the list and no container child
          // with a listed style grows from 3 items to 4, with the padding item first. An empty
          // page skips this, because firstItem is null.
          val items = arrayListOf<DiscoverItemV2>(
            DiscoverCustomItemV2(
              moshi.readValue(DiscoverStyle.DISCOVER_PADDING),
              DiscoverItemType.CUSTOM,
              DiscoverStyle.DISCOVER_PADDING
            ),
          ).apply {
            addAll(page.supportedItems)
          }
          // Every field except the item list is copied from the fetched page.
          DataResult.Success(
            DiscoverPageV2(
              page.id,
              page._type,
              page.style,
              items,
              page.analytics,
              page.share,
            )
          )
        } else {
          // The page is returned unchanged when it is empty or already starts with a listed style,
          // either directly or as the first child of a container.
          DataResult.Success(page)
        }
      }
    }
  }

  suspend fun getOnboardingStatus(): DataResult<DiscoverOnboardingStatus> {
    // On success only the status field of the response is returned.
    val result = discoverService.getDiscoverOnboardingStatus()
    return when (result) {
      is DataResult.Failure -> result
      is DataResult.Success -> DataResult.Success(result.value.status)
    }
  }

  suspend fun updateOnboardingStatus(
    status: DiscoverOnboardingStatus
  ): DataResult<Boolean> {
    // The body of the update response is ignored, and any success becomes true.
    val result = discoverService.updateDiscoverOnboardingStatus(status)
    return when (result) {
      is DataResult.Failure -> result
      is DataResult.Success -> DataResult.Success(true)
    }
  }

  /**
   * The action is turned into its serialized string with Moshi, and an empty string is sent when
   * readValue returns null.
   */
  suspend fun getShareLink(id: String, action: DiscoverActionSubtype): DataResult<@JvmSuppressWildcards DiscoverShareLinkResponse> =
    discoverService.getDiscoverShareLinkForAction(id, moshi.readValue(action) ?: "")

  /**
   * search and discoverSearch make the same service call.
   */
  suspend fun search(query: String) = discoverService.discoverSearch(query)

  suspend fun discoverSearch(query: String) = discoverService.discoverSearch(query)

  suspend fun discoverSearchNextPage(nextUrl: String) = discoverService.discoverSearchNextPage(nextUrl)

  suspend fun getSearchTermSuggestions(searchTerm: String): DataResult<DiscoverSearchTermSuggestionResponse> {
    val result = discoverService.getSearchKeywordSuggestions(searchTerm)
    return when (result) {
      is DataResult.Failure -> result
      is DataResult.Success -> DataResult.Success(result.value)
    }
  }

  /**
   * Merchant details API
   */

  suspend fun fetchMerchantDetails(
    id: String,
    pageToken: String,
    limit: Int,
  ): DataResult<String?> {
    // An empty pageToken marks the first page, and database writes below depend on it.
    val merchantDetailsResult = discoverService.getDiscoverMerchantDetails(id, pageToken, limit)

    return when (merchantDetailsResult) {
      is DataResult.Failure -> return merchantDetailsResult
      is DataResult.Success -> {
        val value = merchantDetailsResult.value
        // Only on the first page is the first merchant stored, with the response's stories
        // attached and a flag that is true when results is non-empty.
        value.merchants?.firstOrNull()?.let { merchant ->
          if (pageToken.isEmpty()) {
            merchant.stories = value.stories
            db.discoverMerchantDao().insertMerchant(merchant, !value.results.isNullOrEmpty())
          }
        }
        // Products are kept only if they have at least one image record and a non-null name.
        value.results?.filter {
          !it.images?.records.isNullOrEmpty() && it.name != null
        }?.let { products ->
          if (pageToken.isEmpty()) {
            // The first page replaces the merchant's stored products, and later pages add theirs
            // to them.
            db.discoverProductDao().replaceProductsForMerchant(
              merchantId = id,
              products = products
            )
          } else {
            db.discoverProductDao().insertProducts(products)
          }
        }
        // The check counts the unfiltered results. With limit 20, 20 results return nextPageKey,
        // 12 results return null to end paging, and a null results list returns an empty error.
        if ((value.results?.size ?: 0) == limit) {
          return DataResult.Success(value.nextPageKey)
        } else if (value.results != null) {
          DataResult.Success(null)
        } else {
          DataResult.Failure(
            errorManager.makeEmptyError(
              ::fetchMerchantDetails.toString(),
            )
          )
        }
      }
    }
  }
}
