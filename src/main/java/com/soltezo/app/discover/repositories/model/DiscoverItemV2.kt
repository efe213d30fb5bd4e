/*
 * Base model for discover items: id and style become properties, _type is passed with id to
 * DiscoverObjectV2, and flair defaults to null; JSON keys map through the Json annotations.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.discover.repositories.model.enums.DiscoverFlair
import com.soltezo.app.discover.repositories.model.enums.DiscoverItemType
import com.soltezo.app.discover.repositories.model.enums.DiscoverStyle
import com.squareup.moshi.Json

open class DiscoverItemV2(
  @Json(name = "id") override val id: String?,
  @Json(name = "_type") _type: DiscoverItemType,
  @Json(name = "style") open val style: DiscoverStyle?,
  @Json(name = "analytics") analytics: DiscoverAnalyticContainerV2? = null,
  @Json(name = "flair") open val flair: List<DiscoverFlair>? = null
) : DiscoverObjectV2(id, _type)
