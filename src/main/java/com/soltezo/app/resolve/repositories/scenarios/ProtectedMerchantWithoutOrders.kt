/*
 * Declares a test scenario whose id and response path are the same string,
 * protected-merchant-without-orders.
 */
package com.soltezo.app.resolve.repositories.scenarios

import com.soltezo.app.api.data.scenarios.TestScenario

object ProtectedMerchantWithoutOrders  : TestScenario {

    override val id = "protected-merchant-without-orders"
    override val responsePath = "protected-merchant-without-orders"
}
