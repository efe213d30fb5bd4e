package com.soltezo.app.ui.discover.engage.model

import com.soltezo.app.database.model.Product

data class ExpandableEngageCarouselData(
    val title: String,
    val products: List<Product>,
    val areProductsSavable: Boolean,
) {
    // Products come before the title in hashing and in the string form
    override fun hashCode(): Int {
        // Products are hashed first, then title, then areProductsSavable: ((products * 31) +
        // title) * 31 + savable. Generated equals still compares all three, so equal objects hash
        // alike.
        var result = products.hashCode()
        result = result * 31 + title.hashCode()
        return result * 31 + areProductsSavable.hashCode()
    }

    override fun toString(): String =
        "ExpandableEngageCarouselData(products=$products, title=$title, areProductsSavable=$areProductsSavable)"
}
