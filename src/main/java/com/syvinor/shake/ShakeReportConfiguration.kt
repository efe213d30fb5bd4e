package com.syvinor.shake

class ShakeReportConfiguration(
    var blackBoxData: Boolean = true,
    var activityHistoryData: Boolean = true,
    var screenshot: Boolean = true,
    var video: Boolean = false,
    var showReportSentMessage: Boolean = false
)
