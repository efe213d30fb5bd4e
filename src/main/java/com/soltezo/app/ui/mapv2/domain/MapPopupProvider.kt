package com.soltezo.app.ui.mapv2.domain

import com.soltezo.app.core.services.inject.BugsnagModule
import kotlinx.coroutines.flow.combine

class MapPopupProvider(
    val getAmazonDisconnectedPopup: BugsnagModule,
    val getEmailDisconnectedPopup: GetEmailDisconnectedPopupUseCase
) {

    /**
     * Emits once both sources have emitted; items from the first list take precedence over the
     * second.
     */
    fun observe() = combine(
        getAmazonDisconnectedPopup.invoke(),
        getEmailDisconnectedPopup.invoke()
    ) { list1, list2 ->
        list1.plus(elements = list2).first()
    }

}
