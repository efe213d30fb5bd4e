package com.soltezo.app.discover

import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A route://discover/stories link opens the story viewer with the story's page from the backend. */
@RunWith(RobolectricTestRunner::class)
class DiscoverStoryTest {
    @Test
    fun storyLinkShowsTheStory() {
        Backend.server.put("discover/stories/s1", page(Triple("product_item", "Blue Kettle", ""), Triple("paragraph", "Made in Porto", "")))
        val activity = startAt("route://discover/stories/s1", R.id.discoverStoryFragment)
        waitUntil(what = "the story's items") { texts(activity.top).containsAll(listOf("Blue Kettle", "Made in Porto")) }
    }
}
