// Stand-in for the Mapbox Maps SDK v10 layer property values LineCap, LineJoin and Visibility.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class LineCap { BUTT, ROUND, SQUARE }

enum class LineJoin { BEVEL, ROUND, MITER }

enum class Visibility { VISIBLE, NONE }
