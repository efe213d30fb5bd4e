/*
 * Turns an HTML page string into a list of ParsedProductRecommendation items and saves that list,
 * or null, for an order. invoke goes ahead only when a feature flag is on. It then takes heading
 * keywords from the flag's properties or from a built-in list, and checks that some h2 contains
 * one of them. If one does, it walks the children of a product list, pulling an image, subtitle,
 * price and product ID from each child's anchors. Every selector query goes through safeSelect, so
 * a malformed query gives null instead of throwing. Failures at the heading, list or product stage
 * are reported through trackAmazonRecommendationParsingFailed before orderRepository receives the
 * result.
 */
package com.soltezo.app.work

import android.net.Uri
import com.soltezo.app.analytics.events.EventCategory
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.repositories.armorpiercer.ArmorPiercerSettingsDataSource
import com.soltezo.app.tracker.repositories.OrderRepository
import com.soltezo.app.tracker.repositories.model.ParsedProductRecommendation
import org.jsoup.Jsoup
import org.jsoup.helper.Validate
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.select.Collector
import org.jsoup.select.Elements
import org.jsoup.select.QueryParser
import org.jsoup.select.Selector
import timber.log.Timber

/**
 * Holds no per-call state beyond its constructor dependencies and fixed lists, since each invoke
 * call keeps its results in locals and writes one result for the given order.
 */
class ParseAmazonRecommendationsUseCase(
    val orderRepository: OrderRepository,
    val eventManager: EventManager,
    val settingsDataSource: ArmorPiercerSettingsDataSource
) {

    // Log tag "Parse Recommendations"
    val logTag = "Parse Recommendations:"

    /**
     * Fallback heading keywords, used only when the flag's properties give no
     * recommendation_search_keys or an empty list. Each keyword goes unescaped into an
     * h2:containsOwn selector, which in jsoup matches the heading's own text case-insensitively.
     */
    val localKeywords = listOf(
        "Recommend",
        "related",
        "Frequently bought with",
        "Also Bought",
    )

    /**
     * orderId may be null and is passed unchanged to the repository.
     */
    suspend operator fun invoke(
        html: String,
        trigger: AmazonRecommendationTrigger,
        orderId: String?
    ) {
        // Stays null on the failure paths (flag off, no keyword heading, no product list, no valid
        // product), so the final save records null for the order rather than an empty list.
        var products: ArrayList<ParsedProductRecommendation>? = null
        val featureFlagManager: FeatureFlagManager = settingsDataSource.featureFlagManager
        val flagType = FeatureFlagType.POCAmazonRecommendations

        // Ensure the amazon recommendations Feature Flag is enabled
        if (!featureFlagManager.get(flagType).isOffOrControlTreatment()) {

            // Extract recommend search keys from feature flag
            val properties = featureFlagManager.get(flagType).properties
            var recommendSearchKeys = if (properties != null) {
                settingsDataSource.extractList(properties, "recommendation_search_keys")
            } else {
                null
            }
            if (featureFlagManager.get(flagType).isOffOrControlTreatment()) {
                recommendSearchKeys = null
            }

            // Determine which keywords to use
            val recommendKeywords = if (recommendSearchKeys.isNullOrEmpty()) {
                localKeywords
            } else {
                recommendSearchKeys.toList()
            }

            // Parse HTML
            val document: Document = Jsoup.parse(html)

            // Check that some keyword is in the document
            var keywordFound = false

            // Stops at the first keyword whose h2 matches. A keyword that yields an unparseable
            // selector gets null from safeSelect, and the loop moves on to the next keyword.
            for (keyword in recommendKeywords) {
                val h2Elements = safeSelect(document, "h2:containsOwn($keyword)")
                if (h2Elements?.firstOrNull() != null) {
                    keywordFound = true
                    break
                }
            }

            // The failure event carries the own text of the page's last h2, when there is one, to
            // show which heading was present instead.
            if (!keywordFound) {
                val h2Elements = safeSelect(document, "h2")
                val lastH2 = h2Elements?.lastOrNull()?.ownText()
                trackAmazonRecommendationParsingFailed(
                    if (lastH2.isNullOrBlank()) "No matches for search strings. No title found." else "No matches for search strings on $lastH2",
                    trigger,
                    "Keywords searched for: $recommendKeywords"
                )
            } else {
                // Both the shoveler list and the carousel are searched across the whole document,
                // not only under the matched heading.
                val productsSection = safeSelect(document, "ul.sp-shoveler")
                // A ul.sp-shoveler with no children falls through to the carousel. Only the last
                // matching list is read.
                val products1 = productsSection?.lastOrNull()?.children()?.takeIf { it.isNotEmpty() }
                    ?: safeSelect(document, "ol.a-carousel")?.lastOrNull()?.children()
                // True when neither list exists, or when the carousel fallback is present but has
                // no children.
                if (products1.isNullOrEmpty()) {
                    trackAmazonRecommendationParsingFailed(
                        "Could not find products list",
                        trigger,
                        null
                    )
                } else {
                    // Each child is processed on its own. An item that fails a check is logged and
                    // skipped with continue, so one bad item does not stop the rest.
                    products = arrayListOf()
                    for (product in products1) {
                        // Anchors come back in document order. Index 0 must be the image link and
                        // index 1 the subtitle link, so an item with fewer than two anchors can't
                        // be read.
                        val productRows = safeSelect("a", product)
                        if (productRows == null || productRows.size < 2) {
                            Timber.d("$logTag Could not find product links. Only ${productRows?.size ?: "null"} links found")
                            continue
                        }

                        // First row contains picture
                        val productLink = productRows[0]
                        // A var because the redirect and ref= steps below rewrite it before the
                        // product ID is taken from it.
                        var linkRef = productLink.attr("href")
                        val srcAttr =
                            safeSelect("img", productLink)?.firstOrNull()?.attr("src")

                        // An item needs both an href and an image src. jsoup's attr returns an
                        // empty string for a missing attribute, which counts as blank here.
                        if (linkRef.isBlank() || srcAttr.isNullOrBlank()) {
                            Timber.d("$logTag Could not parse image link")
                            continue
                        }

                        // Second row contains subtitle
                        val subtitleRow = productRows[1]
                        // The subtitle is the own text of the first child of the second anchor's
                        // first direct span child. Text placed directly in that span is not read.
                        val subtitleLink =
                            subtitleRow.children().firstOrNull { el ->
                                el.tag().name == "span"
                            }
                        val subtitle = subtitleLink?.children()?.firstOrNull()?.ownText()

                        // Price row contain price
                        // Find the price row based on the presence of the class "a-price"
                        val priceRow = productRows.firstOrNull { el ->
                            el.getElementsByClass("a-price").size > 0
                        }

                        // Takes the own text of the first child of the first a-price element.
                        // Blank text becomes null so that the dollar-sign fallback below runs.
                        var price = priceRow?.getElementsByClass("a-price")
                            ?.firstOrNull()?.children()?.firstOrNull()?.ownText()?.let {
                                if (it.isBlank()) null else it
                            }

                        // If the price row isn't found to contain price
                        // Try for any span that contains a $ sign
                        if (price == null) {
                            // Fallback: the first anchor that has a span whose own text contains a
                            // dollar sign. Its first such span supplies the price text.
                            val backupPriceRow = productRows.firstOrNull { el ->
                                safeSelect(
                                    "span:containsOwn($)",
                                    el
                                )?.isNotEmpty() == true
                            }
                            val backupPriceElement = if (backupPriceRow != null) safeSelect(
                                "span:containsOwn($)",
                                backupPriceRow
                            ) else null
                            val backupPrice = backupPriceElement?.firstOrNull()?.ownText()
                            if (backupPriceElement == null || backupPrice.isNullOrBlank()) {
                                Timber.d("$logTag Could not parse price")
                            } else {
                                // Collect every ancestor of the matched spans up to the product element
                                val allParents = backupPriceElement
                                    .flatMap { el -> el.parents().takeWhile { it !== product } + product }
                                    .toSet()
                                // Stopping at the product keeps the "offer from" search below
                                // within this product.
                                val elCollector: Elements = Elements(allParents)

                                // Search for spans that contain the text "offer from"
                                val matchingEls = elCollector.select("span:containsOwn(offer from)")
                                // Example: a backup span reading $12.99 in a product that also has
                                // a span containing "offer from" gives price "from $12.99".
                                // Without such a span, the price stays "$12.99".
                                val isBackupPrice = matchingEls.isNotEmpty()
                                if (isBackupPrice) price = "from $backupPrice" else price = backupPrice
                            }
                        }

                        // If the subtitle or price is blank, product is not valid
                        if (subtitle.isNullOrBlank() || price.isNullOrBlank()) {
                            Timber.d("$logTag Product failed validation: $price - $subtitle")
                            continue
                        }

                        // Next we need to parse the productId and URL of the product
                        // All the info is in the image href, either as a redirect link or as a regular link
                        val linkParsed = if (linkRef.contains("redirect")) {
                            val uri = Uri.parse(linkRef)
                            try {
                                val redirect = uri.getQueryParameter("url")
                                if (redirect == null) {
                                    Timber.d("$logTag Could not parse redirect link")
                                    false
                                } else {
                                    linkRef = redirect
                                    true
                                }
                            } catch (e: UnsupportedOperationException) {
                                Timber.d(e, "$logTag Exception parsing redirect link")
                                false
                            }
                        } else {
                            // Before parsing regular link, strip out everything after "ref="
                            // "https://www.amazon.com/The-Martian-Andy-Weir-ebook/dp/B00EMXBDMA/ref="
                            val firstPart = linkRef.split("ref=").first()
                            if (firstPart.isNotBlank()) linkRef = firstPart
                            true
                        }

                        // Now strip the productId then build the URL
                        val localProductId = if (linkParsed) Uri.parse(linkRef).lastPathSegment else null
                        val recommendedProductId =
                            if (localProductId != null && localProductId.length == 10) localProductId
                            else null

                        if (recommendedProductId.isNullOrBlank()) {
                            Timber.d("$logTag No productId found")
                            continue
                        }

                        // Build final URL
                        val recommendLink =
                            "https://www.amazon.com/dp/$recommendedProductId/ref=nosim?tag=ASSOCIATE_TAG_PLACEHOLDER"

                        // The link is rebuilt from the ID alone, so nothing else from the parsed
                        // href carries over. The arguments are, in order, the ID, image src, link,
                        // price and subtitle.
                        products.add(
                            ParsedProductRecommendation(
                                recommendedProductId,
                                srcAttr,
                                recommendLink,
                                price,
                                subtitle,
                            ),
                        )
                    }

                    // Reached only when a product list existed but every item was skipped.
                    // Resetting to null keeps the saved result null rather than empty, matching
                    // the other failure paths.
                    if (products.isEmpty()) {
                        trackAmazonRecommendationParsingFailed(
                            "Failed to parse individual products",
                            trigger,
                            "Unknown errror"
                        )
                        products = null
                    }
                }
            }
        }

        // Reached whether or not parsing succeeded, with null when the flag was off or nothing
        // valid was found.
        orderRepository.saveAmazonRecommendationsForOrder(
            orderId,
            products,
        )
    }

    /**
     * Runs the query over the element and its descendants. A malformed query is logged and returns
     * null, which callers treat as no match. Validate.notEmpty throws for an empty query string,
     * and that exception is not caught here.
     */
    fun safeSelect(query: String, element: Element): Elements? {
        return try {
            Validate.notEmpty(query)
            Collector.collect(QueryParser.parse(query), element)
        } catch (e: Selector.SelectorParseException) {
            Timber.d(e, "$logTag Exception trying to select from Element")
            null
        }
    }

    /**
     * Works like the element overload with the arguments in the other order. A Document is itself
     * an Element, so the query covers the whole page.
     */
    fun safeSelect(document: Document, query: String): Elements? {
        return try {
            Validate.notEmpty(query)
            Collector.collect(QueryParser.parse(query), document)
        } catch (e: Selector.SelectorParseException) {
            Timber.d(e, "$logTag Exception trying to select from Document")
            null
        }
    }

    /**
     * Builds a string map holding message and trigger, adds details only when it is non-null, and
     * sends the map as one custom event.
     */
    fun trackAmazonRecommendationParsingFailed(
        message: String,
        trigger: AmazonRecommendationTrigger,
        details: String?
    ) {
        val params = mutableMapOf<String, String>()
        params["message"] = message
        params["trigger"] = trigger.eventValue
        if (details != null) {
            params["details"] = details
        }

        eventManager.track(
            TrackEvent.Custom(
                "Amazon Recommendation Parsing Failed",
                EventCategory.OTHER,
                params,
            ),
        )
    }

    /**
     * eventValue is the string sent as the trigger parameter of the failure event.
     */
    enum class AmazonRecommendationTrigger(val eventValue: String) {
        ORDER_ITEMS("orderItems"),
        SHIPMENT_TRACKING("shipmentTracking")
    }
}
