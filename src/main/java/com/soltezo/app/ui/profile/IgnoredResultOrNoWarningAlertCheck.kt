package com.soltezo.app.ui.profile

import com.soltezo.app.ui.map.ordertracker.ui.TrackerCellModel

// id 0: ignores a string result; any other id: keeps cells that are not shipment trackers with a warning alert.
class IgnoredResultOrNoWarningAlertCheck(
    val id: Int
) : Function1<Any?, Any> {

    override fun invoke(obj: Any?): Any {
        when (id) {
            0 -> {
                // The cast checks only the type; a null string also passes.
                obj as String?
                return Unit
            }
            else -> {
                val model = obj as TrackerCellModel
                // True for every non-shipment cell; a shipment cell passes only when its
                // warningAlert is null.
                return model !is TrackerCellModel.ShipmentTrackerModel || model.warningAlert == null
            }
        }
    }
}
