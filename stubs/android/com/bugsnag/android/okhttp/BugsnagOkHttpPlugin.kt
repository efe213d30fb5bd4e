// Stand-in for bugsnag-plugin-android-okhttp (not served): a Bugsnag plugin and OkHttp event listener that records nothing.
package com.bugsnag.android.okhttp

import com.bugsnag.android.Client
import com.bugsnag.android.Plugin
import okhttp3.EventListener

class BugsnagOkHttpPlugin @JvmOverloads constructor(timeProvider: (() -> Long)? = null) : EventListener(), Plugin {
    override fun load(client: Client) {}
    override fun unload() {}
}
