/*
 * A Gson TypeToken subclass that keeps the List<DiscoverMerchantStoreTag> generic type at runtime.
 */
package com.soltezo.app.database.converters

import com.google.gson.reflect.TypeToken
import com.soltezo.app.database.model.DiscoverMerchantStoreTag

class DiscoverMerchantStoreTagListTypeToken : TypeToken<List<DiscoverMerchantStoreTag>>()
