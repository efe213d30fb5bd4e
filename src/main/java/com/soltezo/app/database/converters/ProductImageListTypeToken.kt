/*
 * Captures List<ProductImage> as a Gson type token so the generic type survives erasure.
 */
package com.soltezo.app.database.converters

import com.google.gson.reflect.TypeToken
import com.soltezo.app.tracker.model.order.ProductImage

class ProductImageListTypeToken : TypeToken<List<ProductImage>>()
