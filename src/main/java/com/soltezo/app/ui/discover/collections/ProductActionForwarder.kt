package com.soltezo.app.ui.discover.collections

// Passes only the first argument on to [function]; the other two are ignored.
internal class ProductActionForwarder(private val function: (String) -> Unit) : Function3<String?, Int?, String?, Unit> {
    /**
     * A null first argument throws a NullPointerException before function runs.
     */
    override fun invoke(id: String?, row: Int?, name: String?) = function(id!!)
}
