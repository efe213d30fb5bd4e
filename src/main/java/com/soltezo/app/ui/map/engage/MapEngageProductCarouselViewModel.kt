/*
 * Hilt-injected ViewModel that holds the carousel-data use case and engage monitoring as internal
 * fields and declares nothing else.
 */
package com.soltezo.app.ui.map.engage

import androidx.lifecycle.ViewModel
import com.soltezo.app.ui.discover.engage.EngageMonitoring
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MapEngageProductCarouselViewModel @Inject constructor(
	internal val getMapEngageProductCarouselData: GetMapEngageProductCarouselDataUseCase,
	internal val engageMonitoring: EngageMonitoring
) : ViewModel() {
}
