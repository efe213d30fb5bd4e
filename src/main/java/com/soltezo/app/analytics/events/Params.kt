package com.soltezo.app.analytics.events

enum class Params(val paramName: String) {
    COHORT_NAME("cohort_name"),
    FEATURE_FLAG_NAME("feature_flag_name"),
    IS_USER_AUTHENTICATED("is_user_authenticated"),
    STATE("state"),
    TREATMENT("treatment"),
    TYPE("type"),
    URL("url")
}
