/*
 * Five fixed constants, HEADER through TAGDIVIDER, with no fields or behaviour.
 */
package com.soltezo.app.ui.discover.merchant.bottomsheet

enum class BottomSheetType {
    HEADER,
    CONTACT,
    TAG,
    DIVIDER,
    TAGDIVIDER
}
