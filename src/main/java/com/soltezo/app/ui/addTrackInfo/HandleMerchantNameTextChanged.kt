/*
 * After a 300 ms pause, searches up to 20 merchants for the typed text, then stores the results by
 * lowercase title and posts capitalized names.
 */
package com.soltezo.app.ui.addTrackInfo

import com.soltezo.app.api.data.DataResult
import kotlinx.coroutines.delay

suspend fun AddTrackInfoSharedViewModel.handleMerchantNameTextChanged(text: String) {
    // Debounce typing before searching
    delay(300)
    when (val result = merchantRepository.searchMerchant(20, text)){
        is DataResult.Success -> {
            // "Acme" and "ACME" share the key "acme".
            merchantInfo = result.value.results.groupBy { it.title.lowercase() }
            _merchantNames.postValue(result.value.results.map{ it.title.capitalize() })
        }
        is DataResult.Failure -> result.showErrorMessage(false)
    }
}
