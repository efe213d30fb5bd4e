/*
 * Prepared listener that starts playback as soon as the player is ready.
 */
package com.soltezo.app.ui.onboarding.carousel

import android.media.MediaPlayer

private class WelcomeCarouselFragmentOnPreparedListener : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer) = player.start()
}
