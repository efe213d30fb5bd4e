/*
 * Pairs each supported mail client's package name with a label string; OTHER carries an empty
 * package.
 */
package com.soltezo.app.ui.resolve.email

enum class EmailType(val packageName: String, val eventValue: String) {
    GMAIL("com.google.android.gm", "Gmail"),
    YAHOO("com.yahoo.mobile.client.android.mail", "Yahoo"),
    OUTLOOK("com.microsoft.office.outlook", "Outlook"),
    OTHER("", "Other")
}
