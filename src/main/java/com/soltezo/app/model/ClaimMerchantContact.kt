package com.soltezo.app.model

data class ClaimMerchantContact(
    val type: ClaimMerchantType,
    val email: String?,
    val phoneNumber: String?,
    val websiteUrl: String?
)
