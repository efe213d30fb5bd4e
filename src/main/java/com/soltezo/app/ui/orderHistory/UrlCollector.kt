package com.soltezo.app.ui.orderHistory

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.findNavController
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.ui.WebFragmentDirections
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector to start a url
 *
 * If the intent can be started by activity, then use that. If not,
 * navigate to WebView Fragment passing in the url
 */
internal class UrlCollector(
    private val fragment: OrderHistoryFragment,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Uri.parse does not validate, so malformed strings reach startActivity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(value))
        try {
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            fragment.findNavController()
                .navigateSafe(WebFragmentDirections.toWebNavGraph(url = value, title = ""))
        }
    }
}
