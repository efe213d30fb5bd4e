/*
 * On every call, asks the fragment's locationFactory to create an object for that fragment and
 * returns it untyped.
 */
package com.soltezo.app.ui.profile

class CollectionsProfileLocationHelperProvider(
    val fragment: CollectionsProfileFragment
) : Function0<Any?> {

    override fun invoke(): Any? {
        val locationFactory = fragment.locationFactory
        return locationFactory.create(fragment)
    }
}
