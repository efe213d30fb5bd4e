/*
 * Binds a Discover media item into a brand row. It sets the title, adding a drawable after it for
 * verified merchants, and colors a circle and the tertiary text by whether the item has the
 * ROUTE_FEATURED flair. It then configures a button from the item's secondary action. For a FOLLOW
 * action, a coroutine on the page scope restyles the button on each emission of
 * followedMerchantIds, and that coroutine is kept in followUpdateJob so the next bind can cancel
 * it.
 */
package com.soltezo.app.ui.discover.viewholders

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.soltezo.app.R
import com.soltezo.app.databinding.DiscoverMediaBrandItemBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2
import com.soltezo.app.discover.repositories.model.enums.DiscoverActionType
import com.soltezo.app.discover.repositories.model.enums.DiscoverDecorator
import com.soltezo.app.discover.repositories.model.enums.DiscoverFlair
import com.soltezo.app.extensions.setAnimatePressedListener
import com.soltezo.app.extensions.setOnClickListenerWithHaptics
import com.soltezo.app.ui.discover.Badges
import com.soltezo.app.ui.extensions.addDrawableAtTheEnd
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MediaBrandItemViewHolder(val binding: DiscoverMediaBrandItemBinding) : DiscoverItemViewHolder(binding.root) {

    /**
     * Holds the follow-state collector started by the last bind; it is null when the last bound
     * item had no FOLLOW action or the page had no scope.
     */
    private var followUpdateJob: Job? = null

    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        // Any other item type throws ClassCastException, so only media items may be routed to this
        // holder.
        item as DiscoverMediaItemV2

        // Cancel first: a recycled holder would otherwise keep its previous item's collector
        // running and restyle this button with that item's follow state.
        followUpdateJob?.cancel()
        followUpdateJob = null

        binding.media = item
        binding.pageSettings = pageSettings

        setAnimatePressedListener(binding.brandLayout)

        // A null textMap or primary leaves the title null, and either verification signal alone is
        // enough to take the decorated path.
        binding.tvPrimaryText.text = item.textMap
            ?.primary
            ?.let { primaryText ->
                // Discover API may deliver verified merchants via text decorator or via badges
                if (primaryText.decorators?.contains(DiscoverDecorator.VERIFIED) == true || Badges.isVerified(item.imageMap?.tertiary?.badges)) {
                    // toString drops any styling spans before addDrawableAtTheEnd, and null text
                    // stays null.
                    primaryText.text?.let { it.toString().addDrawableAtTheEnd(itemView.context) }
                } else {
                    primaryText.text
                }
            }

        // A null flair list counts as not featured; for example, flair [ROUTE_FEATURED] gives a
        // black circle with orange tertiary text, and anything else gives a scrim circle with
        // white text.
        val (circleColor, textColor) = when (item.flair?.contains(DiscoverFlair.ROUTE_FEATURED) == true) {
            true -> R.color.black to R.color.orange
            false -> R.color.scrim_secondary to R.color.white
        }

        binding.circleColor = ContextCompat.getColor(itemView.context, circleColor)
        binding.tertiaryText.setTextColor(ContextCompat.getColor(itemView.context, textColor))

        binding.primaryButton.setOnClickListenerWithHaptics {
            // The secondary action, which may be null, goes to the page's handler, and with no
            // handler nothing is invoked.
            pageSettings.actionHandlerV2?.invoke(item.actionMap?.secondary)
        }

        when (item.actionMap?.secondary?.actionType) {
            DiscoverActionType.FOLLOW -> {
                val merchantId = item.actionMap?.secondary?.targetId ?: ""
                binding.primaryButton.visibility = View.VISIBLE

                // The collector runs until the next bind cancels it or the scope itself ends.
                followUpdateJob = pageSettings.scope?.launch {
                    pageSettings.followedMerchantIds?.collect { followedMerchantIds ->
                        val isFollowed = merchantId in followedMerchantIds
                        val resources = itemView.resources

                        val text: Int
                        val backgroundTint: Int
                        val textColor: Int

                        // Example: while followedMerchantIds contains this targetId, the button
                        // shows the following string on the tertiary tint, and once an emission
                        // drops it, the button flips back to the follow string on the primary
                        // tint.
                        when (isFollowed) {
                            false -> {
                                text = R.string.discover_merchant_follow_button
                                backgroundTint = R.color.button_primary
                                textColor = R.color.cds_primary_button_text
                            }
                            true -> {
                                text = R.string.discover_merchant_following_button
                                backgroundTint = R.color.button_tertiary
                                textColor = R.color.cds_tertiary_button_text
                            }
                        }

                        binding.primaryButton.apply {
                            setBackgroundTintList(
                                ColorStateList.valueOf(
                                    resources.getColor(backgroundTint, null)
                                )
                            )

                            setText(text)

                            setTextColor(
                                ColorStateList.valueOf(
                                    resources.getColor(textColor, null)
                                )
                            )
                        }

                    }
                }
            }
            else -> {
                val buttonTitle = item.actionMap?.secondary?.title

                binding.primaryButton.apply {
                    // A null, empty or whitespace-only title hides the button, but the title is
                    // still assigned to the hidden button.
                    visibility = when {
                        buttonTitle == null -> View.GONE
                        buttonTitle.isNullOrBlank() -> View.GONE
                        else -> View.VISIBLE
                    }

                    text = buttonTitle
                }
            }
        }

        // Apply the bound media and pageSettings now rather than on the next frame, so a recycled
        // row never draws the previous item's values.
        binding.executePendingBindings()
    }
}
