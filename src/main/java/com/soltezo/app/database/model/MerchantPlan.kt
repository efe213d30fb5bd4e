/*
 * Moshi-serializable plan record whose hash and string forms list freePlan before id and value.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantPlan(
  val id: String?,
  val freePlan: Boolean?,
  val value: String?
) {
  // Hashes and prints freePlan first, ahead of the constructor order.
  override fun hashCode(): Int {
    // Example: all fields null gives 0; equals stays the data-class one over the same three
    // fields.
    var result = freePlan?.hashCode() ?: 0
    result = result * 31 + (id?.hashCode() ?: 0)
    result = result * 31 + (value?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "MerchantPlan(freePlan=$freePlan, id=$id, value=$value)"
}
