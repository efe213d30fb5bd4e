/*
 * Pages through a discover container. The first load shows the given container and its items. Each
 * later load fetches the container at the URL held in the key and returns that container's items.
 * The next key is always the loaded container's nextUrl, and no page ever has a previous key, so
 * paging only runs forward. A missing path, a failure or null items end the list with an empty
 * page.
 */
package com.soltezo.app.ui.discover

import android.net.Uri
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.discover.repositories.DiscoverRepository
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import kotlinx.coroutines.CoroutineScope

class DiscoverContainerPagingSource(
    val repository: DiscoverRepository,
    val dispatchers: CoroutineDispatchProvider,
    scope: CoroutineScope,
    val initialContainer: DiscoverContainerItemV2?,
) : PagingSource<String, DiscoverItemV2>() {

    lateinit var scope: CoroutineScope

    /**
     * Returns the previous-page key of the page closest to the anchor, so a refresh reloads from
     * the first page. It is null before anything has been shown.
     */
    override fun getRefreshKey(state: PagingState<String, DiscoverItemV2>): String? {
        // Every page from this source has a null prevKey, so this returns null in every case and a
        // refresh restarts at the key-less first page.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey
        }
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, DiscoverItemV2> {
        val key = params.key
        return if (key == null) {
            // First page: the initial container itself (without its items), followed by its items
            val list = mutableListOf<DiscoverItemV2>()
            // The container becomes its own entry with its items emptied, so those items appear
            // only once, as the separate entries added next. With no container the page is empty
            // and nextKey is null, so nothing further loads.
            initialContainer?.copy(
                items = mutableListOf()
            )?.let(list::add)
            initialContainer?.supportedItems?.let(list::addAll)
            PagingSource.LoadResult.Page(
                data = list,
                prevKey = null,
                nextKey = initialContainer?.nextUrl
            )
        } else {
            val path = Uri.parse(key).path
            // If the parsed key has no path, no request is made and the code falls through to the
            // empty last page below.
            if (!(path.isNullOrEmpty())) {
                when (val result = repository.discoverService.getDiscoverContainerV2(key)) {
                    is DataResult.Success -> {
                        result.value.supportedItems?.let { supportedItems ->
                            return PagingSource.LoadResult.Page(
                                data = supportedItems,
                                prevKey = null,
                                nextKey = result.value.nextUrl
                            )
                        }
                    }
                    is DataResult.Failure -> {
                        // Generic errors show no message here. In both cases the load still ends
                        // in the empty page below rather than a LoadResult.Error.
                        if (!result.isGenericError) {
                            result.showErrorMessage(false)
                        }
                    }
                }
            }
            // This is the shared end of the list, reached on a missing path, a failure, or a
            // success whose supportedItems is null. Its null nextKey stops further appends.
            PagingSource.LoadResult.Page(
                data = mutableListOf(),
                prevKey = null,
                nextKey = null
            )
        }
    }
}
