/*
 * Three button sizes, declared from smallest to largest in ordinal order.
 */
package com.soltezo.app.ui.compose.common

enum class ButtonSize {
    SMALL,
    MEDIUM,
    LARGE}
