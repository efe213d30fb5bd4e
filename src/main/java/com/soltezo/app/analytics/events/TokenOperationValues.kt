/*
 * Maps three token operations to labels equal to each lower-cased constant name.
 */
package com.soltezo.app.analytics.events

enum class TokenOperationValues(val value: String) {
  REFRESH("refresh"),
  UPDATE("update"),
  RESTORE("restore"),
}
