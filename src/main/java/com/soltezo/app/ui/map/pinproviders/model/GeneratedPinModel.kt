/*
 * Pairs a pin's model with the view binding created for it on the map.
 */
package com.soltezo.app.ui.map.pinproviders.model

import androidx.viewbinding.ViewBinding

data class GeneratedPinModel(
    val pin: MapPinModel,
    val view: ViewBinding,
)
