/*
 * Subclassing TypeToken records LocationRequestBody as the type Gson should convert.
 */
package com.soltezo.app.database.converters

import com.google.gson.reflect.TypeToken
import com.soltezo.app.database.model.LocationRequestBody

class LocationRequestBodyTypeToken : TypeToken<LocationRequestBody>()
