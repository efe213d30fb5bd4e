package com.soltezo.app.profile.accounts

class ConnectedAccountsListContentType(private val items: List<Any?>) : (Int) -> Any? {
    // Items carry no content type; the index is only looked up
    override fun invoke(index: Int): Any? {
        // An index outside items throws IndexOutOfBoundsException before null is returned.
        items[index]
        return null
    }
}
