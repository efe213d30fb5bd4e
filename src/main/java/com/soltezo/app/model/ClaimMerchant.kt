package com.soltezo.app.model

data class ClaimMerchant(
    val name: String,
    val merchantContacts: List<ClaimMerchantContact>
)
