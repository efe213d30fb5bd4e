/*
 * Feeds a RecyclerView on a profile screen from a list of ProfileDisplaySection items, mapping
 * each item class to a view type and building a matching binding-based holder, or a ComposeView
 * for the Amazon entry. getItemViewType picks the view type, onCreateViewHolder builds a holder
 * for it, and onBindViewHolder dispatches on the holder class and casts the item at that position
 * back to the display type that chose it. Constructor callbacks are wired to click listeners at
 * bind time. Header views are registered with the bug report tool while attached and released on
 * detach and recycle. The single emailListCollectionAdapter is lent to email-list holders and
 * taken back on recycle.
 */
package com.soltezo.app.ui.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.R
import com.soltezo.app.core.services.bugreport.BugReportTool
import com.soltezo.app.databinding.SinglePlayerCollectionMerchantListViewHolderBinding
import com.soltezo.app.databinding.ViewCollectionBinding
import com.soltezo.app.databinding.ViewCollectionEmptyScreenBinding
import com.soltezo.app.databinding.ViewEmailListCollectionBinding
import com.soltezo.app.databinding.ViewProfileHeaderBinding
import com.soltezo.app.databinding.ViewProfileSectionTitleBinding
import com.soltezo.app.ui.discover.viewholders.EmailListCollectionViewHolder
import com.soltezo.app.ui.discover.viewholders.SinglePlayerCollectionListMerchantViewHolder
import com.soltezo.app.ui.discover.viewholders.SinglePlayerCollectionMerchantListAdapter

/**
 * Adapter for handling various types of UI items within the collection profile screen.
 * It utilizes [ListAdapter] with [DIFF_CALLBACK] to efficiently update the UI based on data changes.
 */
class CollectionProfileAdapter(
    private val collectionClickCallback: (collectionId: String) -> Unit,
    private val connectEmailCallback: () -> Unit,
    private val discoverClickedCallback: () -> Unit,
    private val merchantSelectedCallback: (String) -> Unit,
    private val addPhotoCallback: () -> Unit,
    private val addLocationCallback: () -> Unit,
    val editEmailListListener: () -> Unit,
    val addEmailListener: () -> Unit,
    private val emailListCollectionAdapter: EmailListCollectionAdapter,
    private val bugReportTool: BugReportTool,
    private val amazonConnectCallback: (Boolean, String) -> Unit,
    private val amazonRemoveCallback: () -> Unit,
) : ListAdapter<ProfileDisplaySection, CollectionProfileAdapter.CollectionProfileTypeViewHolder>(
    DIFF_CALLBACK,
    ) {

    companion object {
        /**
         * Headers are matched by userName alone, so a header whose other fields change counts as
         * the same item and is rebound in place rather than removed and reinserted; every other
         * section matches only on full equality, so any change to it is reported as a removal plus
         * an insertion.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProfileDisplaySection>() {
            override fun areItemsTheSame(
                oldItem: ProfileDisplaySection,
                newItem: ProfileDisplaySection,
            ): Boolean =
                when {
                    oldItem is ProfileHeaderDisplay && newItem is ProfileHeaderDisplay ->
                        oldItem.userName == newItem.userName

                    else -> oldItem == newItem
                }

            // For non-header sections this agrees with areItemsTheSame; it only adds information
            // for headers that share a userName but differ elsewhere.
            override fun areContentsTheSame(
                oldItem: ProfileDisplaySection,
                newItem: ProfileDisplaySection,
            ): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Defines the types of view items supported by the adapter.
     */
    enum class ItemType {
        /**
         * The ordinals of these constants are the view type ints used throughout the adapter, and
         * getItemId returns them too, so reordering the constants changes both.
         */
        PROFILE_HEADER,
        COLLECTION_VIEW_EMPTY,
        SINGLE_PLAYER_COLLECTION_LIST_MERCHANT,
        PROFILE_SECTION_TITLE,
        COLLECTION_ONE_ITEM,
        COLLECTION_TWO_ITEMS,
        COLLECTION_MORE_ITEMS,
        COLLECTION_EMAIL_LIST,
        AMAZON_ACCOUNT,
    }

    /**
     * The id is just the view type, so, for example, every collection with three or more products
     * gets the same id, and two section titles share one id as well.
     */
    override fun getItemId(position: Int): Long =
        getItemViewType(position).toLong()

    /**
     * Collections are split by productCount: 1 gives COLLECTION_ONE_ITEM, 2 gives
     * COLLECTION_TWO_ITEMS, and any other count, including 0, gives COLLECTION_MORE_ITEMS.
     * Unrecognised section classes also fall to COLLECTION_MORE_ITEMS.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CollectionDisplay -> {
                // The item is fetched again and cast explicitly, because the subject of the when
                // is not bound to a variable that could be smart cast.
                when ((getItem(position) as CollectionDisplay).productCount) {
                    1 -> ItemType.COLLECTION_ONE_ITEM.ordinal
                    2 -> ItemType.COLLECTION_TWO_ITEMS.ordinal
                    else -> ItemType.COLLECTION_MORE_ITEMS.ordinal
                }
            }

            is MerchantProfileListDisplay -> ItemType.SINGLE_PLAYER_COLLECTION_LIST_MERCHANT.ordinal
            is EmptyViewDisplay -> ItemType.COLLECTION_VIEW_EMPTY.ordinal
            is ProfileHeaderDisplay -> ItemType.PROFILE_HEADER.ordinal
            is ProfileSectionTitleDisplay -> ItemType.PROFILE_SECTION_TITLE.ordinal
            is EmailListDisplay -> ItemType.COLLECTION_EMAIL_LIST.ordinal
            is AmazonDisplay -> ItemType.AMAZON_ACCOUNT.ordinal
            else -> ItemType.COLLECTION_MORE_ITEMS.ordinal
        }
    }

    /**
     * Each binding is inflated with attachToParent false, since RecyclerView attaches the view
     * itself. The three collection view types all reach the else branch and share one layout, but
     * keeping them as distinct view types gives each its own recycle pool.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionProfileTypeViewHolder {
        val viewHolder = when (viewType) {
            ItemType.PROFILE_HEADER.ordinal -> {
                val binding = ViewProfileHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                ProfileHeaderViewHolder(
                    binding = binding,
                )
            }

            ItemType.COLLECTION_VIEW_EMPTY.ordinal -> {
                val binding = ViewCollectionEmptyScreenBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                CollectionViewEmptyScreenHolder(
                    binding = binding,
                )
            }

            ItemType.SINGLE_PLAYER_COLLECTION_LIST_MERCHANT.ordinal -> {
                val binding =
                    SinglePlayerCollectionMerchantListViewHolderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                SinglePlayerCollectionListMerchantViewHolder(
                    binding = binding,
                )
            }

            ItemType.PROFILE_SECTION_TITLE.ordinal -> {
                val binding =
                    ViewProfileSectionTitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                ProfileSectionTitleViewHolder(
                    binding = binding,
                )
            }

            ItemType.COLLECTION_EMAIL_LIST.ordinal -> {
                val binding =
                    ViewEmailListCollectionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                EmailListCollectionViewHolder(
                    binding = binding,
                    adapter = emailListCollectionAdapter
                )
            }

            // The Amazon row uses the plain base holder around an empty ComposeView; its content
            // is only set in onBindViewHolder.
            ItemType.AMAZON_ACCOUNT.ordinal -> CollectionProfileTypeViewHolder(ComposeView(parent.context))

            else -> {
                val binding = ViewCollectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                CollectionViewHolder(
                    binding = binding,
                )
            }
        }
        return viewHolder
    }

    /**
     * Casting getItem(position) in each branch relies on getItemViewType having chosen the holder
     * class from that same item. In the final branch, the safe cast means a base holder bound to
     * anything other than an AmazonDisplay is left unchanged.
     */
    override fun onBindViewHolder(holder: CollectionProfileTypeViewHolder, position: Int) {
        when (holder) {
            is CollectionViewHolder -> {
                holder.binding.apply {
                    this.collectionDisplay = getItem(position) as CollectionDisplay

                    guideline.setGuidelinePercent(this.collectionDisplay!!.getGuidelinePercentage())
                    // A null productCount becomes 0. The count is passed both as the quantity that
                    // selects the plural form and as the format argument, so 3 picks the form for
                    // 3 and fills it with 3.
                    val numberItems = this.collectionDisplay?.productCount ?: 0
                    tvSubtitle.text = root.resources.getQuantityString(
                        R.plurals.discover_collections_number_items,
                        numberItems,
                        numberItems,
                    )

                    root.setOnClickListener {
                        // A collection with a null id still fires the callback, passing an empty
                        // string.
                        collectionClickCallback(this.collectionDisplay!!.id ?: "")
                    }
                    // Applies the new collectionDisplay to the bound views immediately instead of
                    // on the next frame, so a reused view does not briefly show the previous item.
                    executePendingBindings()
                }
            }

            is CollectionViewEmptyScreenHolder -> {
                // The empty screen binds no item data; only its two buttons are wired on each
                // bind.
                holder.binding.apply {
                    connectEmailButton.setOnClickListener {
                        connectEmailCallback()
                    }
                    discoverButton.setOnClickListener {
                        discoverClickedCallback()
                    }
                }
            }

            is ProfileHeaderViewHolder -> {
                holder.binding.apply {
                    this.profileDisplay = getItem(position) as ProfileHeaderDisplay

                    addLocation.setOnClickListener {
                        addLocationCallback()
                    }

                    // Both the profile image and its placeholder open the same add-photo flow, so
                    // either one can be tapped depending on which is shown.
                    addProfileImage.setOnClickListener {
                        addPhotoCallback()
                    }

                    addPhotoPlaceholder.setOnClickListener {
                        addPhotoCallback()
                    }

                    executePendingBindings()
                }
            }

            is SinglePlayerCollectionListMerchantViewHolder -> {
                val item = getItem(position) as MerchantProfileListDisplay
                // A new inner adapter is created on every bind and replaces the one from the
                // previous bind, along with a new horizontal LinearLayoutManager.
                val adapter = SinglePlayerCollectionMerchantListAdapter(merchantSelectedCallback)

                holder.binding.merchantList.adapter = adapter
                holder.binding.merchantList.layoutManager =
                    LinearLayoutManager(
                        holder.itemView.context,
                        RecyclerView.HORIZONTAL,
                        false,
                    )
                // The merchants are copied into a new ArrayList, so later changes to
                // item.merchants do not reach the inner adapter; notifyDataSetChanged then redraws
                // the whole row.
                adapter.items = ArrayList(item.merchants)
                adapter.notifyDataSetChanged()
            }

            is ProfileSectionTitleViewHolder -> {

                holder.binding.apply {
                    setProfileSectionTitleDisplay(getItem(position) as ProfileSectionTitleDisplay)
                    executePendingBindings()
                }
            }

            is EmailListCollectionViewHolder -> {

                val item = getItem(position) as EmailListDisplay

                holder.binding.apply {

                    // The label and colour follow item.isEditing: "done" in the accent colour
                    // while editing, "edit" in the secondary colour otherwise. The click listener
                    // below does not change this itself, so the label only changes when the item
                    // is bound again with a different isEditing value.
                    if (item.isEditing) {
                        editTV.text = root.resources.getString(R.string.done)
                        editTV.setTextColor(
                            root.resources.getColor(
                                R.color.primary_accent, null
                            )
                        )
                    } else {
                        editTV.text = root.resources.getString(R.string.edit_menu)
                        editTV.setTextColor(
                            root.resources.getColor(
                                R.color.text_secondary, null
                            )
                        )
                    }

                    editTV.setOnClickListener {
                        editEmailListListener()
                    }

                    addEmailTv.setOnClickListener {
                        addEmailListener()
                    }

                    recyclerView.apply {
                        // With nested scrolling off, the inner list's scroll gestures are not
                        // passed to the outer profile list.
                        isNestedScrollingEnabled = false
                        // holder.adapter is the single emailListCollectionAdapter given at
                        // construction; onViewRecycled detaches it again.
                        adapter = holder.adapter
                    }

                    executePendingBindings()
                }
            }

            else -> (getItem(position) as? AmazonDisplay)?.let { item ->
                (holder.itemView as ComposeView).setContent { AmazonAccountItem(item.amazonAccount, amazonConnectCallback, amazonRemoveCallback) }
            }
        }
    }

    /**
     * While a header is on screen, its image, username, full name and location views are
     * registered as sensitive with the bug report tool; other holders register nothing.
     */
    override fun onViewAttachedToWindow(holder: CollectionProfileTypeViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (holder) {
            is ProfileHeaderViewHolder -> {
                bugReportTool.addSensitiveViews(
                    holder.binding.profileImage,
                    holder.binding.tvUsername,
                    holder.binding.tvFullName,
                    holder.binding.currentLocation,
                )
            }
            else -> {}
        }
    }

    /**
     * Releasing on detach ties each registration to the time the header is on screen, so a header
     * scrolled away is no longer listed.
     */
    override fun onViewDetachedFromWindow(holder: CollectionProfileTypeViewHolder) {
        super.onViewDetachedFromWindow(holder)
        releaseSensitiveViews(holder)
    }

    override fun onViewRecycled(holder: CollectionProfileTypeViewHolder) {
        super.onViewRecycled(holder)

        // Every email-list holder is given the same adapter instance, so it is cleared from a
        // holder's RecyclerView when that holder is recycled, before another holder can take it.
        if (holder is EmailListCollectionViewHolder){
            holder.binding.recyclerView.adapter = null
        }

        // The release runs on recycle as well as on detach, so a holder that is detached and then
        // recycled has the same views passed to removeSensitiveViews twice.
        releaseSensitiveViews(holder)
    }

    /**
     * Must list the same four header views as onViewAttachedToWindow so that each added view can
     * be removed later.
     */
    private fun releaseSensitiveViews(holder: CollectionProfileTypeViewHolder) {
        when (holder) {
            is ProfileHeaderViewHolder -> {
                bugReportTool.removeSensitiveViews(
                    holder.binding.profileImage,
                    holder.binding.tvUsername,
                    holder.binding.tvFullName,
                    holder.binding.currentLocation,
                )
            }
            else -> {}
        }
    }

    /**
     * Base ViewHolder class for all view types in the adapter.
     */
    open class CollectionProfileTypeViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * ViewHolder for a profile header section.
     */
    class ProfileHeaderViewHolder(
        val binding: ViewProfileHeaderBinding
    ) : CollectionProfileTypeViewHolder(binding.root)

    /**
     * ViewHolder for displaying collection view items.
     */
    class CollectionViewHolder(val binding: ViewCollectionBinding) : CollectionProfileTypeViewHolder(binding.root)

    /**
     * ViewHolder for displaying when there is no collection view items.
     */
    class CollectionViewEmptyScreenHolder(val binding: ViewCollectionEmptyScreenBinding) : CollectionProfileTypeViewHolder(binding.root)
    /**
     * ViewHolder for a section containing the title of the collection profile.
     */
    class ProfileSectionTitleViewHolder(val binding: ViewProfileSectionTitleBinding) : CollectionProfileTypeViewHolder(binding.root)
}
