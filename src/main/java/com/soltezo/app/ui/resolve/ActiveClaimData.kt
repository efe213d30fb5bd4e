/*
 * Holds a claim's issue data plus mutable working values filled in during the flow; strings start
 * empty and the phone flag starts false.
 */
package com.soltezo.app.ui.resolve

import com.soltezo.app.resolve.model.PreAssessment
import com.soltezo.app.resolve.model.ResolveFlowIssueObject

class ActiveClaimData(
    val data: ResolveFlowIssueObject,
) {
    // Transient WorkingData

    var preAssessment: PreAssessment? = null
    var userProvidedTrackingUrl: String = ""
    var userProvidedTrackingNumber: String = ""
    var userProvidedCarrierName: String = ""
    var hasVerifiedPhone: Boolean = false
}
