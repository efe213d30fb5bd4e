/*
 * Builds the navigation action from this screen to the email-app picker. It packs the optional
 * draft info into a fresh Bundle under the key "viewEmailDraftInfo". The outer class has a private
 * constructor and only groups the action type.
 */
package com.soltezo.app.ui.resolve

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.soltezo.app.R
import com.soltezo.app.ui.resolve.email.ViewEmailDraftInfo

import java.io.Serializable

class ResolveMerchantAndOrderInfoFragmentDirections private constructor() {
    data class ActionResolveMerchantOrderInfoFragmentToSelectEmailAppFragment(
        val viewEmailDraftInfo: ViewEmailDraftInfo?
    ) : NavDirections {
        /**
         * The destination is resolved through this action id in the navigation graph.
         */
        override val actionId: Int = R.id.action_resolveMerchantOrderInfoFragment_to_selectEmailAppFragment

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod")
            get() {
                // A new Bundle is built on every read of arguments, so it never reflects earlier
                // changes.
                val result = Bundle()
                // Parcelable is tested first, so a type that implements both interfaces is stored
                // as Parcelable. A null draft is still written under the key, as null.
                if (Parcelable::class.java.isAssignableFrom(ViewEmailDraftInfo::class.java)) {
                    result.putParcelable("viewEmailDraftInfo", this.viewEmailDraftInfo as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ViewEmailDraftInfo::class.java)) {
                    result.putSerializable(
                        "viewEmailDraftInfo",
                        this.viewEmailDraftInfo as Serializable?
                    )
                } else {
                    throw UnsupportedOperationException(ViewEmailDraftInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
