/*
 * Casts the owner producer's result to ViewModelStoreOwner, and any other result throws
 * ClassCastException.
 */
package com.soltezo.app.ui.map.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: FragmentOwnerProducer) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
