/*
 * Returns the fragment from a FragmentOwnerProvider as a ViewModelStoreOwner, which Fragment
 * implements.
 */
package com.soltezo.app.ui.armorPiercer

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: FragmentOwnerProvider
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
