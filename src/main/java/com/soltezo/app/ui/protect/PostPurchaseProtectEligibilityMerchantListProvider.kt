/*
 * Wraps an Android AssetManager as a public property and defines no behavior.
 */
package com.soltezo.app.ui.protect

import android.content.res.AssetManager

class PostPurchaseProtectEligibilityMerchantListProvider constructor(
    val assetManager: AssetManager,
)
