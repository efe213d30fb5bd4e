package com.soltezo.app.ui.discover

import android.os.Bundle
import androidx.navigation.NavArgs

data class DiscoverShopWebMenuBottomSheetDialogFragmentArgs(public val url: String) : NavArgs {

    public fun toBundle(): Bundle = Bundle().apply { putString("url", url) }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): DiscoverShopWebMenuBottomSheetDialogFragmentArgs {
            bundle.setClassLoader(DiscoverShopWebMenuBottomSheetDialogFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __url = bundle.getString("url")
                ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            return DiscoverShopWebMenuBottomSheetDialogFragmentArgs(__url)
        }
    }
}
