/*
 * Checks whether a given app can receive an ACTION_SEND share of the MIME type that fits the share
 * sheet type. On success it stores the probe intent on the option.
 */
package com.soltezo.app.util

import android.content.Intent
import android.content.pm.PackageManager
import com.soltezo.app.ui.CustomShareSheetViewModel
import com.soltezo.app.ui.DisplayedShareOptions

fun PackageManager.isPackageInstalled(
    app: DisplayedShareOptions,
    shareSheetType: CustomShareSheetViewModel.ShareSheetType
): Boolean {
    var intent = Intent(Intent.ACTION_SEND).setType(
        when (shareSheetType) {
            CustomShareSheetViewModel.ShareSheetType.ORDER_SHARE -> {
                "text/plain"
            }
            CustomShareSheetViewModel.ShareSheetType.YEAR_IN_REVIEW -> {
                "image/png"
            }
        }
    ).setPackage(app.packageName)

    return if (resolveActivity(
            intent,
            0
        ) != null
    ) {
        // The intent is saved only when resolution succeeds; otherwise app.intent keeps its
        // previous value.
        app.intent = intent
        true
    } else {
        false
    }
}
