/*
 * Four screen types; declaration order fixes each constant's ordinal.
 */
package com.soltezo.app.ui.resolve

enum class MerchantOrderInfoScreenType {
  OUTSIDE_TIME_FRAME,
  OTHER_THAN_LOST_STOLE_DAMAGED,
  AUTO_DENIED,
  CLAIM_DEFLECTION
}
