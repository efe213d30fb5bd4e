/*
 * Renders merchant-page rows in a staggered grid: a text header, a merchant description, a story,
 * a similar-merchant card and a row hosting a nested recommended-products list. getItemViewType
 * maps each RecommendedDisplay subtype to an enum ordinal. onCreateViewHolder inflates the binding
 * for that ordinal, and onBindViewHolder casts the item back to its subtype and fills that
 * binding. Every row is set to full span. Clicks go to the constructor callbacks, and the one
 * products adapter is attached to each list row.
 */
package com.soltezo.app.ui.discover.merchant

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.soltezo.app.R
import com.soltezo.app.databinding.DiscoverSimilarMerchantsItemBinding
import com.soltezo.app.databinding.DiscoverStoryCellBinding
import com.soltezo.app.databinding.ViewMerchantDescriptionBinding
import com.soltezo.app.databinding.ViewMerchantStoreRecommendedRecyclerviewBinding
import com.soltezo.app.databinding.ViewMerchantStoreTextHeaderBinding
import com.soltezo.app.discover.repositories.model.RecommendedDisplay
import com.soltezo.app.discover.repositories.model.SimilarMerchant

/**
 * The same adapter instance is attached to every list row. handleDomainClick receives domain taps,
 * and merchantClickCallback is handed to similar-merchant cards.
 */
class RecommendedOuterAdapter(
    val adapter: RecommendedProductsAdapter,
    val handleDomainClick: (domain: String?) -> Unit,
    val merchantClickCallback: (String) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Ordinals serve as the view-type ints on both the create and bind paths, so TEXT_HEADER is 0
     * and RECOMMENDED_LIST is 4.
     */
    enum class ViewHolderTypes {
        TEXT_HEADER,
        MERCHANT_DESCRIPTION,
        DISCOVER_STORY,
        SIMILAR_MERCHANT,
        RECOMMENDED_LIST
    }

    /**
     * Assigning this list does not notify the RecyclerView by itself, so the caller must signal
     * changes after assigning it.
     */
    var items: List<RecommendedDisplay> = emptyList()

    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        return when (item) {
            is RecommendedHeader -> ViewHolderTypes.TEXT_HEADER.ordinal
            is MerchantDescription -> ViewHolderTypes.MERCHANT_DESCRIPTION.ordinal
            is DiscoverStoryDisplay -> ViewHolderTypes.DISCOVER_STORY.ordinal
            is SimilarMerchant -> ViewHolderTypes.SIMILAR_MERCHANT.ordinal
            is RecommendedList -> ViewHolderTypes.RECOMMENDED_LIST.ordinal
            else -> {
                // Any other subtype falls back to 0, the TEXT_HEADER ordinal.
                0
            }
        }
    }

    override fun getItemCount() = items.size

    /**
     * Every holder comes from onCreateViewHolder and so extends RecommendedTypeViewHolder. The
     * item at position is cast to the subtype that matches the holder, which relies on
     * getItemViewType having picked that holder for that item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RecommendedTypeViewHolder).apply {
            when (this) {
                is TextHeaderViewHolder -> {
                    val header = (items[position] as RecommendedHeader).header
                    // The layoutParams cast requires the RecyclerView to use a
                    // StaggeredGridLayoutManager. Full span makes the row cover all columns
                    // instead of one cell.
                    binding.apply {
                        (this.root.layoutParams as StaggeredGridLayoutManager.LayoutParams)
                            .isFullSpan = true
                        name = header
                    }
                }
                is RecommendedListViewHolder -> {
                    binding.apply {

                        (this.root.layoutParams as StaggeredGridLayoutManager.LayoutParams)
                            .isFullSpan = true
                        // The row's contents come from the shared products adapter, not from
                        // items.
                        recommendedProductsRecyclerView.adapter = adapter
                    }
                }
                is MerchantDescriptionCell -> {
                    val merchant = items[position] as MerchantDescription
                    binding.apply {
                        (this.root.layoutParams as StaggeredGridLayoutManager.LayoutParams)
                            .isFullSpan = true
                        merchantData = merchant
                        // Tapping the description toggles between collapsed (3 lines) and expanded
                        description.setOnClickListener {
                            // Int.MAX_VALUE marks the expanded state. Any other maxLines value,
                            // including the layout's initial one, counts as collapsed and expands
                            // on tap.
                            description.apply { maxLines = if (maxLines == Int.MAX_VALUE) 3 else Int.MAX_VALUE }
                        }
                        // The domain tap always passes null, not a value read from merchant.
                        binding.tvDomain.setOnClickListener { handleDomainClick(null) }
                    }
                }
                is DiscoverStoryCell -> {
                    val story = items[position] as DiscoverStoryDisplay
                    binding.apply {
                        (this.root.layoutParams as StaggeredGridLayoutManager.LayoutParams)
                            .isFullSpan = true
                        this.story = story
                    }
                }
                is SimilarMerchantViewHolder -> {
                    val merchant = items[position] as SimilarMerchant
                    binding.apply {
                        (this.root.layoutParams as StaggeredGridLayoutManager.LayoutParams)
                            .isFullSpan = true
                        this.merchant = merchant
                        // This flushes the merchant binding to the views immediately. The callback
                        // and fallback image set after it are applied in a later binding pass.
                        this.executePendingBindings()
                        this.merchantClickCallback = this@RecommendedOuterAdapter.merchantClickCallback
                        // Only merchants without hero_image get the bundled default background as
                        // fallbackHeroImage.
                        if (merchant.hero_image == null)
                            fallbackHeroImage = AppCompatResources.getDrawable(
                                root.context,
                                R.drawable.default_route_merchant_background
                            )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewHolderTypes.TEXT_HEADER.ordinal -> {
                val binding = ViewMerchantStoreTextHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TextHeaderViewHolder(binding)
            }
            ViewHolderTypes.MERCHANT_DESCRIPTION.ordinal -> {
                val binding = ViewMerchantDescriptionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MerchantDescriptionCell(binding)
            }
            ViewHolderTypes.DISCOVER_STORY.ordinal -> {
                val binding = DiscoverStoryCellBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DiscoverStoryCell(binding)
            }
            ViewHolderTypes.SIMILAR_MERCHANT.ordinal -> {
                val binding = DiscoverSimilarMerchantsItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SimilarMerchantViewHolder(binding)
            }
            else -> {
                // Reached for RECOMMENDED_LIST (4) and for any value the branches above do not
                // match.
                val binding = ViewMerchantStoreRecommendedRecyclerviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                RecommendedListViewHolder(binding)
            }
        }
    }

    /**
     * The common base lets onBindViewHolder cast any holder once and then branch on its concrete
     * subclass.
     */
    open class RecommendedTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class TextHeaderViewHolder(val binding: ViewMerchantStoreTextHeaderBinding) :
        RecommendedTypeViewHolder(binding.root)

    class RecommendedListViewHolder(
        val binding: ViewMerchantStoreRecommendedRecyclerviewBinding
    ) : RecommendedTypeViewHolder(binding.root)

    class MerchantDescriptionCell(val binding: ViewMerchantDescriptionBinding) :
        RecommendedTypeViewHolder(binding.root)
    class DiscoverStoryCell(val binding: DiscoverStoryCellBinding) :
        RecommendedTypeViewHolder(binding.root)
    class SimilarMerchantViewHolder(val binding: DiscoverSimilarMerchantsItemBinding) :
        RecommendedTypeViewHolder(binding.root)
}
