/*
 * Builds the navigation action to_webNavGraph. The factory returns a data class that holds a URL,
 * a title and a ScreenViewed event, and packs them into a Bundle when the navigation library asks
 * for arguments.
 */
package com.soltezo.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.analytics.events.ScreenViewed
import java.io.Serializable

public object WebNavGraphDirections {
    public fun toWebNavGraph(url: String, title: String, screenViewedEvent: ScreenViewed): NavDirections =
        ToWebNavGraph(url, title, screenViewedEvent)

    public data class ToWebNavGraph(
        public val url: String,
        public val title: String,
        public val screenViewedEvent: ScreenViewed,
    ) : NavDirections {
        public override val actionId: Int = R.id.to_webNavGraph

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                result.putString("title", this.title)
                // The event type is checked at runtime. Parcelable wins if ScreenViewed is both
                // Parcelable and Serializable, Serializable is the fallback, and if it is neither,
                // the screenViewedEvent key is left out of the Bundle.
                if (Parcelable::class.java.isAssignableFrom(ScreenViewed::class.java)) {
                    result.putParcelable("screenViewedEvent", this.screenViewedEvent as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ScreenViewed::class.java)) {
                    result.putSerializable("screenViewedEvent", this.screenViewedEvent as
                            Serializable)
                }
                return result
            }
    }
}
