/*
 * Holds mutable carousel state in a public var; it is injectable and takes no dependencies.
 */
package com.soltezo.app.ui.map.engage

import javax.inject.Inject

class GetMapEngageProductCarouselDataUseCase @Inject constructor() {
    var productData: MapEngageProductCarouselState = MapEngageProductCarouselState()
}
