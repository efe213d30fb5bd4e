/*
 * Tracks whether the feed list is near its top on each scroll and passes that flag to
 * FeedVisibilityRunnable.
 */
package com.soltezo.app.ui.discover.feed.presentation

import androidx.recyclerview.widget.RecyclerView

class FeedScrollListener(
    private val fragment: DiscoverFeedFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // An offset of 0 to 9 counts as the top; 10 or more counts as scrolled.
        val atTop = recyclerView.computeVerticalScrollOffset() < 10
        // The update is posted to the view's queue and skipped when the binding is null.
        fragment._binding?.feedBackground?.post {
            FeedVisibilityRunnable(fragment, atTop).run()
        }
        super.onScrolled(recyclerView, dx, dy)
    }
}
