package com.soltezo.mapcard.model

enum class MapCardTypes {
    ShipmentCard,
    ShipmentPostCarbonOffsetCard,
    ProjectCard,
    CarbonOffsetCard,
    ActionCard,
    GodViewCard,
}
