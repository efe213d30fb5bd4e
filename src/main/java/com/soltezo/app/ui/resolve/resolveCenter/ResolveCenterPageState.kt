/*
 * Six distinct states a resolve-center page can be in.
 */
package com.soltezo.app.ui.resolve.resolveCenter

enum class ResolveCenterPageState {

    LOADING,
    SINGLE_ORDER,
    ALL_ORDERS,
    EMPTY,
    NOT_SUPPORTED,
    ERROR
}
