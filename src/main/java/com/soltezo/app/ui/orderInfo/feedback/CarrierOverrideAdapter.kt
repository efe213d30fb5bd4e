/*
 * Shows carriers as a single-choice list, each row with a name, a check mark and a logo. A row
 * click clears isSelected on every item, marks the clicked one and hands the whole list to
 * onItemSelected. The adapter calls no notify method itself, so redrawing the check marks depends
 * on the receiver of that callback. A logo loads from a URL built from the carrier id, or from a
 * logo generated from the name once that URL has failed. A failure also flags the model, so later
 * binds go straight to the generated logo.
 */
package com.soltezo.app.ui.orderInfo.feedback

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.soltezo.app.api.extensions.generateLogo
import com.soltezo.app.databinding.ViewFeedbackCarrierBinding
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.loadWithHeaders
import com.soltezo.app.model.CarrierToOverride
import java.util.Locale

class CarrierOverrideAdapter(private val onItemSelected: (List<CarrierToOverride>) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Items are mutated in place when a row is selected, so the callback receives these same
     * objects.
     */
    var list = emptyList<CarrierToOverride>()

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(list[position]) {
            // Clearing every item first keeps at most one carrier selected at a time.
            list.forEach { carrier ->
                carrier.isSelected = false
            }
            list[position].isSelected = true
            onItemSelected(list)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ViewFeedbackCarrierBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false,
            ),
        )

    class ViewHolder(val binding: ViewFeedbackCarrierBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: CarrierToOverride, onClick: () -> Unit) {
            binding.carrierNameTv.text = model.name
            binding.checkedIv.gone(gone = !model.isSelected)

            // For an id "UPS", this gives ".../carriers/ups.png". Locale.ROOT keeps the
            // lowercasing the same regardless of the device language.
            val logoUrl =
                if (model.loadedLogoCorrectly) {
                    "https://cdn.app.example/order-tracking/carriers/%s.png".format(model.id.lowercase(Locale.ROOT))
                } else {
                    model.name.generateLogo
                }

            loadLogo(logoUrl, model.name) {
                // Runs on load failure, so the next bind of this model skips the URL and uses the
                // generated logo.
                model.loadedLogoCorrectly = false
            }

            itemView.setOnClickListener {
                onClick()
            }
        }

        fun loadLogo(logoUrl: String, name: String, failedToLoadImage: () -> Unit) {
            Glide.with(binding.carrierLogoIv)
                .loadWithHeaders(logoUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        failedToLoadImage()
                        // Fall back to a generated logo for the carrier name
                        if (logoUrl != name.generateLogo) {
                            // Posting defers the retry until the failed request has finished
                            // reporting, instead of starting a new load from inside its own
                            // callback.
                            Handler(Looper.getMainLooper()).post {
                                // The holder may have been rebound to another carrier by then. The
                                // name check drops a retry that would now belong to a different
                                // row.
                                if (binding.carrierNameTv.text.toString() == name) {
                                    loadLogo(name.generateLogo, name, {})
                                }
                            }
                        }
                        // Returning true marks the failure as handled, so Glide does not pass it
                        // on to the target.
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Returning false lets Glide place the drawable into the ImageView as
                        // usual.
                        return false
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.carrierLogoIv)
        }
    }
}
