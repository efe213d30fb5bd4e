/*
 * Named popup priority levels, URGENT highest and LOW lowest.
 */
package com.soltezo.app.core.base

enum class PopupPriority(val value: Int) {
    URGENT(4),
    HIGH(3),
    MEDIUM(2),
    LOW(1)
}
