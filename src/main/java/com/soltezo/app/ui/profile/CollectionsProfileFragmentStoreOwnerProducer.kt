/*
 * Calls the owner producer and casts its result to ViewModelStoreOwner, throwing if the cast
 * fails.
 */
package com.soltezo.app.ui.profile

import androidx.lifecycle.ViewModelStoreOwner

class CollectionsProfileFragmentStoreOwnerProducer(private val ownerProducer: CollectionsProfileFragmentOwnerProducer): () -> Any? {
    override fun invoke(): Any? = ownerProducer() as ViewModelStoreOwner
}
