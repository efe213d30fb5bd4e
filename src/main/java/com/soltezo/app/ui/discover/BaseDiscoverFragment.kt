package com.soltezo.app.ui.discover

import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.core.base.BaseRouteFragment
import com.soltezo.app.ui.discover.helpers.DiscoverShareViewHelper

abstract class BaseDiscoverFragment : BaseRouteFragment() {

    fun handleDiscoverShareCopied(
        trackEvent: (name: String) -> Unit,
    ) {
        // The clipboard is only read up to Android 11.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) return
        val clipboard =
            context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        val clipboardText =
            clipboard.primaryClip?.getItemAt(0)?.text?.toString()?.takeIf { it.isNotBlank() }
                ?: return
        // Only a clip identical to the pending share message counts; clearing it afterwards
        // reports "copy" once per share, even if this runs again.
        if (clipboardText != DiscoverShareViewHelper.shareMessage) return

        DiscoverShareViewHelper.shareMessage = null
        trackEvent("copy")
    }

    companion object {
        private const val DISCOVER_RECYCLER_VIEW_POOL_MAX_RECYCLED_VIEWS =
            // Not many views of each item will be recycled and reused in quick succession within
            // the tabbed feed pages
            10

        @JvmStatic
        internal fun setupRecyclerViewPool(pool: RecyclerView.RecycledViewPool) {
            // Limits are keyed by ItemType ordinal, so they apply only if the adapter's view types
            // equal those ordinals.
            DiscoverItemsAdapterV2.ItemType.values().forEach {
                pool.setMaxRecycledViews(
                    it.ordinal,
                    DISCOVER_RECYCLER_VIEW_POOL_MAX_RECYCLED_VIEWS,
                )
            }
        }

        @JvmStatic
        internal fun getConcatAdapterConfig(): ConcatAdapter.Config {
            return ConcatAdapter.Config.Builder()
                // This is true by default, but we don't want to isolate view types across
                // different screens because we have a large number of different view types
                .setIsolateViewTypes(false)
                .build()
        }
    }
}
