/*
 * On a touch down inside its height, the view draws itself into a bitmap and places that copy in
 * the zoom container from pageSettings. The copy gets the same size and position as the view, and
 * its start coordinates and a back reference to this view are recorded in the container. Nothing
 * happens if there is no bitmap, settings, container or subSampleView.
 */
package com.soltezo.app.ui.discover.views

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.soltezo.app.R
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.views.ZoomImageContainer
import com.soltezo.app.extensions.generateBitmapFromView

/**
 * Imagen que, al tocarla, copia su contenido al zoomImageContainer
 */
class ZoomImageViewTarget(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {

    /**
     * Must be set before touches have any effect; while null, touches only return false.
     */
    var pageSettings: DiscoverPageSettings? = null

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            if (it.action == MotionEvent.ACTION_DOWN || it.action == MotionEvent.ACTION_POINTER_DOWN) {
                // Only the vertical bound is checked, in view-local coordinates; a touch at y
                // equal to height is excluded.
                if (it.y >= 0 && it.y < height) {
                    val bitmap = generateBitmapFromView()
                    if (bitmap != null) {
                        pageSettings?.zoomImageContainer?.let { imgContainer ->
                            val _x = x
                            val _y = y
                            val _width = width
                            val _height = height

                            // These container fields are set even when imageCopy turns out to be
                            // missing.
                            imgContainer.originalViewHandle = this
                            imgContainer.imageCopy = imgContainer.findViewById(R.id.subSampleView)
                            imgContainer.transparencyHelper = imgContainer.findViewById(R.id.transparencyHelper)

                            if (imgContainer.imageCopy != null) {
                                val layoutParams = FrameLayout.LayoutParams(_width, _height)
                                imgContainer.imageCopy!!.layoutParams = layoutParams
                                imgContainer.imageCopy!!.x = _x
                                imgContainer.imageCopy!!.y = _y

                                imgContainer.startX = imgContainer.imageCopy!!.x
                                imgContainer.startY = imgContainer.imageCopy!!.y

                                imgContainer.imageCopy?.setImageBitmap(bitmap)
                            }
                        }
                    }
                }
            }
        }
        // Because the down event is not consumed, this view gets no further events of the gesture,
        // and they go to its parents.
        return false
    }
}
