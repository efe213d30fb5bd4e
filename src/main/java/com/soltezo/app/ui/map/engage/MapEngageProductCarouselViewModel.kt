package com.soltezo.app.ui.map.engage

import androidx.lifecycle.ViewModel
import com.soltezo.app.ui.discover.engage.EngageMonitoring

/**
 * Takes the carousel data use case and engage monitoring as constructor dependencies.
 */
class MapEngageProductCarouselViewModel(
	private val getMapEngageProductCarouselData: GetMapEngageProductCarouselDataUseCase,
	private val engageMonitoring: EngageMonitoring
) : ViewModel() {
}
