/*
 * Casts whatever the producer returns, on each call, to ViewModelStoreOwner; null or any other
 * type makes the cast throw.
 */
package com.soltezo.app.ui

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerWrapper(
    private val ownerProducer: () -> Any?,
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
