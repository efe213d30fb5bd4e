/*
 * Returns fixed Love Dialog screen name and screen type properties for the feature-flag-enabled
 * event, built in insertion order by LoveDialogMapBuilder.
 */
package com.soltezo.app.analytics.events

class LoveDialogFeatureFlagEnabledProperties : () -> Map<String, String> {

    override fun invoke(): Map<String, String> {
        return LoveDialogMapBuilder.build(
            key1 = "screen_name",
            value1 = "Love Dialog",
            key2 = "screen_type",
            value2 = "Popup"
        )
    }
}
