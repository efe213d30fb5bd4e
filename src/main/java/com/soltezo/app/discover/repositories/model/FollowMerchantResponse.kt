/*
 * Follow response holding a follow type and a merchant, with equals, hashCode and toString built
 * from both mutable fields.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.database.model.FollowMerchant

class FollowMerchantResponse {
  var follow_type: String? = null
  var merchant: FollowMerchant? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FollowMerchantResponse) return false

    if (follow_type != other.follow_type) return false
    if (merchant != other.merchant) return false

    return true
  }

  override fun hashCode(): Int {
    // A null field hashes as 0 and the factor 31 mixes in the merchant's hash, so two null fields
    // give 0.
    var result = follow_type?.hashCode() ?: 0
    result = 31 * result + (merchant?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "FollowMerchantResponse(follow_type=$follow_type, merchant=$merchant)"
  }
}
