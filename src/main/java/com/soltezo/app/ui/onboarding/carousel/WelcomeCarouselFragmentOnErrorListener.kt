/*
 * Media error listener that reports every error as handled, which skips the completion callback.
 */
package com.soltezo.app.ui.onboarding.carousel

import android.media.MediaPlayer

private class WelcomeCarouselFragmentOnErrorListener : MediaPlayer.OnErrorListener {
    override fun onError(
        player: MediaPlayer,
        what: Int,
        extra: Int,
    ): Boolean = true
}
