/*
 * Fills an image header row from a project item: the glide extension loads the primary image,
 * three text lines come from the text map, and the tertiary line may show a 16 dp icon on its
 * left.
 */
package com.soltezo.app.ui.projectInfo

import androidx.core.content.res.ResourcesCompat
import android.view.View
import com.soltezo.app.database.model.ProjectItem
import com.soltezo.app.databinding.ProjectInfoItemImageHeaderBinding
import com.soltezo.app.extensions.dpToPx
import com.soltezo.app.extensions.glide

class ImageHeaderItemViewHolder(view: View) : ProjectInfoItemViewHolder(view){

    val binding = ProjectInfoItemImageHeaderBinding.bind(view)

    override fun bind(item: ProjectItem) {
        binding.apply {
            image.glide(item.imageMap?.primary?.url)

            val text = item.textMap

            primaryText.setText(text?.primary?.text)
            secondaryText.setText(text?.secondary?.text)
            tertiaryText.setText(text?.tertiary?.text)
            // Cleared on every bind so a recycled holder does not keep an icon from an earlier
            // item whose tertiary text had a decorator.
            tertiaryText.setCompoundDrawables(null, null, null, null)
            // Set the drawable
            text?.tertiary?.decorator?.getRes()?.let { resId ->
                val drawable = ResourcesCompat.getDrawable(itemView.context.resources, resId, null)
                val dimensionInPixel = dpToPx(itemView.context, 16)
                // setCompoundDrawables uses the drawable's existing bounds rather than its
                // intrinsic size, so a 16 dp square is set first.
                drawable?.setBounds(0, 0, dimensionInPixel, dimensionInPixel)

                tertiaryText.setCompoundDrawables(
                    drawable,
                    null,
                    null,
                    null
                )
            }
        }
    }
}
