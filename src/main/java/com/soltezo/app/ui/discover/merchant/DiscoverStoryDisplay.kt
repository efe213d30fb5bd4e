/*
 * Holds the image, story identifiers, title and subtitle of one story entry as a
 * RecommendedDisplay, plus the callback to run when it is clicked.
 */
package com.soltezo.app.ui.discover.merchant

import com.soltezo.app.discover.repositories.model.RecommendedDisplay

data class DiscoverStoryDisplay(val imageUrl: String?,
                               val storyId: String?,
                                val storyPath: String?,
                               val subtitle: String?,
                               val title: String?,
                               val handleClick: () -> Unit) : RecommendedDisplay()
