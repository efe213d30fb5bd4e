/*
 * On a true value, copies the window into a bitmap, shrinks it to a tenth of its size, blurs it,
 * stores it on the carousel data and navigates to the product carousel. PixelCopy is asynchronous
 * and its callback is posted to the main looper, so the blur and navigation happen after emit
 * returns. False values do nothing.
 */
package com.soltezo.app.ui.mapv2

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.Window
import androidx.annotation.RequiresApi
import androidx.compose.ui.graphics.asImageBitmap
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.renderscript.Toolkit
import com.soltezo.app.R
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.ui.mapv2.engage.GetMapEngageProductCarouselDataUseCase
import kotlinx.coroutines.flow.FlowCollector

class ObserveRecCarouselCollector(private val fragment: MapV2Fragment) : FlowCollector<Boolean> {
  @RequiresApi(Build.VERSION_CODES.O)
  override suspend fun emit(value: Boolean) {
    if (value) {
          // Emits false on the view model's trigger before any capture work begins.
          fragment.mapV2ViewModel._navToRecCarousel.tryEmit(false)
          // Snapshot the window, downscale and blur it to use as the carousel background
          val rootView = fragment._binding!!.root
          val window: Window = fragment.requireActivity().getWindow()
          // A zero width or height, as before layout, makes createBitmap throw.
          val bitmap: Bitmap = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)
          val source: Rect =
            Rect(0, 0, rootView.width, rootView.height)
          // Prefilling with the scrim colour tints any pixels the copy does not overwrite.
          bitmap.eraseColor(
            rootView.resources.getColor(R.color.scrim_secondary, null)
          )
          // copyResult is not checked, so a failed copy still blurs the scrim-filled bitmap; a
          // 1080x2400 root scales to 108x240.
          PixelCopy.request(
            window, source, bitmap, { copyResult: Int ->
          val down: Bitmap = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * 0.1f).toInt(),
            (bitmap.height * 0.1f).toInt(),
            false
          )

          val sourceBitmap = Bitmap.createBitmap(down)
          // Radius 16 on the tenth-size image spreads roughly 160 pixels at full screen size.
          val blurredBitmap = Toolkit.blur(sourceBitmap, 16)
          val carouselData: GetMapEngageProductCarouselDataUseCase = fragment.mapV2ViewModel.mapEngageProductCarouselData
          // If conversion throws, the background becomes null and navigation still proceeds.
          carouselData.blurredBackground = try {
            blurredBitmap.asImageBitmap()
          } catch (e: Exception) {
            null
          }
          // Runs on the main thread only after the blurred image has been stored.
          fragment.findNavController()
            .navigateSafe(ActionOnlyNavDirections(R.id.to_productCarousel))
            }, Handler(
              Looper.getMainLooper()
            )
          )
        }
  }
}
