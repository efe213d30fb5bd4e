/*
 * Turns claim data into analytics fields: the carrier name, empty when there is no shipment or
 * carrier, and the analytics flow type for a deflection flow.
 */
package com.soltezo.app.ui.resolve.claimBlocking

import com.soltezo.app.analytics.events.ResolveClaimBlockingFlowType
import com.soltezo.app.resolve.model.enums.ClaimDeflectionFlow
import com.soltezo.app.ui.resolve.ActiveClaimData

fun ActiveClaimData.getCarrier() = data.shipment?.carrier.orEmpty()

/**
 * With no else branch, a new ClaimDeflectionFlow entry will not compile until it is mapped here.
 */
fun ClaimDeflectionFlow.toEvent() = when (this) {
  ClaimDeflectionFlow.TOO_EARLY -> ResolveClaimBlockingFlowType.TOO_EARLY
  ClaimDeflectionFlow.LABEL_CREATED -> ResolveClaimBlockingFlowType.LABEL_CREATED
  ClaimDeflectionFlow.NO_TRACKING -> ResolveClaimBlockingFlowType.NO_TRACKING_NUMBER
  // Both are pre-shipment flows, reported like the label-created one.
  ClaimDeflectionFlow.ORDER_IS_BEING_FULFILLED, ClaimDeflectionFlow.PACKAGE_SHIPS_SOON -> ResolveClaimBlockingFlowType.LABEL_CREATED
}
