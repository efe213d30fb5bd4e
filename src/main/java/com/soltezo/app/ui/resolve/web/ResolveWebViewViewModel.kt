package com.soltezo.app.ui.resolve.web

import androidx.core.net.toUri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.soltezo.app.api.EnvironmentRepository
import java.util.Locale
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ResolveWebViewViewModel @Inject constructor(
    handle: SavedStateHandle,
    environmentRepository: EnvironmentRepository,
) : ViewModel() {
    private val args by lazy { ResolveWebViewFragmentArgs.fromSavedStateHandle(handle) }

    /**
     * Staging is checked once, when the view model is built; changing the flag later does not
     * change this URL.
     */
    private val baseUrl = if (environmentRepository.isStagingEnabled) {
        "https://claims-stage.shipping.example/"
    } else {
        "https://claims.shipping.example/"
    }

    val url by lazy {
        // Order ID appears both in the path and as order_id below; the appended parameters come
        // after inQRC and screen, encoded by the builder.
        val inputUrl = "${baseUrl}${args.orderId}?inQRC=true&screen=RESOLVE_HUB".toUri()
        inputUrl.buildUpon()
            // Add ID as url param 'app_install_id'
            .appendQueryParameter("app_install_id", args.uuid)
            // Add country code as url param 'country_code'
            .appendQueryParameter("country_code", Locale.getDefault().country)
            // Add is_prod as url param 'is_prod'
            .appendQueryParameter("is_prod", args.isProd.toString())
            // Add order_token as url param 'order_token'
            .appendQueryParameter("order_token", args.orderToken)
            // Add order_id as url param 'order_id'
            .appendQueryParameter("order_id", args.orderId)
            // Build string
            .toString()
    }
}
