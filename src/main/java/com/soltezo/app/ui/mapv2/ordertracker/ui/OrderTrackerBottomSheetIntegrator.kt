/*
 * Describes what a host gives the order tracker: a bottom sheet behaviour that may be absent,
 * drawer package count updates, and order or shipment ids used for scrolling.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import androidx.fragment.app.FragmentContainerView

import com.google.android.material.bottomsheet.BottomSheetBehavior

interface OrderTrackerBottomSheetIntegrator {
    val bottomSheetBehavior: BottomSheetBehavior<FragmentContainerView>?

    fun updateDrawerPackagesCount(
        packagesCount: Int,
        totalPackagesCount: Int,
    )

    fun setOrderIdForScroll()

    fun setShipmentIdForScroll()

    val orderIdForScroll: String?

    val shipmentIdForScroll: String?
}
