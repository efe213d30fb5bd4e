/*
 * Returns null as the content type for every index; the list lookup still throws for an index out
 * of range.
 */
package com.soltezo.app.profile.accounts

class IndexedItemContentType(private val items: List<EmailEntry>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        @Suppress("UNUSED_VARIABLE")
        val item = items[index]
        return null
    }
}
