/*
 * Singleton test scenario whose id and response path are both "post-purchase-protect".
 */
package com.soltezo.app.tracker.repositories.scenarios

import com.soltezo.app.api.data.scenarios.TestScenario

object PostPurchaseProtect : TestScenario {

    override val id: String = "post-purchase-protect"

    override val responsePath: String = "post-purchase-protect"
}
