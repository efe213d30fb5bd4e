// Stand-in for bugsnag-plugin-android-exitinfo (not served): a Bugsnag plugin that adds no exit info.
package com.bugsnag.android

class BugsnagExitInfoPlugin : Plugin {
    override fun load(client: Client) {}
    override fun unload() {}
}
