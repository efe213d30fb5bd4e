/*
 * Pairs a RouteError with the display category it is emitted under.
 */
package com.soltezo.app.api.error

import com.soltezo.app.api.data.RouteError

data class ErrorMessage(
    val category: ErrorMessageCategory,
    val error: RouteError,
)
