package com.soltezo.app.ui.emailConnection

/** Seconds to wait before each connection check, per provider. */
enum class EmailProviderCheckConnectionTiming(val timings: List<Int>) {
    GMAIL(listOf(2, 3, 5, 5, 10, 15)),
    MICROSOFT(listOf(3, 5, 5, 10, 15, 20)),
    YAHOO(listOf(3, 5, 5, 10, 15, 20)),
    AOL(listOf(3, 5, 5, 10, 15, 20)),
    IMAP(listOf(5, 5, 10, 15, 20, 30)),
    ICLOUD(listOf(5, 5, 10, 15, 20, 30)),
    OTHER(listOf(5, 10, 15, 30)),
}
