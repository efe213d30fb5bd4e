package com.soltezo.app.ui.profile.location

/**
 * The state of location permission on the phone
 */
enum class LocationPermissionStatus {
    /**
     * The user has permission to this app and location services are enabled on the phone.
     *   (When code only checks against this status to enable UI elements,
     *   no user-facing action is required to use UI.)
     */
    GRANTED,

    /**
     * The user has granted permission to this app, but location services are disabled on the phone (some location accuracy levels may still be allowed).
     *   (When code receives this status it should indicate to the user that they should consider
     *   enabling location services on their phone.)
     */
    GRANTED_DISABLED_BY_USER,

    /**
     * The user has not yet granted this app permission, and the intitial "ask" has not yet been done.
     *   (When code receives this status it should request permission the next time it is triggered
     *   through a user-driven action.)
     */
    NOT_GRANTED,

    /**
     * The user has explicitly denied this app permission, and the intitial "ask" has already been done.
     *   (When code receives this status it should indicate to the user that they should consider
     *   changing this in the phone settings.)
     */
    NOT_GRANTED_DENIED_BY_USER,

    /**
     * Location services are disabled entirely via device settings.
     * When code receives this status it should indicate to the user that they must enable
     * location services in system settings to use location-based features.
     */
    NOT_GRANTED_SERVICES_DISABLED
}
