/*
 * Maps provider constants to display labels held in value.
 */
package com.soltezo.app.analytics.events

enum class EventProvider(val value: String) {
    GOOGLE("Google"),
    MICROSOFT("Microsoft"),
    APPLE("Apple"),
    EMAIL("Email"),
    AOL("AOL"),
    YAHOO("Yahoo"),
    EXCHANGE("Exchange"),
    OUTLOOK("Outlook"),
    IMAP("Imap"),
    HOTMAIL("Hotmail"),
    /**
     * OFFICE carries the label Office 365, so matching on the constant name and matching on value
     * use different text.
     */
    OFFICE("Office 365"),
    UNKNOWN("Unknown"),
    ANONYMOUS("Anonymous")
}
