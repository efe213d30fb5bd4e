package com.soltezo.app.location.repositories.model

data class LocationSuggestion(
    @JvmField val city: String,
    @JvmField val state: String,
    @JvmField val country: String
)
