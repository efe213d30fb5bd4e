/*
 * Exposes a generated navigation action leading to the edit location screen.
 */
package com.soltezo.app.ui.profile.location

interface NavDirectionsNavigable {
    val navDestination: LocationSettingsFragmentDirections.ActionLocationSettingsFragmentToEditLocationFragment
}
