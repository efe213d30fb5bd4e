/*
 * Returns the wrapped fragment unchanged as the owner for view model lookups.
 */
package com.soltezo.app.ui.profile

import androidx.fragment.app.Fragment

class CollectionsProfileFragmentOwnerProducer(private val thisViewModels: Fragment): () -> Any {
    override fun invoke(): Any = thisViewModels
}
