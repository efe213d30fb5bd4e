/*
 * Renders carbon offset pins as Mapbox view annotations anchored at their bottom edge, and keeps
 * each binding with its model in data so later calls can find it by id. create either refreshes an
 * existing pin's text or adds a new annotation; both paths attach a start listener that slides and
 * fades the card and pointer in. Deletion, selection and cleanup all use that list, while
 * clustering and clicks are not handled.
 */
package com.soltezo.app.ui.map.pinproviders.carbonoffsetpin

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.core.view.isVisible

import com.mapbox.geojson.Point
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.viewannotation.ViewAnnotationManager
import com.mapbox.maps.viewannotation.viewAnnotationOptions
import com.soltezo.app.R
import com.soltezo.app.databinding.ViewCarbonOffsetMapPinBinding
import com.soltezo.app.ui.map.pinproviders.PinProvider
import com.soltezo.app.ui.map.pinproviders.listeners.PinClick
import com.soltezo.app.ui.map.pinproviders.model.GeneratedPinModel
import com.soltezo.app.ui.map.pinproviders.model.MapPinModel
import com.soltezo.app.ui.map.pinproviders.model.MapPinModel.CarbonOffsetPinModel
import com.soltezo.app.ui.map.pinproviders.model.PinTypeEnum

class CarbonOffsetPinV2ProviderImpl : PinProvider {

    override val data = arrayListOf<GeneratedPinModel>()

    override fun create(viewAnnotationManager: ViewAnnotationManager, item: MapPinModel) {
        if (item is CarbonOffsetPinModel) {
            // Matching is by id only, so a repeated id updates the existing view instead of adding
            // a second annotation.
            val currentOffsetPin = data?.find { it.pin.id == item.id }
            if (currentOffsetPin != null) {
                val pinBinding = currentOffsetPin.view as ViewCarbonOffsetMapPinBinding
                pinBinding.titleTv.text = item.iconTitle
                pinBinding.subtitleTv.text = item.iconSubtitle
                // Drops the listener attached last time before adding a new one; without this each
                // update would stack listeners and queue the slide-in once per earlier call.
                pinBinding.animation.removeAllAnimatorListeners()
                pinBinding.runCarbonAnimation()
            } else {
                data?.apply {
                    val viewAnnotationOptions: ViewAnnotationOptions = viewAnnotationOptions {
                        // Throws if latLngs is null; GeoJSON points take longitude first, hence
                        // long before lat.
                        geometry(Point.fromLngLat(item.latLngs!!.long, item.latLngs!!.lat))
                        anchor(ViewAnnotationAnchor.BOTTOM)
                    }
                    val pinBinding =
                        ViewCarbonOffsetMapPinBinding.bind(
                            viewAnnotationManager.addViewAnnotation(
                                R.layout.view_carbon_offset_map_pin,
                                options = viewAnnotationOptions,
                            )
                        )
                    // set view data
                    pinBinding.run {
                        titleTv.text = item.iconTitle
                        subtitleTv.text = item.iconSubtitle
                    }
                    // animate the pin
                    pinBinding.runCarbonAnimation()
                    // keep track of the generated pin
                    add(
                        GeneratedPinModel(
                            pin = item,
                            view = pinBinding,
                        )
                    )
                }
            }

        }
    }

    override fun enableCluster(viewAnnotationManager: ViewAnnotationManager, cluster: Double?) {
        // no need to implement this
    }

    override fun setOnItemClickedListener(listener: PinClick?) {}

    override fun deleteViewAnnotation(viewAnnotationManager: ViewAnnotationManager, item: MapPinModel) {
        if (item is CarbonOffsetPinModel) {
            val currentOffsetPin = data?.find { it.pin.id == item.id }
            if (currentOffsetPin != null) {
                // Removing the entry as well as the view means a later create with this id builds
                // a fresh annotation.
                data?.remove(currentOffsetPin)
                currentOffsetPin.view.root.let {
                    viewAnnotationManager.removeViewAnnotation(it)
                }
            }
        }
    }

    override fun selectItem(
        viewAnnotationManager: ViewAnnotationManager,
        itemId: String,
        pinType: PinTypeEnum
    ) {
        data?.forEach {
            // Any other pinType hides every carbon offset pin; CARBON_OFFSET shows them all and
            // marks only the one with itemId as selected.
            with(it) {
                // hide all other pins
                view.root.isVisible = pinType == PinTypeEnum.CARBON_OFFSET

                // Only the selected flag is sent, so the pin keeps its geometry and anchor.
                if (pin.id == itemId && pinType == PinTypeEnum.CARBON_OFFSET) {
                    viewAnnotationManager.updateViewAnnotation(
                        view.root,
                        viewAnnotationOptions {
                            selected(true)
                        })
                }
            }
        }
    }

    /**
     * Only detaches animation listeners; the views are removed by the caller through the
     * annotation manager.
     */
    override fun onCleanUp() {
        data?.forEach {
            (it.view as ViewCarbonOffsetMapPinBinding).animation.removeAllAnimatorListeners()
        }
    }

    private fun ViewCarbonOffsetMapPinBinding.runCarbonAnimation() {
        animation.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // The views start 50 px below their place at alpha 0; animateView moves them by
                // -50, ending at translation 0 and full opacity.
                val translation = 50f

                // Initial state
                cardView.apply {
                    translationY = translation
                    alpha = 0f
                }

                bottomPointer.apply {
                    translationY = translation
                    alpha = 0f
                }

                // Slide and fade in both views after a delay
                animateView(cardView)
                animateView(bottomPointer)
            }
        })
    }

    /**
     * A ViewPropertyAnimator starts by itself on the next frame, so the move runs from 1300 to
     * 1650 ms after the animation starts.
     */
    private fun animateView(view: View) {
        view.animate()
            .translationYBy(-50f)
            .alpha(1f)
            .setStartDelay(1300L)
            .setDuration(350L)
    }
}
