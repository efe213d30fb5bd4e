/*
 * Pairs the package names of common share targets with the labels recorded when a share completes.
 */
package com.soltezo.app.core.utils

enum class CommonShareTypes (val packageName: String, val niceName: String) {
    ANDROID_MESSAGE("com.google.android.apps.messaging", "Message"),
    /**
     * Samsung's messenger reuses the Android Messages label, so both report the same name.
     */
    SAMSUNG_MESSAGE("com.samsung.android.messaging", ANDROID_MESSAGE.niceName),
    /**
     * This entry's label is the same as its package name.
     */
    VERIZON_MESSAGE("com.verizon.messaging.vzmsgs", "com.verizon.messaging.vzmsgs"),
    GMAIL("com.google.android.gm", "Gmail"),
    BLUETOOTH("com.android.bluetooth", "Bluetooth"),
    SLACK("com.Slack", "Slack"),
    FACEBOOK_FEED("com.facebook.katana", "Facebook Feed"),
    FACEBOOK_MESSAGE("com.facebook.orca", "Facebook Message"),
    INSTAGRAM("com.instagram.android", "Instagram"),
    SNAPCHAT("com.snapchat.android", "Snapchat"),
    GOOGLE_DRIVE("com.google.android.apps.docs", "Google Drive"),
    WHATS_APP("com.whatsapp", "WhatsApp"),
    /**
     * This is the Play services package, so any share it handles is labelled Nearby Share.
     */
    NEARBY_SHARE("com.google.android.gms", "Nearby Share"),
}
