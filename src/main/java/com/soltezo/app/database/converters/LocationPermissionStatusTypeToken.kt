/*
 * Subclassing TypeToken records LocationPermissionStatus as the exact type for Gson to convert.
 */
package com.soltezo.app.database.converters

import com.google.gson.reflect.TypeToken
import com.soltezo.app.database.model.enums.LocationPermissionStatus

class LocationPermissionStatusTypeToken : TypeToken<LocationPermissionStatus>()
