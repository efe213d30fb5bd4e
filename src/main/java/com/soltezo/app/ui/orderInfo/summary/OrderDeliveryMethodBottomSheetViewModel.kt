/*
 * Holds the state for the delivery-method bottom sheet. That state is a navigation event starting
 * as null, plus title and text string resource ids starting at R.string.empty_string, each exposed
 * read-only as a StateFlow. init looks the merchant up by id in a coroutine tied to the
 * ViewModel's scope.
 */
package com.soltezo.app.ui.orderInfo.summary

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltezo.app.R
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.database.model.Merchant
import com.soltezo.app.tracker.model.enums.DeliveryMethod
import com.soltezo.app.tracker.repositories.MerchantRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OrderDeliveryMethodBottomSheetViewModel @Inject constructor(
    private val dispatchers: CoroutineDispatchProvider,
    private val eventManager: EventManager,
    private val merchantRepository: MerchantRepository,
) : ViewModel() {
    
    private val _navigation = MutableStateFlow<DeliveryMethodBottomSheetNavigation?>(null)
    val navigation: StateFlow<DeliveryMethodBottomSheetNavigation?> = _navigation.asStateFlow()
    
    /**
     * The caller must assign this before reading it, since an earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentDeliveryMethod: DeliveryMethod
    private lateinit var currentMerchant: Merchant
    
    /**
     * Holds a string resource id rather than text, starting at the empty-string resource.
     */
    private val _deliveryMethodTitle = MutableStateFlow(R.string.empty_string)
    val deliveryMethodTitle: StateFlow<Int> = _deliveryMethodTitle.asStateFlow()
    
    private val _deliveryMethodText = MutableStateFlow(R.string.empty_string)
    val deliveryMethodText: StateFlow<Int> = _deliveryMethodText.asStateFlow()
    
    fun init(merchantId: String) {
        viewModelScope.launch {
            // The lookup runs asynchronously, so currentMerchant is set only after it completes.
            // When no merchant matches the id, the coroutine returns early and the property stays
            // unset, so reading it throws.
            currentMerchant = merchantRepository.db.merchantDao().getMerchant(merchantId) ?: return@launch
        }
    }
}
