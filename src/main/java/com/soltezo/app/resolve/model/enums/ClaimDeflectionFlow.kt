/*
 * Five claim deflection flows, with no JSON names attached to them.
 */
package com.soltezo.app.resolve.model.enums

enum class ClaimDeflectionFlow {
    LABEL_CREATED,
    TOO_EARLY,
    NO_TRACKING,
    ORDER_IS_BEING_FULFILLED,
    PACKAGE_SHIPS_SOON,
}
