/*
 * Calls the producer on every invoke and casts its result; a null or non-owner result makes the
 * cast throw.
 */
package com.soltezo.app.ui

import androidx.lifecycle.ViewModelStoreOwner

class FragmentOwnerWrapper(
    private val ownerProducer: () -> Any?,
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
