/*
 * Abstract base holding an optional id and a nullable item type; isSupported returns true unless a
 * subclass overrides it.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.discover.repositories.model.enums.DiscoverItemType
import com.squareup.moshi.Json

abstract class DiscoverObjectV2(

    @Json(name = "id") open val id: String? = null,

    @Json(name = "_type") open val _type: DiscoverItemType?,
) {

    open fun isSupported(): Boolean = true
}
