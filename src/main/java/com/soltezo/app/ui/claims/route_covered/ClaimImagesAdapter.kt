/*
 * Shows a list of bitmaps in a RecyclerView, with one inflated view_claim_image row per image, and
 * reports taps by position through imageClickedCallback. Reassigning images does not notify the
 * adapter of the change.
 */
package com.soltezo.app.ui.claims.route_covered

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.R

class ClaimImagesAdapter(
    var images: List<Bitmap>,
    val imageClickedCallback: (index: Int) -> Unit,
) : RecyclerView.Adapter<ClaimImagesAdapter.ImageHolder>() {
    override fun getItemCount() = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder =
        ImageHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_claim_image,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val image = images[position]
        // The holder keeps the row's root view, so the ImageView with id image is looked up inside
        // it on every bind.
        holder.image.findViewById<ImageView>(R.id.image).apply {
            setImageBitmap(image)
            setOnClickListener {
                // Passes the position captured when this row was bound, not one looked up at click
                // time.
                imageClickedCallback(position)
            }
        }
    }

    class ImageHolder(val image: View) : RecyclerView.ViewHolder(image)
}
