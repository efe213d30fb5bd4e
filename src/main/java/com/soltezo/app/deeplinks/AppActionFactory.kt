/*
 * Maps a deep-link URL string, plus an optional share-order token, to one AppAction subclass.
 * create runs its checks in a fixed order and returns at the first match. It tries a non-blank
 * token, then blank or unparseable input, then exact paths, then regex and query-based routes, and
 * falls back to Default(urlString). Path checks use java.net.URL's path, which excludes the query.
 * Query values are split by mapParameters without decoding, and matchSingleIdentifier pulls the id
 * segment from a path that fully matches its pattern.
 */
package com.soltezo.app.deeplinks

import android.net.Uri
import com.braze.ui.support.getQueryParameters
import com.google.common.base.CharMatcher
import com.google.common.base.Splitter
import timber.log.Timber
import java.net.MalformedURLException
import java.net.URL
import javax.inject.Inject

class AppActionFactory @Inject constructor() {

    val mapDrawer = "/map/drawer"
    val mapPattern = Regex("^/map/([^/]+)/?")
    val mapShipmentPattern = Regex("^/map/shipments/([^/]+)/?")
    val orderPattern = Regex("^/orders/([^/]+)/?")
    val orderPackagesPattern = Regex("^/orders/([^/]+)/packages/shipments/([^/]+)")
    val postPurchaseProtectPattern = Regex("^/postPurchaseProtect/([^/]+)/?")
    val claimsHost = "claims.app.example"
    val discoverFeedHeaderPattern = Regex("^/discover/feed/([^/]+)/?")
    val discoverFeedPattern = "/discover/feed"
    val discoverStoriesPattern = Regex("^/story/([^/]+)/?")
    val discoverProductsPattern = Regex("^/product/([^/]+)/?")
    val discoverMerchantsPattern = Regex("^/merchant/([^/]+)/?")
    val discoverFeaturedCollectionPattern = Regex("^/featured_collection/([^/]+)/?")
    val discoverMerchantCollectionPattern = Regex("^/merchant_collection/([^/]+)/?")
    val variableOnboardingPattern = "/variableOnboarding"
    val armorPiercerPattern = "/armorPiercer"
    val verifyEmailPattern = Regex("^/app/verifyemail/?")
    val carbonOffsetsMapPattern = Regex("^/map/project/([^/]+)/?")
    val carbonOffsetsDetailsPattern = Regex("^/map/project/([^/]+)/details/?")
    val poweredByRoute = "/powered_by_route"
    val personalizedWelcomePattern = Regex("^/welcome?")

    fun create(urlString: String, shareOrderToken: String?): AppAction {
        // A non-blank token wins over everything, even a blank or malformed URL.
        shareOrderToken?.takeIf(String::isNotBlank)?.let { validToken ->
            return ShareOrder(urlString, validToken)
        }
        if (urlString.isBlank()) return Default("route://map")
        // Any string java.net.URL rejects, such as one with no protocol, becomes Default with the
        // raw string.
        val url = parseUrl(urlString) ?: return Default(urlString)
        val path = url.path
        when {
            path == mapDrawer -> return MapDrawer(urlString)
            path == "/connectEmail" -> return ConnectEmail(urlString)
            path == "/connectedEmails" -> return ConnectedEmails(urlString)
            path == "/settings" -> return Settings(urlString)
            path == "/orderHistory" -> return OrderHistory(urlString)
        }

        matchSingleIdentifier(path, postPurchaseProtectPattern)?.let { postPurchaseId ->
            return PostPurchaseProtect(urlString, postPurchaseId)
        }

        // find, unlike matches, accepts a prefix match, so /orders/7/packages/shipments/9/extra
        // still yields OrderPackages with ids 7 and 9.
        orderPackageIds(path).let { orderPackageIds ->
            if (orderPackageIds.size == 2) {
                val (packageOrderId, packageShipmentId) = orderPackageIds
                if (packageOrderId.isNotBlank() && packageShipmentId.isNotBlank()) {
                    return OrderPackages(
                        urlString = urlString,
                        orderIdentifier = packageOrderId,
                        shipmentIdentifier = packageShipmentId
                    )
                }
            }
        }

        // The full-match pattern keeps package paths out; /orders/7/ gives 7 after trailing-slash
        // trimming.
        matchSingleIdentifier(path, orderPattern)?.let { orderId ->
            return OrderDetails(urlString, orderId)
        }

        // /map/shipments/5 with query orderId=3 passes 3 and 5. The orderId lookup is null when
        // the key is absent or differs in case, since the contains check ignores case but the map
        // key does not.
        matchSingleIdentifier(path, mapShipmentPattern)?.let { shipmentId ->
            return MapShipment(
                urlString,
                url.query
                    ?.takeIf { it.contains("orderId=", true) }
                    ?.let { mapParameters(it, "&") }
                    ?.get("orderId"),
                shipmentId
            )
        }

        // Any other single segment, e.g. /map/abc, passes an empty shipment id; bare
        // /map/shipments also lands here.
        matchSingleIdentifier(path, mapPattern)?.let {
            return MapShipment(
                urlString,
                url.query
                    ?.takeIf { it.contains("orderId=", true) }
                    ?.let { mapParameters(it, "&") }
                    ?.get("orderId"),
                ""
            )
        }

        // Claim links carry emailAddress, routeOrderNumber and source query parameters
        if (url.host == claimsHost) {
            // All three values must be present and non-blank after parsing; otherwise a
            // claims-host link falls through to the remaining checks.
            url.query
                ?.takeIf {
                    it.contains("emailAddress=", true) &&
                    it.contains("routeOrderNumber=", true) &&
                    it.contains("source=", true)
                }?.let { mapParameters(it, "&") }?.let { params ->
                    val emailAddress = params["emailAddress"]?.takeIf(String::isNotBlank)
                    val routeOrderNumber = params["routeOrderNumber"]?.takeIf(String::isNotBlank)
                    val source = params["source"]?.takeIf(String::isNotBlank)
                    if (emailAddress != null && routeOrderNumber != null && source != null) {
                        return OpenClaim(
                            urlString,
                            emailAddress,
                            routeOrderNumber,
                            source
                        )
                    }
                }
        }

        // /discover/feed/x gives feed x and exact /discover/feed gives an empty id, but
        // /discover/feed/ matches neither and ends as Default.
        matchSingleIdentifier(path, discoverFeedHeaderPattern)?.let { feedId ->
            return DiscoverFeed(urlString, feedId)
        }

        if (path == discoverFeedPattern) return DiscoverFeed(urlString, "")

        matchSingleIdentifier(path, discoverStoriesPattern)?.let { storyId ->
            return DiscoverStories(urlString, storyId)
        }

        matchSingleIdentifier(path, discoverProductsPattern)?.let { productId ->
            return DiscoverProducts(urlString, productId)
        }

        matchSingleIdentifier(path, discoverFeaturedCollectionPattern)?.let { featuredId ->
            return DiscoverFeaturedCollection(urlString, featuredId)
        }

        matchSingleIdentifier(path, discoverMerchantCollectionPattern)?.let { merchantId ->
            return DiscoverMerchantCollection(urlString, merchantId)
        }

        matchSingleIdentifier(path, discoverMerchantsPattern)?.let { merchantId ->
            return DiscoverMerchants(urlString, merchantId)
        }

        if (path == variableOnboardingPattern) return VariableOnboarding(urlString)

        if (path == armorPiercerPattern) return ArmorPiercer(urlString)

        // Both code and eid are needed; with either missing the path falls through to Default.
        if (verifyEmailPattern.matches(path)) {
            url.query
                ?.let { mapParameters(it, "&") }
                ?.let { params ->
                    val code = params["code"]
                    val eid = params["eid"]
                    if (code != null && eid != null) {
                        return VerifyEmail(urlString, code, eid)
                    }
                }
        }

        // /welcome?orderId={orderId}&ekey={ekey} or /welcome?merchantName={merchantName}&ekey={ekey}
        if (personalizedWelcomePattern.matches(path)) {
            // orderId takes precedence over merchantName, and a missing ekey becomes an empty
            // string; with neither key the link falls through.
            url.query?.let { mapParameters(it, "&") }?.let { params ->
                params["orderId"]?.let { orderId ->
                    return PersonalizedWelcome(
                        urlString = urlString,
                        emailKey = params["ekey"].orEmpty(),
                        orderId = orderId,
                    )
                }
                params["merchantName"]?.let { merchantName ->
                    return PersonalizedWelcomeMerchantName(
                        urlString = urlString,
                        emailKey = params["ekey"].orEmpty(),
                        merchantName = merchantName,
                    )
                }
            }
        }

        // /powered_by_route?...qrcode...&flow_info={encoded query with popup and browser_url parameters}
        if (path == poweredByRoute && urlString.contains("qrcode")) {
            // getQueryParameter decodes flow_info, and the decoded text is parsed again as a Uri
            // to read its own parameters; without flow_info this branch is skipped for the one
            // below.
            val flowInfoEncodedJson = Uri.parse(urlString).getQueryParameter("flow_info")
            val flowInfo = flowInfoEncodedJson?.let(Uri::parse)
            flowInfo?.getQueryParameters()?.let { queryParams ->
                val hasPopUpInfo = queryParams["popup"].toBoolean()
                val popupHeader = queryParams["popup_header"]
                val popupTitle = queryParams["popup_title"]
                val popupDescription = queryParams["popup_description"]
                val popupButtonText = queryParams["popup_button_text"]
                val browserUrl = queryParams["browser_url"]
                return OpenPoweredByRouteQR(
                    urlString = urlString,
                    browserUrl = browserUrl,
                    popupInfo = if (hasPopUpInfo) OpenPoweredByRouteQR.PopUpInfo(popupHeader, popupTitle, popupDescription, popupButtonText) else null,
                )
            }
        }

        // /powered_by_route?mobile_endpoint={url}&variant_url={url}&product_id={productId}
        if (path == poweredByRoute) {
            // Splitting on both & and ? also breaks at a ? inside a value:
            // mobile_endpoint=a&variant_url=b?x=1 gives variant_url b plus an extra key x. Missing
            // keys become empty strings.
            url.query?.let { mapParameters(it, "&?") }?.let { params ->
                return OpenPoweredByRouteDialog(
                    urlString,
                    params["mobile_endpoint"].orEmpty(),
                    params["variant_url"].orEmpty(),
                    params["product_id"].orEmpty(),
                )
            }
        }

        // /map/project/p1 passes its last segment p1; mapPattern did not take it because that
        // pattern allows only one segment after /map.
        if (carbonOffsetsMapPattern.matches(path)) return CarbonOffsetsMap(urlString, matchSingleIdentifier(path, carbonOffsetsMapPattern).orEmpty())

        // For /map/project/p1/details/ the trailing slash is trimmed and the second-to-last
        // segment p1 is used, skipping details.
        if (carbonOffsetsDetailsPattern.matches(path)) return CarbonOffsetsDetails(urlString, matchSingleIdentifier(path, carbonOffsetsDetailsPattern, useSecondToLastSegment = true).orEmpty())

        return Default(urlString)
    }

    private fun parseUrl(urlString: String): URL? {
        return try {
            URL(urlString)
        } catch (e: MalformedURLException) {
            null
        }
    }

    private fun orderPackageIds(path: String): List<String> {
        // groups holds the whole match plus two captures, so size 3 is the only successful case;
        // anything else returns an empty list that create skips.
        val groups = orderPackagesPattern.find(path)?.groups
        return if (groups != null && groups.size == 3) {
            listOf(groups[1]?.value.orEmpty(), groups[2]?.value.orEmpty())
        } else {
            emptyList()
        }
    }

    companion object {
        // Splits on any of the delimiter characters and keeps only well-formed key=value pairs
        @JvmStatic
        fun mapParameters(queryString: String, delimiters: String): LinkedHashMap<String, String> {
            // Pieces with more or fewer than one = are dropped, and a repeated key keeps its last
            // value: a=1&b=x=y&c&a=2 gives {a=2}.
            return Splitter.on(CharMatcher.anyOf(delimiters)).split(queryString).mapNotNull {
                it.split("=").let { pair ->
                    if (pair.size == 2) pair[0] to pair[1] else null
                }
            }.toMap(LinkedHashMap())
        }

        @JvmStatic
        fun matchSingleIdentifier(path: String, pattern: Regex, useSecondToLastSegment: Boolean = false): String? {
            // The pattern must match the whole path, but the result is the last path segment after
            // trimming trailing slashes, not a capture group: /story/abc/ yields abc.
            return if (pattern.matches(path)) {
                path.trimEnd('/').split("/").let { segments ->
                    if (useSecondToLastSegment && segments.size > 1) {
                        segments[segments.size - 2]
                    } else {
                        segments.last()
                    }
                }
            } else {
                // Logged on every non-match, so one create call can log several times before
                // reaching its route.
                Timber.i("Bad Regex Pattern $pattern vs $path")
                null
            }
        }
    }
}
