/*
 * Carries a draft's string resource, address and order details as a Parcelable navigation
 * argument.
 */
package com.soltezo.app.ui.resolve.email

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class ViewEmailDraftInfo(
  @StringRes val messageResource: Int,
  val email: String,
  val orderDetails: String
) : Parcelable
