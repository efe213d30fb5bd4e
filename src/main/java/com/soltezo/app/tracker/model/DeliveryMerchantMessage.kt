/*
 * A merchant's message with sender name, logo URL, title, text, optional date and
 * MerchantMessageType, kept as a DeliveryHistory entry.
 */
package com.soltezo.app.tracker.model

import com.soltezo.app.tracker.model.enums.MerchantMessageType
import java.util.Date

data class DeliveryMerchantMessage(
    val merchantName: String,
    val merchantLogoUrl: String,
    val title: String,
    val message: String,
    val date: Date?,
    val type: MerchantMessageType
): DeliveryHistory()
