package com.soltezo.app.analytics.events

/**
 * Maps screen kinds to labels in value; the SCREENCARD label is one word, Screencard.
 */
enum class ScreenType(val value: String) {
    SCREEN("Screen"),
    SCREENCARD("Screencard"),
    MAP("Map"),
    DRAWER("Drawer"),
    POP_UP("Pop Up"),
    WEBVIEW("Webview")
}
