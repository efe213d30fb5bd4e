/*
 * Launches the permission intent it receives through the fragment's Gmail permissions result
 * launcher.
 */
package com.soltezo.app.ui.mapv2

import android.content.Intent

class LaunchGmailPermissionIntent(private val fragment: MapV2Fragment) : Function1<Intent, Unit> {
    override fun invoke(permissionIntent: Intent) {
        fragment.gmailPermissionsLauncher.launch(permissionIntent)
    }
}
