package com.soltezo.app.ui.resolve.resolveCenter

/** Maps a list index to the content type of the item at that index. */
class ItemsIndexLambda(private val items: List<Any>,
                       private val contentType: ItemsContentTypeLambda) : Function1<Int, Any?> {
    /**
     * Throws IndexOutOfBoundsException for an index outside items; contentType ignores the item.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
