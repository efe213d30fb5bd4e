/*
 * Exposes the shared carousel data holder and engage analytics to the fragment, holding no state
 * beyond these two injected dependencies.
 */
package com.soltezo.app.ui.mapv2.engage

import androidx.lifecycle.ViewModel
import com.soltezo.app.ui.discover.engage.EngageMonitoring
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MapEngageProductCarouselViewModel @Inject constructor(
    val getMapEngageProductCarouselData: GetMapEngageProductCarouselDataUseCase,
    val engageMonitoring: EngageMonitoring
) : ViewModel()
