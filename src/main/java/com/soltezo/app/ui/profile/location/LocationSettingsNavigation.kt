/*
 * Defines the navigation targets that location settings can emit; only EditLocation carries
 * generated directions, which lead to the edit location screen.
 */
package com.soltezo.app.ui.profile.location

/** Navigation events for location settings */
sealed class LocationSettingsNavigation {
    object AppSettings : LocationSettingsNavigation()

    object EditLocation : LocationSettingsNavigation(),
        NavDirectionsNavigable {
        /**
         * Built once per object, always with the argument true.
         */
        override val navDestination =
            LocationSettingsFragmentDirections
                .ActionLocationSettingsFragmentToEditLocationFragment(true)
    }

    object SystemLocationSettings : LocationSettingsNavigation()
}
