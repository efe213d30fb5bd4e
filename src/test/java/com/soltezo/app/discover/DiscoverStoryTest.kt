package com.soltezo.app.discover

import com.soltezo.app.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A route://discover/stories link opens the story viewer with the story's page from the backend. */
@RunWith(RobolectricTestRunner::class)
class DiscoverStoryTest {
    @Test
    fun storyLinkShowsTheStory() {
        showPage("discover/stories/s1", R.id.discoverStoryFragment, Triple("product_item", "Blue Kettle", ""), Triple("paragraph", "Made in Porto", ""))
    }
}
