package com.soltezo.app.ui.map.pinproviders.injection

/**
 * Declares an empty class with no members, state or behavior.
 */
class MapModule
