package com.soltezo.app.ui.discover.feed.presentation

import android.content.Context
import com.soltezo.app.extensions.toast
import com.soltezo.app.util.StringResourceHolder
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every emitted value must be a StringResourceHolder. Any other type throws on emit.
 */
class FeedToastCollector<T>(
    private val hostFragment: DiscoverFeedFragment
) : FlowCollector<T> {
    /**
     * Shows the emitted string resource as a toast while the fragment has a context.
     * @param value the emitted value from upstream
     */
    public override suspend fun emit(value: T) {
        val holder: StringResourceHolder = value as StringResourceHolder
        // Without a context the message is dropped, not queued.
        val context: Context? = hostFragment.getContext()
        if (context != null) {
            // The context must be a Hilt FragmentContextWrapper, or the cast throws.
            holder.getString(context as FragmentContextWrapper).toast(context)
        }
    }
}
