/*
 * Declares four plain constants, ON, OFF, PRE_LOADING and LOADING, with no attached values or
 * behavior.
 */
package com.soltezo.app.ui.variableOnboarding.model

enum class ComponentStatus {
    ON,
    OFF,
    PRE_LOADING,
    LOADING
}
