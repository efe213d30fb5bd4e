// Stand-in for the Mapbox Maps SDK v10 ViewAnnotationOptions (+Builder) and ViewAnnotationAnchor.
package com.mapbox.maps

import com.mapbox.geojson.Geometry

enum class ViewAnnotationAnchor { CENTER, TOP, LEFT, BOTTOM, RIGHT, TOP_LEFT, BOTTOM_RIGHT, TOP_RIGHT, BOTTOM_LEFT }

class ViewAnnotationOptions private constructor(
    val geometry: Geometry?, val anchor: ViewAnnotationAnchor?, val offsetX: Int?, val offsetY: Int?,
    val allowOverlap: Boolean?, val visible: Boolean?, val selected: Boolean?,
) {
    class Builder {
        private var geometry: Geometry? = null
        private var anchor: ViewAnnotationAnchor? = null
        private var offsetX: Int? = null
        private var offsetY: Int? = null
        private var allowOverlap: Boolean? = null
        private var visible: Boolean? = null
        private var selected: Boolean? = null
        fun geometry(geometry: Geometry?) = apply { this.geometry = geometry }
        fun anchor(anchor: ViewAnnotationAnchor?) = apply { this.anchor = anchor }
        fun offsetX(offsetX: Int?) = apply { this.offsetX = offsetX }
        fun offsetY(offsetY: Int?) = apply { this.offsetY = offsetY }
        fun allowOverlap(allowOverlap: Boolean?) = apply { this.allowOverlap = allowOverlap }
        fun visible(visible: Boolean?) = apply { this.visible = visible }
        fun selected(selected: Boolean?) = apply { this.selected = selected }
        fun build() = ViewAnnotationOptions(geometry, anchor, offsetX, offsetY, allowOverlap, visible, selected)
    }

    internal fun merge(o: ViewAnnotationOptions) = ViewAnnotationOptions(o.geometry ?: geometry, o.anchor ?: anchor, o.offsetX ?: offsetX,
        o.offsetY ?: offsetY, o.allowOverlap ?: allowOverlap, o.visible ?: visible, o.selected ?: selected)
}
