/*
 * Turns a key function that takes an index and an entry into one that takes only an index, by
 * first looking the entry up in the captured list.
 */
package com.soltezo.app.profile.accounts

class IndexedItemKey(
    private val key: (Int, EmailEntry) -> Any,
    private val items: List<EmailEntry>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(index, item)
    }
}
