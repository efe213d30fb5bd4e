/*
 * Gives the menu bottom sheet one merchant's stored details. Setting merchantId makes
 * merchantDetails switch to a new database watch for that id, and it stops following the previous
 * one.
 */
package com.soltezo.app.ui.discover.merchant.bottomsheet

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.soltezo.app.discover.repositories.DiscoverRepository

@HiltViewModel
class MerchantMenuBottomSheetViewModel @Inject constructor(
    private val discoveryRepository: DiscoverRepository,
) : ViewModel() {

    val merchantId = MutableLiveData<String>()

    val merchantDetails = merchantId.switchMap {
        discoveryRepository.db.discoverMerchantDao().watchMerchantById(it)
    }

}
