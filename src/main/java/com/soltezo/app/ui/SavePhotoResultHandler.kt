/*
 * Finishes an image share once a bitmap and a chosen option arrive. The bitmap is first written as
 * a PNG into the primary external MediaStore images collection, and the content URI it gets is
 * then passed to the option's target. A missing bitmap or a failed write leaves no URI, and then
 * only an error toast is shown. MORE opens a system chooser, and SAVE_TO_PHOTOS only confirms the
 * save.
 */
package com.soltezo.app.ui

import android.app.PendingIntent
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.navigation.fragment.findNavController
import com.soltezo.app.R
import com.soltezo.app.api.model.response.RouteAppError
import com.soltezo.app.core.utils.ShareBroadcastReceiver
import com.soltezo.app.extensions.toast
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

internal class SavePhotoResultHandler(val fragment: CustomShareSheetFragment) : (Pair<Bitmap?, DisplayedShareOptions>) -> Unit {
    override fun invoke(result: Pair<Bitmap?, DisplayedShareOptions>) {
        val (bitmap, option) = result
        val imageCollection = MediaStore.Images.Media
            .getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val bitmapUri = bitmap?.let {
            val now = Date()
            // The timestamp makes file names differ by the second, so two saves in the same second
            // get the same display name.
            val formatter = SimpleDateFormat("yyyyMMdd_HHmmss")
            val fileName = formatter.format(now)

            val contentValues = ContentValues().apply {
                // WIDTH and HEIGHT are copied from the bitmap, so the MediaStore row describes the
                // image before any bytes are written.
                put(MediaStore.Images.Media.DISPLAY_NAME, "2021RouteYearInReview-$fileName.png")
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(MediaStore.Images.Media.WIDTH, bitmap.width)
                put(MediaStore.Images.Media.HEIGHT, bitmap.height)
            }

            try {
                val resolver = fragment.requireActivity().contentResolver
                // A null insert result becomes an IOException, so it takes the same catch path as
                // a write error.
                val uri = resolver.insert(imageCollection, contentValues)
                    ?: throw IOException("Couldn't create MediaStore entry")
                resolver.openOutputStream(uri)?.use { outputStream ->
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream))
                        throw IOException("Couldn't save bitmap")
                }
                uri
            } catch (exception: Exception) {
                fragment.customShareSheetViewModel.errorManager.makeAppError(
                    RouteAppError.SAVE_PHOTO_ERROR,
                    exception = exception
                )
                null
            }
        }

        // Every when branch yields Unit, so the elvis run below fires only when there is no URI.
        bitmapUri?.let { uri ->
            when (option) {
                DisplayedShareOptions.MORE -> {
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    shareIntent.type = "image/png"
                    val broadcastIntent = Intent(fragment.context, ShareBroadcastReceiver::class.java)
                    broadcastIntent.putExtra("year_in_review_share_page", fragment.args.screenViewedEvent)
                    val broadcastPendingIntent =
                        PendingIntent.getBroadcast(fragment.context, 0, broadcastIntent, ShareBroadcastReceiver.sharePendingIntentFlags)
                    // The IntentSender makes the system send broadcastIntent to
                    // ShareBroadcastReceiver once a target is picked; this branch records no
                    // completion.
                    val chooserIntent = Intent.createChooser(shareIntent, null, broadcastPendingIntent.intentSender)
                    fragment.startActivity(chooserIntent)
                    fragment.findNavController().popBackStack()
                }
                DisplayedShareOptions.INSTAGRAM -> {
                    val instagramIntent = Intent("com.instagram.share.ADD_TO_STORY").apply {
                        setDataAndType(uri, "image/png")
                        // The read grant lets the receiving app open the MediaStore URI; this
                        // branch records no completion.
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    }

                    fragment.startActivity(instagramIntent)
                }
                DisplayedShareOptions.SAVE_TO_PHOTOS -> {
                    // The insert above has already saved the image, so this branch only tracks the
                    // share, confirms it with a toast and reports success.
                    fragment.customShareSheetViewModel.triggerShareCompletedEvent(option.platform, fragment.args.merchantName, fragment.args.screenViewedEvent)

                    val status = fragment.getString(R.string.image_saved)
                    fragment.requireContext().toast(status)
                    fragment.customShareSheetViewModel.handleShareCompleted(true)
                }
                else -> {
                    // An option's own intent gets the stream extra added; otherwise a generic
                    // ACTION_SEND intent is aimed at the option's package.
                    val optionIntent = option.intent
                    if (optionIntent != null) {
                        optionIntent.putExtra(Intent.EXTRA_STREAM, uri)
                        fragment.startActivity(optionIntent)
                    } else {
                        val launchIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "image/png"
                            putExtra(Intent.EXTRA_STREAM, uri)
                            setPackage(option.packageName)
                        }

                        fragment.startActivity(launchIntent)
                    }
                    // Completion is recorded once the activity has started, not when the target
                    // app finishes sharing.
                    fragment.customShareSheetViewModel.triggerShareCompletedEvent(option.platform, fragment.args.merchantName, fragment.args.screenViewedEvent)
                    fragment.customShareSheetViewModel.handleShareCompleted(true)
                }
            }
        } ?: run {
            val saveIntentStatus = fragment.getString(R.string.error_sharing_please_try_again_later)
            fragment.requireContext().toast(saveIntentStatus)
        }
    }
}
