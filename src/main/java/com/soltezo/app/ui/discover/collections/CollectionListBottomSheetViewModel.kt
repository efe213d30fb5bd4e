package com.soltezo.app.ui.discover.collections

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soltezo.app.R
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.core.model.Event
import com.soltezo.app.discover.repositories.CollectionRepository
import com.soltezo.app.util.toCollectionDisplay

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows the `Collection`s to which a user can add a product.
 */
@HiltViewModel
class CollectionListBottomSheetViewModel @Inject constructor(private val collectionRepository: CollectionRepository,
                                         private val dispatchers: CoroutineDispatchProvider) :
    ViewModel() {

    /** The product id that will be added to a selected collection.  */
    var productID: String? = null

    /** The `Collection`s that can have the product added to.  */
    private val _collectionsList = MutableLiveData<List<CollectionListBottomSheetDisplay>>()
    val collectionsList: MutableLiveData<List<CollectionListBottomSheetDisplay>>
        get() = _collectionsList

    private val _navigateBack = MutableLiveData<Event<Unit>>()
    val navigateBack: MutableLiveData<Event<Unit>>
        get() = _navigateBack

    /** out: If the loading indicator should show or not.  */
    private val _loading = MutableLiveData(false)
    val loading: MutableLiveData<Boolean>
        get() = _loading

    /** out: If the "Was added to" toast should be shown.  */
    private val _showAddedToast = MutableLiveData<Event<String>>()
    val showAddedToast: MutableLiveData<Event<String>>
        get() = _showAddedToast

    init {
        // Loads the list once when created, on the io dispatcher. postValue is used because this
        // runs off the main thread.
        viewModelScope.launch(dispatchers.io) {
            refreshScreen()
        }
    }

    private suspend fun addProductToCollection(collectionId: String, productID: String) {
        _loading.postValue(true)
        when (val result = collectionRepository.addProductToCollection(productID, collectionId)) {
            is DataResult.Success -> {
                // Refreshing first lets the updated item counts show before the sheet closes.
                // refreshScreen clears the loading flag when it finishes.
                refreshScreen()

                // Short pause after refreshing the list before navigating back.
                delay(300)
            }
            is DataResult.Failure -> {
                // The server code is checked only when the failure isn't a connectivity error.
                if (!result.isConnectivityError && result.value.apiError?.code == "21024") {
                    // We need to override the error here and inform the user the item was in the list.
                    result.value.changeMessage(R.string.error_product_already_in_collection)
                }

                // Generic errors are neither shown nor reported here.
                if (!result.isGenericError) {
                    result.showErrorMessage(true)
                }

                // A failed add leaves the sheet open with no toast, and clears loading before
                // returning.
                _loading.postValue(false)
                return
            }
        }

        // Reached only after a successful add, the refresh and the pause.
        _navigateBack.postValue(Event(Unit))
        _showAddedToast.postValue(Event(_collectionsList.value?.firstOrNull { it.collectionId == collectionId }?.name ?: ""))
        _loading.postValue(false)

        _loading.postValue(false)
    }

    /**
     * Pulls down the `Collection`s and shows them.
     */
    suspend fun refreshScreen() {
        _loading.postValue(true)

        when (val result = collectionRepository.getAllCollections()) {
            is DataResult.Success -> {
                // A null title gives an empty name, and null productIDs give a count of 0.
                val collectionsList = result.value.map {
                    CollectionListBottomSheetDisplay(it.id,
                        it.title ?: "",
                        it.productIDs?.size ?: 0,
                        it.toCollectionDisplay())
                }

                _collectionsList.postValue(collectionsList)
            }
            is DataResult.Failure -> {
                // On failure the previously posted list stays as it is.
                if (!result.isGenericError) {
                    result.showErrorMessage(true)
                }
            }
        }

        _loading.postValue(false)
    }

    /**
     * A collection was selected.  Associates the product ID being displayed with this screen
     * with the provided collection ID.
     */
    fun cellSelected(collectionID: String) {
        // Does nothing while productID is unset. The work is cancelled if the ViewModel is
        // cleared.
        viewModelScope.launch {
            productID?.let {
                addProductToCollection(collectionID, it)
            }
        }
    }

    /**
     * Attempts to create a collection with [newCollectionName] and add the [productID] into it.
     */
    fun newCollectionNameSelected(newCollectionName: String) {
        viewModelScope.launch {
            // On success the new collection's id is passed on for the add. If productID is null,
            // the collection is created but nothing is added to it.
            when (val result = collectionRepository.createCollection(newCollectionName)) {
                is DataResult.Success -> {
                    // Now add the item (which will also refresh and navigate back).
                    productID?.let { addProductToCollection(result.value.id, it) }
                }
                is DataResult.Failure -> {
                    if (!result.isGenericError) {
                        result.showErrorMessage(true)
                    }
                }
            }
        }
    }
}
