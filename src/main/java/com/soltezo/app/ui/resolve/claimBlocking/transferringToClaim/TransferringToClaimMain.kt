/*
 * Shows a centered loading screen with a 44dp Lottie transfer animation above a localized message.
 * The caller's callback goes to the loader, so the caller learns when the animation has finished.
 */
package com.soltezo.app.ui.resolve.claimBlocking.transferringToClaim

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.soltezo.app.R
import com.soltezo.app.ui.compose.components.LottieLoader
import com.soltezo.app.ui.compose.theme.RouteTypo
import androidx.compose.ui.res.stringResource

@Composable
fun TransferringToClaimMain(onLottieAnimationComplete: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The completion callback is passed through unchanged, so whatever happens after the
        // animation ends is decided by the caller, not here.
        LottieLoader(
            Modifier.size(44.dp),
            "lottie-animations/transfer_to_claim.json",
            Alignment.Center,
            false,
            onAnimationComplete = onLottieAnimationComplete
        )
        // The 85dp horizontal padding on each side narrows the text, so the centered message wraps
        // instead of spanning the screen. The 7dp top padding separates it from the animation.
        Text(
            text = stringResource(R.string.transferring_to_claim),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 85.dp)
                .padding(top = 7.dp),
            color = colorResource(R.color.text_primary),
            textAlign = TextAlign.Center,
            style = RouteTypo.h5
        )
    }
}
