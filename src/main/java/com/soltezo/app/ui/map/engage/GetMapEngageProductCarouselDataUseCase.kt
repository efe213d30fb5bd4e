package com.soltezo.app.ui.map.engage

class GetMapEngageProductCarouselDataUseCase {
    /**
     * Shared mutable state that the carousel fragment reads and resets. Defaults mean no products.
     */
    var productData: MapEngageProductCarouselState = MapEngageProductCarouselState()
}
