/*
 * Places the current user's profile pin on a Mapbox map as a view annotation and keeps a list that
 * pairs each placed model with its binding. create adds a new bottom-anchored annotation, or
 * refreshes the existing one when a pin with the same id is already listed. deleteViewAnnotation
 * removes a pin from both the list and the map, and selectItem sets visibility and the selected
 * state across the whole list.
 */
package com.soltezo.app.ui.map.pinproviders.userpin

import android.view.View
import com.mapbox.geojson.Point
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.viewannotation.ViewAnnotationManager
import com.soltezo.app.R
import com.soltezo.app.databinding.ViewProfileMapPinBinding
import com.soltezo.app.extensions.glide
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible
import com.soltezo.app.ui.map.pinproviders.PinProvider
import com.soltezo.app.ui.map.pinproviders.listeners.PinClick
import com.soltezo.app.ui.map.pinproviders.model.GeneratedPinModel
import com.soltezo.app.ui.map.pinproviders.model.MapPinModel
import com.soltezo.app.ui.map.pinproviders.model.PinTypeEnum

class UserPinProviderImpl : PinProvider {

    /**
     * Holds one entry per pin id, because create looks the id up before adding anything.
     */
    override val data = arrayListOf<GeneratedPinModel>()
    private var onItemClickedListener: PinClick? = null

    override fun setOnItemClickedListener(onItemClickedListener: PinClick?) {
        this.onItemClickedListener = onItemClickedListener
    }

    override fun create(viewAnnotationManager: ViewAnnotationManager, item: MapPinModel) {
        // Models of any other pin type are ignored, so this call is a no-op for them.
        if (item !is MapPinModel.UserPinModel) return

        val existingPin = data.firstOrNull { it.pin.id == item.id }
        if (existingPin != null) {
            updateView(existingPin.view as ViewProfileMapPinBinding, item)
        } else {
            // A new pin with no coordinates is skipped silently. An existing pin is refreshed even
            // when its coordinates are null.
            val latLng = item.latLng ?: return
            val viewAnnotationOptions =
                ViewAnnotationOptions.Builder()
                    .anchor(ViewAnnotationAnchor.BOTTOM)
                    .geometry(Point.fromLngLat(latLng.long, latLng.lat))
                    .build()
            val view =
                ViewProfileMapPinBinding.bind(
                    viewAnnotationManager.addViewAnnotation(
                        R.layout.view_profile_map_pin,
                        viewAnnotationOptions,
                    ),
                )
            updateView(view, item)
            data.add(GeneratedPinModel(pin = item, view = view))
        }
    }

    fun updateView(binding: ViewProfileMapPinBinding, model: MapPinModel.UserPinModel) {
        val root = binding.rootView
        binding.titleTv.text = root.resources.getString(R.string.label_me)
        // Null and empty URLs both count as having no image. Otherwise the two callbacks swap
        // placeholder and image visibility in opposite directions.
        val isImageAvailable = !model.iconUrl.isNullOrEmpty()
        if (isImageAvailable) {
            binding.profileImage.glide(
                model.iconUrl,
                {
                    binding.profileImagePlaceholder.visible(true)
                    binding.profileImage.gone(true)
                },
                {
                    binding.profileImagePlaceholder.gone(true)
                    binding.profileImage.visible(true)
                },
            )
        } else {
            binding.profileImagePlaceholder.visible(true)
            binding.profileImage.gone(true)
        }
        // The listener field is read at click time rather than captured here, so setting a new
        // listener also affects pins already placed.
        root.setOnClickListener {
            onItemClickedListener?.onPinClick(model.id, PinTypeEnum.USER)
        }
    }

    override fun enableCluster(viewAnnotationManager: ViewAnnotationManager, zoom: Double?) {
        // do nothing
    }

    override fun onCleanUp() {
        // do nothing
    }

    override fun deleteViewAnnotation(
        viewAnnotationManager: ViewAnnotationManager,
        item: MapPinModel,
    ) {
        if (item !is MapPinModel.UserPinModel) return

        val existingPin = data.firstOrNull { it.pin.id == item.id }
        if (existingPin != null) {
            // An unknown id changes nothing.
            data.remove(existingPin)
            viewAnnotationManager.removeViewAnnotation(existingPin.view.root)
        }
    }

    override fun selectItem(
        viewAnnotationManager: ViewAnnotationManager,
        itemId: String,
        pinType: PinTypeEnum,
    ) {
        data.forEach {
            // Visibility depends only on pinType: USER shows every user pin, and any other type
            // hides them all. Meanwhile only the pin matching itemId is marked selected, and every
            // other pin is unselected.
            if (pinType == PinTypeEnum.USER) {
                it.view.root.visibility = View.VISIBLE
            } else {
                it.view.root.visibility = View.GONE
            }
            if (it.pin.id == itemId) {
                val currentPin = it.view.root
                val options = ViewAnnotationOptions.Builder().selected(true).build()
                viewAnnotationManager.updateViewAnnotation(currentPin, options)
            } else {
                val options = ViewAnnotationOptions.Builder().selected(false).build()
                viewAnnotationManager.updateViewAnnotation(it.view.root, options)
            }
        }
    }

}
