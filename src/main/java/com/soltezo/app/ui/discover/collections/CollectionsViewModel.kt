/*
 * Backs a collection detail screen: it loads one collection by id, turns it into a list with a
 * header row followed by product rows, and exposes that list plus navigation and edit-mode signals
 * as LiveData. Call init first so collection is set; until then updateList emits only a header
 * with zero products. Edits are staged in temporaryName and productsToDelete. updateList applies
 * them to the display right away, and saveEdit sends them to the repository and then clears them.
 */
package com.soltezo.app.ui.discover.collections

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.utils.LoadingIndicator
import com.soltezo.app.database.model.Collection
import com.soltezo.app.discover.repositories.CollectionRepository

import kotlinx.coroutines.launch

@HiltViewModel
class CollectionsViewModel @Inject constructor(private val collectionRepository: CollectionRepository,
                           val dispatchers: CoroutineDispatchProvider,
                           private val loadingIndicator: LoadingIndicator) : ViewModel() {
    /**
     * Replaced each time refreshCollection runs; null until the first load finishes.
     */
    var collection: Collection? = null
    /**
     * A pending rename; while set, it replaces the collection's title in the header.
     */
    var temporaryName: String? = null
    val _navigation = MutableLiveData<Event<NavDirections>>()
    val navigation: LiveData<Event<NavDirections>> = _navigation
    val _navigateBack = MutableLiveData<Event<Unit>>()
    val navigateBack: LiveData<Event<Unit>> = _navigateBack
    private val _collectionDetailsDisplays = MutableLiveData<List<CollectionDetailsDisplay>>()
    /**
     * Because of distinctUntilChanged, observers are not given a new list that equals the previous
     * one element by element.
     */
    val collectionDetailsDisplays: LiveData<List<CollectionDetailsDisplay>> = _collectionDetailsDisplays.distinctUntilChanged()
    /**
     * Ids listed here are hidden from the display at once but are removed from the collection only
     * in saveEdit.
     */
    val productsToDelete = ArrayList<String>()
    val _isEditing = MutableLiveData<Boolean>()
    val isEditing: LiveData<Boolean> = _isEditing
    var image: String = ""
    var name: String = ""

    /**
     * Fetches the collection again and redraws the list outside edit mode.
     */
    private suspend fun refreshCollection(id: String){
        this.collection = collectionRepository.getCollectionById(id)
        updateList(false)
    }

    fun init(collectionId: String) {
        viewModelScope.launch {
            refreshCollection(collectionId)
        }
    }

    /**
     * The count comes from the products before filtering. For example, a collection of 3 products
     * with 1 id staged for deletion shows a count of 3 but only 2 product rows.
     */
    fun updateList(editing: Boolean) {
        val title = temporaryName ?: collection?.title
        val products = collection?.products
        val productCount = products?.size?:0
        val header = CollectionDetailHeaderDisplay(title, productCount, image, name, editing)
        val productDisplays = products?.map {
            CollectionProductDisplay(
                it.id,
                it.images?.records?.firstOrNull(),
                it.merchant?.id,
                it.merchant?.image?.url,
                it.name,
                it.merchant?.storeName,
            )
        }?.filter { !productsToDelete.contains(it.id) }
        val display = ArrayList<CollectionDetailsDisplay>()
        display.add(header)
        productDisplays?.let {
            display.addAll(it)
        }
        // postValue is used so this can be called from a coroutine on any thread.
        _collectionDetailsDisplays.postValue(display)
    }

    fun handleDeleteClicked(){
        viewModelScope.launch {
            loadingIndicator.show()
            // If no collection is loaded, an empty id is sent.
            val result = collectionRepository.deleteCollection(collection?.id?:"")
            // Navigation happens only when the call succeeds with true. A false success just hides
            // the indicator.
            if(result is DataResult.Success && result.value){
                _navigateBack.postValue(Event(Unit))
            }
            else if(result is DataResult.Failure && !result.isGenericError){
                result.showErrorMessage(true)
            }
            loadingIndicator.hide()
        }
    }

    fun saveEdit() {
        viewModelScope.launch {
            collection?.let { currentCollection ->
                temporaryName?.let {
                    val result = collectionRepository.updateName(it, currentCollection.id)
                    when (result) {
                        is DataResult.Failure -> if (!result.isGenericError) result.showErrorMessage(true)
                        is DataResult.Success -> refreshCollection(currentCollection.id)
                    }
                }
            }
            // Runs after the rename request has returned, because both calls share this coroutine.
            if(productsToDelete.isNotEmpty()){
                val result = collectionRepository.removeProductsFromCollection(collection?.id?:"", productsToDelete, collection)
                if(result is DataResult.Success && result.value){
                    _isEditing.postValue(false)
                    refreshCollection(collection?.id?:"")
                }
                else if(result is DataResult.Failure && !result.isGenericError){
                    result.showErrorMessage(true)
                }
            }
            // The reset happens whatever the results were, so edits whose requests failed are
            // dropped rather than kept for a retry.
            temporaryName = null
            _isEditing.postValue(false)
            productsToDelete.clear()
            updateList(false)
        }
    }
}
