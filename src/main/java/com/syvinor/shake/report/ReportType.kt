package com.syvinor.shake.report

enum class ReportType {
    MANUAL, AUTOMATIC, FATAL, NON_FATAL;

    companion object {
        fun isFeedbackReport(type: String) = type == MANUAL.toString() || type == AUTOMATIC.toString()
        fun isCrashReport(type: String) = type == FATAL.toString() || type == NON_FATAL.toString()
    }
}
