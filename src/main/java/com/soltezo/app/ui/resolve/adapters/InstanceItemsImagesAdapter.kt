/*
 * Shows a list of image models in one shared row layout, choosing how to bind each row by the
 * model's subtype. Byte-array images are decoded through Glide and may show a delete icon, while
 * URL images are clickable and show a check icon and outline only when selected. Assigning
 * `models` does not redraw the list by itself; the adapter has to be notified afterwards.
 */
package com.soltezo.app.ui.resolve.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.soltezo.app.R
import com.soltezo.app.databinding.ViewResolveInstanceItemImageBinding
import com.soltezo.app.extensions.glide
import com.soltezo.app.extensions.gone
import com.soltezo.app.ui.resolve.items.ResolveInstanceItemModel

class InstanceItemsImagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced as a whole; positions index straight into this list.
     */
    var models: List<ResolveInstanceItemModel> = emptyList()

    override fun getItemCount(): Int {
        return models.size
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ResolveImageItemViewHolder.
        val resolveImageItemViewHolder = holder as ResolveImageItemViewHolder
        val imageModel = models[position]

        with(resolveImageItemViewHolder.binding) {
            // Holders are recycled, so earlier state is cleared first; for example, a holder that
            // showed a URL image would otherwise keep its click listener when rebound to a
            // byte-array image.
            model = null
            productIv.isSelected = false
            productIv.setOnClickListener(null)
            topRightIcon.setOnClickListener(null)
            when (imageModel) {
                is ResolveInstanceItemModel.ByteArrayItemImage -> {
                    // Loads the raw bytes as a bitmap; DiskCacheStrategy.ALL caches both the
                    // source data and the transformed result.
                    imageModel.image.let { bytes ->
                        Glide.with(productIv)
                            .asBitmap()
                            .load(bytes)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(productIv)
                    }
                    topRightIcon.setOnClickListener(
                        DeleteImageClickListener(
                            imageModel,
                        ),
                    )
                    topRightIcon.apply {
                        setImageResource(R.drawable.ic_cds_delete_32)
                        imageModel.isDeleteAvailable.not().let { gone(it) }
                    }
                    // Byte-array images never show the selection outline.
                    productSelectedOutline.visibility = View.GONE
                }
                is ResolveInstanceItemModel.UrlItemImage -> {
                    productIv.glide(imageModel.image)
                    // Passes the clicked model back, so the callback knows which image was tapped.
                    productIv.setOnClickListener { imageModel.onItemClickCallback.invoke(imageModel) }
                    topRightIcon.apply {
                        setImageResource(R.drawable.ic_circular_check)
                        (imageModel.isSelected.not()).let { gone(it) }
                    }
                    (if (imageModel.isSelected.not()) View.GONE else View.VISIBLE).let {
                        // The outline is visible only when isSelected is true and hidden
                        // otherwise.
                        productSelectedOutline.visibility =
                            it
                    }
                }
            }

            // Applies the cleared model variable right away, so stale bound values are not drawn
            // for a frame.
            executePendingBindings()
        }
    }

    /**
     * viewType is ignored; every row uses the same image item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewResolveInstanceItemImageBinding.inflate(
            inflater,
            parent,
            false,
        )
        return ResolveImageItemViewHolder(binding)
    }
}
