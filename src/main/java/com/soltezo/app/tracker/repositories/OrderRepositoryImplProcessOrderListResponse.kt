/*
 * Writes a fetched order list into the local database. Merchants and orders are upserted first,
 * and shipments are handed to processShipments. Each order's recommendation and its products are
 * then stored and linked to that order. Only the IDs of orders in this response go to
 * validateLocalOrders, at the very end, so local orders flagged by invalidateLocalOrders but
 * missing from the response are never revalidated here.
 */
package com.soltezo.app.tracker.repositories

import com.soltezo.app.database.model.OrderProductsCrossRef
import com.soltezo.app.database.model.Product
import com.soltezo.app.database.model.RecommendationData
import com.soltezo.app.database.model.listWithOrderId
import com.soltezo.app.tracker.model.merchant.NetworkMerchant
import com.soltezo.app.tracker.model.order.NetworkOrder

/**
 * Persists an order list response into the order, merchant, shipment,
 * recommendation and product caches.
 */
suspend fun OrderRepositoryImpl.persistOrderListResponse(
    invalidateLocalOrders: Boolean,
    merchants: List<NetworkMerchant>,
    orders: List<NetworkOrder>,
    populateLatLong: Boolean,
    areMapOrders: Boolean,
) {
    // The reset runs only on request, while the validation at the end always runs.
    if (invalidateLocalOrders) {
        db.orderDao().invalidateLocalOrders()
    }

    db.merchantDao().upsertMerchants(merchants)
    db.orderDao().upsertOrders(orders)

    // These IDs are used three times: for shipment processing, the map list reset and the final
    // validation.
    val orderIds = orders.map { order ->
        order.id
    }

    processShipments(
        orderIds,
        orders.flatMap {
            // Each shipment is tagged with the ID of its parent order so the shipments can be
            // stored flat.
            it.shipments.listWithOrderId(it.id)
        },
        populateLatLong,
    )

    // An order with no recommendation, or with an empty product list, gets no recommendation row,
    // product rows or join rows.
    orders.filter {
        !it.recommendation?.products.isNullOrEmpty()
    }.forEach { order ->
        // Upsert the recommendation data
        db.productDao().upsertRecommendationData(
            RecommendationData(
                orderId = order.id,
                title = order.recommendation?.title.orEmpty(),
                secondaryText = order.recommendation?.secondaryText.orEmpty(),
                displayType = order.recommendation?.displayType,
            ),
        )

        // Upsert the products
        order.recommendation?.products?.let { productsList ->
            val products = productsList.map {
                Product(
                    it.description,
                    it.images,
                    it.name,
                    it.price,
                    it.productId,
                    it.compareAtPrice,
                    it.productUrl,
                )
            }
            db.productDao().upsertProducts(products)

            // Join the products to the order
            db.productDao().upsertOrderProductJoin(
                products.map {
                    // There is one join row per product, pairing this order's ID with the
                    // product's productId.
                    OrderProductsCrossRef(
                        order.id,
                        it.productId,
                    )
                },
            )
        }
    }

    if (areMapOrders) {
        // The map orders list is reset to exactly the orders in this response.
        db.orderDao().resetMapOrdersList(orderIds)
    }

    db.orderDao().validateLocalOrders(orderIds)
}
