/*
 * Lists signup cohorts, each paired with a fixed label held in value.
 */
package com.soltezo.app.analytics.events

enum class EmailEducationCohort(val value: String) {
    /**
     * Google signup is a single cohort, while Apple and email signups each split three ways:
     * Gmail, Microsoft and Other.
     */
    GOOGLE_SIGNUP("Google Signup"),
    APPLE_SIGNUP_WITH_GMAIL("Apple Signup with Gmail"),
    APPLE_SIGNUP_WITH_MICROSOFT("Apple Signup with Microsoft"),
    APPLE_SIGNUP_WITH_OTHER("Apple Signup with Other"),
    EMAIL_SIGNUP_WITH_GMAIL("Email Signup with Gmail"),
    EMAIL_SIGNUP_WITH_MICROSOFT("Email Signup with Microsoft"),
    EMAIL_SIGNUP_WITH_OTHER("Email Signup with Other"),

}
