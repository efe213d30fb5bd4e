package com.soltezo.app.ui.orderInfo.summary

/**
 * Where the delivery method sheet sends the user next.
 */
sealed class DeliveryMethodBottomSheetNavigation
