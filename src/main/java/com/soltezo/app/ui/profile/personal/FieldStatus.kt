package com.soltezo.app.ui.profile.personal

/**
 * Indicates whether a profile fields value is unchanged (no updates), is known to be valid (can be saved),
 * is known to be invalid (cannot be saved), or has not yet been evaluated (can not be saved)
 */
enum class FieldStatus {
    UNCHANGED,
    TOOLONG,
    INVALID,
    VALID,
    WAITING;

    /**
     * TOOLONG also counts as invalid. WAITING blocks saving but is not invalid.
     */
    fun isInvalid() = this == INVALID || this == TOOLONG
    fun isInvalidOrWaiting() = isInvalid() || this == WAITING
}
