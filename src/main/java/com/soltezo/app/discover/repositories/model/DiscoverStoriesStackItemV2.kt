package com.soltezo.app.discover.repositories.model

import com.soltezo.app.discover.repositories.model.enums.DiscoverItemType
import com.soltezo.app.discover.repositories.model.enums.DiscoverStyle

data class DiscoverStoriesStackItemV2(
    override val id: String? = null,
    override val style: DiscoverStyle? = null,
    val authenticated: Boolean? = null,
) : DiscoverItemV2(id, DiscoverItemType.CONTAINER, style)
