/*
 * Loads a Lottie animation from the app's assets and plays it once or forever, optionally clipped
 * to an end frame, and calls a completion callback once a separately tracked playback progress
 * reaches its end.
 */
package com.soltezo.app.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LottieLoader(
    modifier: Modifier,
    assetLocation: String,
    alignment: Alignment,
    repeatInfinitely: Boolean,
    cacheKey: String? = null,
    playToFrame: Int? = null,
    loadingLottieName: String? = null,
    onAnimationComplete: (() -> Unit)? = null
) {
    // The cacheKey argument is passed as the image assets folder, and loadingLottieName, when
    // given, becomes the composition's cache key.
    val compositionResult = if (loadingLottieName != null) {
        rememberLottieComposition(
            LottieCompositionSpec.Asset(assetLocation),
            imageAssetsFolder = cacheKey,
            cacheKey = loadingLottieName
        )
    } else {
        rememberLottieComposition(
            LottieCompositionSpec.Asset(assetLocation),
            imageAssetsFolder = cacheKey
        )
    }
    // The composition is null until loading finishes, which both the progress and the animation
    // accept.
    val composition by compositionResult

    // This progress uses default settings, one iteration with no clip, and is separate from
    // LottieAnimation's own internal playback, so it serves only the completion check.
    val progress by animateLottieCompositionAsState(composition)

    // A non-null playToFrame clips the animation to play from the start up to that frame.
    LottieAnimation(
        composition = composition,
        modifier = modifier,
        clipSpec = playToFrame?.let { LottieClipSpec.Frame(max = it) },
        iterations = if (repeatInfinitely) LottieConstants.IterateForever else 1,
        alignment = alignment
    )

    // This check runs during composition, on any recomposition in which progress equals 1f.
    if (onAnimationComplete != null && progress == 1f) {
        onAnimationComplete()
    }
}
