/*
 * Combines the Amazon and email disconnected popup flows and emits the first item of their joined
 * lists, so Amazon entries come before email ones.
 */
package com.soltezo.app.ui.mapv2.domain

import kotlinx.coroutines.flow.combine
import javax.inject.Inject

class MapPopupProvider @Inject constructor(
    val getAmazonDisconnectedPopup: GetAmazonDisconnectedPopupUseCase,
    val getEmailDisconnectedPopup: GetEmailDisconnectedPopupUseCase
) {

    fun observe() = combine(
        getAmazonDisconnectedPopup.invoke(),
        getEmailDisconnectedPopup.invoke()
    ) { list1, list2 ->
        list1.plus(elements = list2).first()
    }

}
