package com.soltezo.app.ui.map.pinproviders

import com.google.common.collect.ImmutableSet
import com.mapbox.maps.viewannotation.ViewAnnotationManager
import com.soltezo.app.ui.map.pinproviders.listeners.PinClick
import com.soltezo.app.ui.map.pinproviders.model.MapPinModel
import com.soltezo.app.ui.map.pinproviders.model.PinTypeEnum
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Providers come from the injected set; only the ViewAnnotationManager is supplied per instance
 * through MapPinProviderFactory.
 */
class MapPinOrchestratorImpl @AssistedInject constructor(
    @Assisted private val viewAnnotationManager: ViewAnnotationManager,
    private val pinProviders: @JvmSuppressWildcards ImmutableSet<PinProvider>
) {

    /**
     * Pins from the last createPins call, used to find which ids have disappeared from the next
     * list.
     */
    private var previousList = mutableListOf<MapPinModel>()

    /**
     * Annotations are removed before providers drop their listeners and tracked entries.
     */
    fun clear() {
        viewAnnotationManager.removeAllViewAnnotations()
        pinProviders.forEach {
            it.onCleanUp()
            it.setOnItemClickedListener(null)
            it.data?.clear()
        }
    }

    fun createPins(list: ArrayList<MapPinModel>) {
        /**
         * Get a list of deleted pins from the map to prevent unnecessary clearing and re-rendering
         * all the pins on the map
         */
        val deletedItems = previousList.filter { previous ->
            // Keep only items whose ID matches no item in 'list'
            list.none { newItem -> newItem.id == previous.id }
        }

        // Delete items from the map if pin no longer exist in the newest list
        deletedItems.forEach { deletedItem ->
            pinProviders.forEach { pinProvider ->
                pinProvider.deleteViewAnnotation(
                    viewAnnotationManager,
                    deletedItem
                )
            }
        }

        // keep the newest list
        previousList = list.toMutableList()

        // Every pin goes to every provider, and each provider acts only on its own model type. A
        // pin whose id is already tracked is updated in place rather than added again.
        list.forEach { pin ->
            pinProviders.forEach { pinProvider ->
                pinProvider.create(viewAnnotationManager, pin)
            }
        }
    }

    /**
     * The cluster value is passed on unchanged to each provider.
     */
    fun enableCluster(cluster: Double?, hide: Boolean) {
        pinProviders.forEach {
            it.enableCluster(viewAnnotationManager, cluster)
        }
    }

    fun onItemClickedListener(listener: PinClick?) {
        pinProviders.forEach {
            it.setOnItemClickedListener(listener)
        }
    }

    fun selectPin(id: String, pinType: PinTypeEnum) {
        pinProviders.forEach {
            it.selectItem(viewAnnotationManager, id, pinType)
        }
    }

    @AssistedFactory
    interface MapPinProviderFactory {

        fun create(
            viewAnnotationManagerImpl: ViewAnnotationManager,
        ): MapPinOrchestratorImpl
    }
}
