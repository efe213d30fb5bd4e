package com.soltezo.app.location.repositories.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationSuggestion(
    @JvmField val city: String,
    @JvmField val state: String,
    @JvmField val country: String
) : Parcelable
