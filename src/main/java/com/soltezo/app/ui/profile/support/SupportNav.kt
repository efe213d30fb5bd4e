/*
 * Names the three support destinations: FAQ, bug report and contacting support.
 */
package com.soltezo.app.ui.profile.support

enum class SupportNav {
    FAQ,
    REPORT_BUG,
    CONTACT_SUPPORT,
}
