/*
 * Combines optional success and error parts; either, both or neither may be set.
 */
package com.soltezo.app.ui.poweredbyroute.model

data class PoweredByRouteModel(
    val success: PoweredByRouteSuccessModel? = null,
    val error: PoweredByRouteErrorModel? = null
)
