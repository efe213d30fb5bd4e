/*
 * Builds each lazy-list key by passing the index and its item to key.
 */
package com.soltezo.app.profile.accounts

class ConnectedAccountsListItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
