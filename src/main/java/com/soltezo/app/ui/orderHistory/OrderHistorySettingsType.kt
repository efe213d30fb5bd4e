package com.soltezo.app.ui.orderHistory

/** Which order history settings view a result asks for. */
enum class OrderHistorySettingsType { ProofOfPurchase }
