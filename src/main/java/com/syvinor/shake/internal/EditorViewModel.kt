/*
 * Holds the image editor's state as LiveData: the attachment being edited and the drawing color.
 * The color is read from preferences once, when the view model is created. Drawings and blurs are
 * stored on the current attachment. The edited bitmap is written over the attachment's editing
 * file.
 */
package com.syvinor.shake.internal

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.syvinor.shake.internal.domain.models.Attachment
import com.syvinor.shake.internal.utils.BitmapSaver
import com.syvinor.shake.internal.utils.PreferenceStore
import com.syvinor.shake.internal.view.CanvasElement
import java.io.File

internal class EditorViewModel(
    application: Application
) : AndroidViewModel(application) {

    val attachment = MutableLiveData<Attachment>()
    val selectedColor = MutableLiveData<Int>()

    init {
        loadSelectedColor()
    }

    private fun loadSelectedColor() {
        val colorFromPrefs = PreferenceStore.getInt(
            getApplication<Application>(),
            "selected_color",
            -1
        )
        // -1 is the default passed to the lookup, so a color that was never saved comes out as
        // transparent.
        val color = if (colorFromPrefs == -1) Color.TRANSPARENT else colorFromPrefs
        selectedColor.value = color
    }

    fun setAttachment(attachment: Attachment?) {
        this.attachment.value = attachment
    }

    /**
     * Does nothing when no attachment is set, because both assignments use a null-safe call.
     */
    fun setCanvasElements(drawings: MutableList<CanvasElement>, blurs: MutableList<CanvasElement>) {
        attachment.value?.drawings = drawings
        attachment.value?.blurs = blurs
    }

    fun saveEditedBitmap(bitmap: Bitmap?) {
        val filePath = attachment.value?.editingFile
        if (filePath != null && bitmap != null) {
            // Skipped when either the bitmap or the attachment's editing path is null; otherwise
            // written at quality 100.
            BitmapSaver.save(bitmap, File(filePath), 100)
        }
    }

    /**
     * Writes only to preferences, so the selectedColor LiveData keeps its old value until a new
     * instance loads it again.
     */
    fun setSelectedColor(color: Int) {
        PreferenceStore.putInt(getApplication<Application>(), "selected_color", color)
    }
}
