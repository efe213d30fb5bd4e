/*
 * Describes a shipment divider by its position among a total, with optional top margin.
 */
package com.soltezo.app.ui.resolve

interface ResolveShipmentDivider {
    val index: Int
    val total: Int
    val needsTopMargin: Boolean
}
