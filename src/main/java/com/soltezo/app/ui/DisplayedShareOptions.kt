package com.soltezo.app.ui

import android.content.Intent

/** Share targets of the custom share sheet; intent and platform are filled in at run time. */
enum class DisplayedShareOptions(val packageName: String) {
    ANDROID_MESSAGE("com.google.android.apps.messaging"),
    GMAIL("com.google.android.gm"),
    FACEBOOK_MESSAGE("com.facebook.orca"),
    WHATS_APP("com.whatsapp"),
    SAMSUNG_MESSAGE("com.samsung.android.messaging"),
    VERIZON_MESSAGE("com.verizon.messaging.vzmsgs"),
    INSTAGRAM("com.instagram.android"),
    SNAPCHAT("com.snapchat.android"),
    COPY(""),
    SAVE_TO_PHOTOS(""),
    MORE("");

    var intent: Intent? = null
    var platform: String = ""
}
