/*
 * Glide target that turns a loaded profile bitmap into selected and unselected bottom-navigation
 * icons. It paints the bitmap as the background of the profileImage view, snapshots the layout,
 * hides the outer border and snapshots the layout again. Both drawables then go to the view model,
 * and the activity is asked to refresh its icon. The requested size is square.
 */
package com.soltezo.app.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.drawable.toDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.circularreveal.CircularRevealFrameLayout
import com.soltezo.app.R
import com.soltezo.app.extensions.generateBitmapFromView

internal class ProfileIconTarget(
    size: Int,
    private val layout: View,
    private val activity: MainActivity
) : CustomTarget<Bitmap>(size, size) {
    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        layout.findViewById<CircularRevealFrameLayout>(R.id.profileImage)!!
            .background = bitmap.toDrawable(activity.resources)
        // This snapshot is taken while the outer border is still visible, so the selected icon
        // includes the border.
        val selectedIconBitmap =
            layout.generateBitmapFromView()!!
        val selectedIconDrawable = selectedIconBitmap.toDrawable(
            activity.resources
        )
        // INVISIBLE keeps the border's space in the layout, so both snapshots have the same size
        // and alignment.
        layout.findViewById<View>(R.id.profileImageOuterBorder)!!
            .setVisibility(View.INVISIBLE)
        val unselectedIconBitmap =
            layout.generateBitmapFromView()!!
        val unselectedIconDrawable = unselectedIconBitmap.toDrawable(
            activity.resources
        )
        val viewModel = activity.viewModel
        viewModel.unselectedProfileDrawable = unselectedIconDrawable
        viewModel.selectedProfileDrawable = selectedIconDrawable
        // This is called only after both drawables are stored, so the refresh sees the new pair
        // together.
        activity.updateProfileIcon()
    }

    /**
     * Clearing the load leaves the generated drawables in the view model untouched.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
