package com.soltezo.app.glide

import android.content.Context
import androidx.annotation.Keep
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * App-wide [AppGlideModule] that enables Glide's generated API.
 */
@GlideModule
@Keep
class RouteGlideModule : AppGlideModule() {

    /**
     * Settings made on the builder here would apply to every Glide load in the app.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Utilizing the default Glide options
    }
}
