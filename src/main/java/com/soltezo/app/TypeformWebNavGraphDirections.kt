/*
 * Describes the navigation action to_typeformWebNavGraph: the data class holds five order-related
 * strings and writes them into a Bundle when the navigation library reads arguments.
 */
package com.soltezo.app

import android.os.Bundle
import androidx.navigation.NavDirections

@Suppress("ClassName")
object TypeformWebNavGraphDirections {
    public data class ToTypeformWebNavGraph(
        public val orderId: String,
        public val routeOrderNumber: String,
        public val stripeTransactionId: String,
        public val merchantOrderNumber: String,
        public val trackingNumber: String,
    ) : NavDirections {
        public override val actionId: Int = R.id.to_typeformWebNavGraph

        /**
         * A new Bundle is built on every read, and its keys equal the property names, so the
         * destination must read these same five keys.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                result.putString("routeOrderNumber", this.routeOrderNumber)
                result.putString("stripeTransactionId", this.stripeTransactionId)
                result.putString("merchantOrderNumber", this.merchantOrderNumber)
                result.putString("trackingNumber", this.trackingNumber)
                return result
            }
    }
}
