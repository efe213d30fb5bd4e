package com.soltezo.app.core.repositories.model

import android.os.Parcelable
import com.soltezo.app.api.model.EmailProvider
import kotlinx.parcelize.Parcelize

/** What a provider connection screen needs: provider, start page, walkthrough steps, the address and where it started. */
@Parcelize
data class ProviderConnectionInfo(
    val provider: EmailProvider,
    val startUrl: String,
    val steps: List<ConnectionStep>,
    val emailAddress: String = "",
    val source: String? = null,
    var lastKnownUrl: String? = null,
) : Parcelable
