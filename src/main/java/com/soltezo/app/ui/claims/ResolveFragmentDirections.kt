/*
 * Holds only an empty companion object, so it declares no navigation actions.
 */
package com.soltezo.app.ui.claims

class ResolveFragmentDirections {
    companion object
}
