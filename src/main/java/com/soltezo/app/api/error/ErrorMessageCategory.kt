package com.soltezo.app.api.error

/**
 * Categories of error message that we can show
 **/
enum class ErrorMessageCategory {
    TOAST,
    NO_CONNECTION_DIALOG,
    OUTAGE_DIALOG
}
