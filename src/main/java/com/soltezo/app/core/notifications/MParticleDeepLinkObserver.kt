/*
 * Turns mParticle attribution callbacks into `DeepLinkResult` values published on a shared flow. A
 * success picks a deep-link path, an order share id or the raw link by a fixed order of checks; an
 * error always publishes a result carrying the error message. Results are not replayed, so only
 * collectors active at the time see them.
 */
package com.soltezo.app.core.notifications

import com.mparticle.AttributionError
import com.mparticle.AttributionListener
import com.mparticle.AttributionResult
import com.soltezo.app.core.services.logger.Logger
import com.soltezo.app.deeplinks.DeepLinkObserver
import com.soltezo.app.deeplinks.model.DeepLinkResult

import java.net.MalformedURLException
import java.net.URL

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import timber.log.Timber

/**
 * The Overall concept behind how this class works:
 * mParticle (onResult/onError) => publish(DeepLinkResult into mutable shared flow)
 * => mutable shared flow triggers listeners to handle the link => handleDeepLinkResultConsumed causes the SharedFlow to clear itself.
 */

class MParticleDeepLinkObserver(
    private val logger: Logger
) : DeepLinkObserver, AttributionListener {

    /**
     * `replay = 0` means late collectors miss past results. One extra buffer slot with
     * `DROP_OLDEST` lets `tryEmit` always succeed without suspending, keeping only the newest
     * pending value.
     */
    private val _result = MutableSharedFlow<DeepLinkResult?>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override val result = _result.asSharedFlow()

    /**
     * The null goes to active collectors like any other value, so they must treat null as "nothing
     * to handle".
     */
    override fun handleDeepLinkResultConsumed() {
        _result.tryEmit(null)
    }

    /*
     * NOTE:
     * Location of the order share id
     * value => "order_share_id"
     * */
    override fun onResult(attributionResult: AttributionResult) {
        // `optString` yields "" for a missing key, so the fallback key is tried when the first is
        // absent or empty; the result is null only if `parameters` is null.
        var deepLink = attributionResult.parameters?.optString("\$deeplink_path")
        if (deepLink.isNullOrEmpty()) {
            deepLink = attributionResult.parameters?.optString("deep_link_value")
        }

        val orderShareId = attributionResult.parameters?.optString("order_share_id")
        val link = attributionResult.parameters?.optString("link") ?: ""

        // An empty or malformed link throws `MalformedURLException`, which leaves `host` empty.
        val host: String = try {
            URL(link).host ?: ""
        } catch (e: MalformedURLException) {
            ""
        }

        logger.info(
            "Handling deeplink from mParticle: deepLink=${deepLink ?: ""}, orderShareId=${orderShareId ?: ""}, link=$link, host=$host"
        )

        // First case: no deep link but an order share id gives a result with an empty path and the
        // share id, without the link fallback below.
        if (deepLink.isNullOrBlank() && !orderShareId.isNullOrBlank()) {
            _result.tryEmit(
                DeepLinkResult(
                    "",
                    orderShareId,
                    true,
                    eventValue = link
                )
            )
        } else {
            if (deepLink.isNullOrBlank() && !link.isNullOrBlank() && (host == "app.parcels.example" || host == "parcels.example" || host == "discover.parcels.example")) {
                deepLink = link
            }

            if (!deepLink.isNullOrBlank()) {
                _result.tryEmit(DeepLinkResult(deepLink, null, false, true, link, true))
            } else {
                // With no deep link at all, only links containing these two domains emit a result;
                // any other link emits nothing.
                if (link.contains("links.parcels.example") || link.contains("get.parcels.example")) {
                    _result.tryEmit(DeepLinkResult("", null, true, eventValue = link))
                }
            }
        }
    }

    override fun onError(attributionResult: AttributionError) {
        Timber.e(Exception(attributionResult.toString()))
        // Errors always emit, using a generic text when the message is null or blank.
        _result.tryEmit(
            DeepLinkResult(
                "",
                null,
                true,
                eventValue = if (attributionResult.message.isNullOrBlank()) {
                    "DeepLinkManager AttributionError"
                } else {
                    "DeepLinkManager AttributionError for ${attributionResult.message}"
                }
            )
        )
    }
}
