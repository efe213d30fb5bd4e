/*
 * Directions holder that declares no actions and cannot be instantiated.
 */
package com.soltezo.app.ui.discover

class DiscoverProductDetailFragmentDirections private constructor() {
    companion object {
    }
}
