/*
 * Drives a photo-source screen whose click callbacks post one-shot events that the observing UI
 * turns into a photo chooser, camera capture or close. generatePhotoUri creates an empty JPEG in
 * the app's external pictures directory and exposes it through a FileProvider. When the UI hands
 * an image URI to handleSelectedPhoto, a second such file is made and a UCropActivity Intent is
 * posted for a 1:1 crop into it.
 */
package com.soltezo.app.ui.photo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soltezo.app.R
import com.soltezo.app.core.model.Event
import com.yalantis.ucrop.UCropActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PickPhotoSourceViewModel: ViewModel(), PhotoPickerCallbackHandler {

    val _openPhotoChooser = MutableLiveData<Event<Unit>>()
    val openPhotoChooser: MutableLiveData<Event<Unit>> = _openPhotoChooser

    val _takePhotoWithCamera = MutableLiveData<Event<Unit>>()
    val takePhotoWithCamera: MutableLiveData<Event<Unit>> = _takePhotoWithCamera

    val _openPhotoCropper = MutableLiveData<Event<Intent>>()
    val openPhotoCropper: MutableLiveData<Event<Intent>> = _openPhotoCropper

    /**
     * Holds the URI from the latest generatePhotoUri call; handleSelectedPhoto calls that too, so
     * once a crop is set up this points at the crop output, not the camera file.
     */
    var lastUri: Uri? = null

    /**
     * Carries a result key/value pair for the previous screen; only handleCloseClick posts here.
     */
    val _navBack = MutableLiveData<Event<Pair<String, String>>>()
    val navBack: MutableLiveData<Event<Pair<String, String>>> = _navBack

    fun generatePhotoUri(context: Context): Uri {
        // Create an image file
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile inserts random digits between prefix and suffix, so two calls in the same
        // second still get distinct files.
        val file = File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        )
        // getUriForFile throws IllegalArgumentException unless the file lies under a path
        // configured for this authority.
        val uri = FileProvider.getUriForFile(context, "com.soltezo.android.fileprovider", file)
        lastUri = uri
        return uri
    }

    // override functions from PhotoPickerCallbackHandler
    override fun handleChoosePhotoClick() {
        // Setting value requires the main thread, so these handlers must be called from UI code.
        _openPhotoChooser.value = Event(Unit)
    }

    override fun handleCloseClick() {
        _navBack.value = Event(Pair("PHOTO_PICKER_STATUS", "PHOTO_PICKER_CANCELLED"))
    }

    fun handleSelectedPhoto(context: Context, uri: Uri?) {
        // A null URI posts nothing and creates no output file.
        if (uri != null) {
            val outputUri = generatePhotoUri(context)
            // Extras understood by UCropActivity: square crop into the new output file
            val cropBundle = Bundle().apply {
                putParcelable("com.yalantis.ucrop.InputUri", uri)
                putParcelable("com.yalantis.ucrop.OutputUri", outputUri)
                putFloat("com.yalantis.ucrop.AspectRatioX", 1f)
                putFloat("com.yalantis.ucrop.AspectRatioY", 1f)
                // The nested bundle's keys are merged flat into cropBundle, so UCrop reads them
                // like the others.
                putAll(Bundle().apply {
                    putInt("com.yalantis.ucrop.UcropColorControlsWidgetActive", context.resources.getColor(R.color.primary_accent, context.theme))
                    putBoolean("com.yalantis.ucrop.CircleDimmedLayer", true)
                    putInt("com.yalantis.ucrop.StatusBarColor", context.resources.getColor(R.color.primary_accent, context.theme))
                    putInt("com.yalantis.ucrop.ToolbarColor", context.resources.getColor(R.color.background_secondary, context.theme))
                    putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", context.resources.getColor(R.color.text_primary, context.theme))
                    putBoolean("com.yalantis.ucrop.HideBottomControls", true)
                    // Allow all gestures on every tab
                    putIntArray("com.yalantis.ucrop.AllowedGestures", intArrayOf(
                        UCropActivity.ALL,
                        UCropActivity.ALL,
                        UCropActivity.ALL
                    ))
                    putBoolean("com.yalantis.ucrop.ShowCropGrid", false)
                    putBoolean("com.yalantis.ucrop.ShowCropFrame", false)
                    putString("com.yalantis.ucrop.UcropToolbarTitleText", "")
                })
                // Caps the result at 1024 by 1024 pixels; with the 1:1 ratio a large crop comes
                // out 1024 square.
                putInt("com.yalantis.ucrop.MaxSizeX", 1024)
                putInt("com.yalantis.ucrop.MaxSizeY", 1024)
            }
            // Only the target class and extras are set; the Intent carries no action or data URI.
            _openPhotoCropper.value = Event(
                Intent().apply {
                    setClass(context, UCropActivity::class.java)
                    putExtras(cropBundle)
                }
            )
        }
    }

    override fun handleTakePhotoClick() {
        _takePhotoWithCamera.value = Event(Unit)
    }
}
