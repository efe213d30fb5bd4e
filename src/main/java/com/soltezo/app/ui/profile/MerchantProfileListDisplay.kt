/*
 * Profile section that carries a read-only list of merchant display entries to show.
 */
package com.soltezo.app.ui.profile

import com.soltezo.app.ui.discover.viewholders.SinglePlayerCollectionMerchantDisplayInfo

data class MerchantProfileListDisplay(
    val merchants: List<SinglePlayerCollectionMerchantDisplayInfo>
) : ProfileDisplaySection()
