/*
 * A profile collection section holding optional metadata and images.
 */
package com.soltezo.app.ui.profile

data class CollectionDisplay(
    val id: String?,
    val title: String?,
    val productCount: Int?,
    val images: List<String>?,
    val visibility: String?
): ProfileDisplaySection() {
    fun getGuidelinePercentage(): Float {
        // With three or more images the result is 0.66, with two it is 0.5, and otherwise it is 1.
        // A null list or a null entry counts as absent.
        return if (images?.getOrNull(2) != null) 0.66F
        else if (images?.getOrNull(1) != null) 0.5F
        else 1F
    }
}
