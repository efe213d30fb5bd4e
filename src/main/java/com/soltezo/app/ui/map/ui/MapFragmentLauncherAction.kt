/*
 * Runs a launch-style action chosen by classId. At 0 it starts MapFragment's
 * gmailPermissionsLauncher with the given Intent. Any other value runs a search in
 * DiscoverSearchFragment and shows the query in its search box.
 */
package com.soltezo.app.ui.map.ui

import android.content.Intent
import com.soltezo.app.core.base.BaseRouteFragment
import com.soltezo.app.ui.discover.DiscoverSearchFragment

class MapFragmentLauncherAction(
    val fragment: BaseRouteFragment,
    val classId: Int
) : (Any) -> Unit {
    override operator fun invoke(it: Any) {
        when(classId) {
            0 -> {
                val permissionIntent: Intent = it as Intent
                (fragment as MapFragment).gmailPermissionsLauncher.launch(permissionIntent, null)
            }
            else -> {
                val query: String = it as String
                val searchFragment = fragment as DiscoverSearchFragment
                searchFragment.viewModel.search(query)
                // The watcher is detached while the text is replaced so the update does not trigger a new search.
                val searchBox = searchFragment._binding!!.searchBox
                val textWatcher = searchFragment.textWatcher
                searchBox.removeTextChangedListener(textWatcher)
                searchFragment._binding!!.searchBox.setText(query)
                // The same watcher instance is reattached, so later typing by the user triggers
                // searches as before.
                searchFragment._binding!!.searchBox.addTextChangedListener(textWatcher)
            }
        }
    }
}
