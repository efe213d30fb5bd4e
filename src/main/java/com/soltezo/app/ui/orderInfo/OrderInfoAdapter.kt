/*
 * Builds the ordered list of cards shown for one order and binds each card in a RecyclerView. The
 * constructor reads the order, merchant and sharing state once and appends typed entries.
 * getItemViewType hands each entry's integer type to RecyclerView, and onCreateViewHolder turns
 * that integer back into an enum to inflate the matching layout and holder class. onBindViewHolder
 * then casts the entry to the subtype paired with that holder and fills its views, and every bound
 * card forwards taps to navigateCallback with its entry. The list is fixed at construction, while
 * the order and sharing data are read again during binding.
 */
package com.soltezo.app.ui.orderInfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.instabug.survey.announcements.cache.glide
import com.instabug.survey.announcements.cache.humanReadableMonthDay
import com.soltezo.app.R
import com.soltezo.app.database.model.Item
import com.soltezo.app.database.model.Merchant
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.tracker.model.order.PermissionScopeType
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.model.ShippingStatus
import com.soltezo.app.ui.orderInfo.OrderInfoAdapter.OrderInfoEntry.ArmorPiercerEntry
import com.soltezo.app.ui.orderInfo.OrderInfoAdapter.OrderInfoEntry.DetailsEntry
import com.soltezo.app.ui.orderInfo.OrderInfoAdapter.OrderInfoEntry.ItemAwaitingApprovalEntry
import com.soltezo.app.ui.orderInfo.OrderInfoAdapter.OrderInfoEntry.ItemEntry
import com.soltezo.app.ui.orderInfo.OrderInfoAdapter.OrderInfoEntry.MerchantBrandedContentEntry
import com.soltezo.app.ui.orderInfo.OrderInfoAdapter.OrderInfoEntry.NoItemsEntry
import com.soltezo.app.ui.orderInfo.OrderInfoAdapter.OrderInfoEntry.NoPackagesEntry
import com.soltezo.app.ui.orderInfo.OrderInfoAdapter.OrderInfoEntry.PackagesEntry
import com.soltezo.app.ui.orderInfo.OrderInfoAdapter.OrderInfoEntry.RoutePlusEntry
import com.soltezo.app.ui.orderInfo.OrderInfoAdapter.OrderInfoEntry.ShareOrderEntry
import com.soltezo.app.ui.orderInfo.OrderInfoAdapter.OrderInfoEntry.SharedByEntry
import com.soltezo.app.ui.orderInfo.OrderInfoAdapter.OrderInfoEntryViewHolder.ArmorPiercerViewHolder
import com.soltezo.app.ui.orderInfo.OrderInfoAdapter.OrderInfoEntryViewHolder.DetailsViewHolder
import com.soltezo.app.ui.orderInfo.OrderInfoAdapter.OrderInfoEntryViewHolder.ItemsAwaitingApprovalViewHolder
import com.soltezo.app.ui.orderInfo.OrderInfoAdapter.OrderInfoEntryViewHolder.MerchantBrandedContentViewHolder
import com.soltezo.app.ui.orderInfo.OrderInfoAdapter.OrderInfoEntryViewHolder.NoItemsViewHolder
import com.soltezo.app.ui.orderInfo.OrderInfoAdapter.OrderInfoEntryViewHolder.NoPackagesViewHolder
import com.soltezo.app.ui.orderInfo.OrderInfoAdapter.OrderInfoEntryViewHolder.OrderItemViewHolder
import com.soltezo.app.ui.orderInfo.OrderInfoAdapter.OrderInfoEntryViewHolder.PackagesViewHolder
import com.soltezo.app.ui.orderInfo.OrderInfoAdapter.OrderInfoEntryViewHolder.RoutePlusViewHolder
import com.soltezo.app.ui.orderInfo.OrderInfoAdapter.OrderInfoEntryViewHolder.ShareOrderViewHolder
import com.soltezo.app.ui.orderInfo.OrderInfoAdapter.OrderInfoEntryViewHolder.SharedByViewHolder
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible

/**
 * orderInfo supplies every card's data, and merchantVoted picks the text of the no-items card.
 * navigateCallback receives the entry of any tapped card. showOrderSharing, false by default, only
 * allows the share card when the order isn't shared.
 */
class OrderInfoAdapter(private val orderInfo: OrderInfo,
                       private val merchantVoted: Boolean,
                       private val navigateCallback: ((OrderInfoEntry) -> Unit),
                       private val showOrderSharing: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each value equals its declaration position, and onCreateViewHolder looks values up with
     * values()[viewType]. A new type must therefore be appended with the next number; a gap or a
     * reordering would inflate the wrong layout or throw an index error.
     */
    enum class OrderInfoEntryViewType(val value: Int) {
        ROUTE_PLUS(0),
        DETAILS(1),
        PACKAGES(2),
        NO_PACKAGES(3),
        ITEM(4),
        NO_ITEMS(5),
        ARMOR_PIERCER(6),
        MERCHANT_BRANDED(7),
        SHARE_ORDER(8),
        SHARED_BY(9),
        ITEMS_AWAITING_APPROVAL(10)
    }

    /**
     * type carries the view type integer returned by getItemViewType. Each subclass fixes it to
     * one enum value, and that pairing is what lets onBindViewHolder cast the entry based on the
     * holder's class.
     */
    sealed class OrderInfoEntry(val type: Int) {
        data class RoutePlusEntry(val isRoutePlus: Boolean) :
            OrderInfoEntry(OrderInfoEntryViewType.ROUTE_PLUS.value)

        data class DetailsEntry(val orderDate: String) :
            OrderInfoEntry(OrderInfoEntryViewType.DETAILS.value)

        data class PackagesEntry(val packages: List<Shipment>) :
            OrderInfoEntry(OrderInfoEntryViewType.PACKAGES.value)

        /**
         * Carries no data, so one shared object serves every order without shipments.
         */
        object NoPackagesEntry : OrderInfoEntry(OrderInfoEntryViewType.NO_PACKAGES.value)

        data class ItemEntry(val item: Item) :
            OrderInfoEntry(OrderInfoEntryViewType.ITEM.value)

        data class NoItemsEntry(val merchantVoted: Boolean) :
            OrderInfoEntry(OrderInfoEntryViewType.NO_ITEMS.value)

        data class ArmorPiercerEntry(val merchantName: String) :
            OrderInfoEntry(OrderInfoEntryViewType.ARMOR_PIERCER.value)

        data class MerchantBrandedContentEntry(val merchant: Merchant) :
            OrderInfoEntry(OrderInfoEntryViewType.MERCHANT_BRANDED.value)

        object ShareOrderEntry : OrderInfoEntry(OrderInfoEntryViewType.SHARE_ORDER.value)

        data class SharedByEntry(val sharedBy: String) :
            OrderInfoEntry(OrderInfoEntryViewType.SHARED_BY.value)

        data class ItemAwaitingApprovalEntry(val sharedBy: String) :
            OrderInfoEntry(OrderInfoEntryViewType.ITEMS_AWAITING_APPROVAL.value)
    }

    /**
     * Filled by init in the order the cards appear on screen, and nothing in this class changes it
     * afterwards. getItemCount, getItemViewType and onBindViewHolder all index into it.
     */
    var entries = mutableListOf<OrderInfoEntry>()

    /**
     * Each holder class only keeps its inflated view, and all view lookups happen in
     * onBindViewHolder. The when over these subclasses decides how each card is filled.
     */
    sealed class OrderInfoEntryViewHolder(open val view: View) :
        RecyclerView.ViewHolder(view) {
        data class RoutePlusViewHolder(override val view: View) : OrderInfoEntryViewHolder(view)

        data class DetailsViewHolder(override val view: View) : OrderInfoEntryViewHolder(view)

        data class PackagesViewHolder(override val view: View) : OrderInfoEntryViewHolder(view)

        data class NoPackagesViewHolder(override val view: View) : OrderInfoEntryViewHolder(view)

        data class OrderItemViewHolder(override val view: View) : OrderInfoEntryViewHolder(view)

        data class NoItemsViewHolder(override val view: View) : OrderInfoEntryViewHolder(view)

        data class ArmorPiercerViewHolder(override val view: View) : OrderInfoEntryViewHolder(view)

        data class MerchantBrandedContentViewHolder(override val view: View) : OrderInfoEntryViewHolder(view)

        data class ShareOrderViewHolder(override val view: View) : OrderInfoEntryViewHolder(view)

        data class SharedByViewHolder(override val view: View) : OrderInfoEntryViewHolder(view)

        data class ItemsAwaitingApprovalViewHolder(override val view: View) : OrderInfoEntryViewHolder(view)
    }

    /**
     * The order of the adds sets the screen order: sharer banner, branded content, insurance card,
     * details, packages, share card, then items. For example, a shared order with a sharer name,
     * no branded image, one shipment, no items and PENDING access yields SharedBy, Details,
     * Packages, ItemAwaitingApproval.
     */
    init {
        if (orderInfo.order.isShared == true) {
            // A shared order whose sharer or sharer name is null gets no SharedBy card, because
            // the banner has no name to show.
            orderInfo.order.sharedBy?.name?.let { sharedBy ->
                entries.add(SharedByEntry(sharedBy))
            }
        }
        // Both null and empty URLs skip this card, and the bind step checks the URL again before
        // loading it.
        if (orderInfo.merchant.brandedContentImageUrl.isNullOrEmpty().not()) {
            entries.add(MerchantBrandedContentEntry(orderInfo.merchant))
        }
        // Shared orders never get this card, even when insured, and the same test is repeated in
        // the bind step.
        if (orderInfo.order.isRouteInsured == true && orderInfo.order.isShared != true) {
            // The !! can't fail here because the condition just proved the flag is true, so the
            // entry always holds true.
            entries.add(RoutePlusEntry(orderInfo.order.isRouteInsured!!))
        }
        // The date is formatted once here by the imported humanReadableMonthDay extension, and the
        // bind step only inserts the resulting string into ordered_date.
        entries.add(DetailsEntry(orderInfo.order.orderDate.humanReadableMonthDay()))
        when {
            // Exactly one of the two package cards is added, chosen by whether the shipments list
            // is empty.
            orderInfo.order.shipments.isEmpty() -> entries.add(NoPackagesEntry)
            else -> entries.add(PackagesEntry(orderInfo.order.shipments))
        }
        // isShared != true treats null as not shared, so an order with no shared flag still gets
        // the share card when showOrderSharing is set.
        if (showOrderSharing && orderInfo.order.isShared != true) {
            entries.add(ShareOrderEntry)
        }
        if (orderInfo.order.items.isEmpty()) {
            // The access level decides which empty state appears. PENDING gives the
            // awaiting-approval card if the sharer has a name, null gives a merchant-based card,
            // and any other level adds no item card at all.
            val accessLevel = orderInfo.getAccessLevelForSharedOrder()
            if (accessLevel == PermissionScopeType.PENDING) {
                orderInfo.order.sharedBy?.name?.let {
                    entries.add(ItemAwaitingApprovalEntry(it))
                }
            } else if (accessLevel == null) {
                // The merchant name is lowercased before the comparison, so its case doesn't
                // matter. One name literal gets an ArmorPiercer card carrying that literal, and
                // every other name gets the no-items card carrying merchantVoted.
                when (orderInfo.merchant.name!!.toLowerCase()) {
                    "amazon" -> entries.add(ArmorPiercerEntry("amazon"))
                    else -> entries.add(NoItemsEntry(merchantVoted))
                }
            }
        } else {
            // One ItemEntry is added per item, in the list's order, so duplicate items show as
            // separate cards.
            for (item in orderInfo.order.items) {
                entries.add(ItemEntry(item))
            }
        }
    }

    override fun getItemCount() = entries.size

    /**
     * Returns the entry's stored integer, which onCreateViewHolder maps back to
     * OrderInfoEntryViewType.
     */
    override fun getItemViewType(position: Int) = entries[position].type

    /**
     * The entry casts in each branch hold because the holder and the entry were both chosen from
     * the same type integer. RecyclerView reuses holders, so the route, packages and item branches
     * set their views both visible and gone; this keeps a reused holder from showing an earlier
     * card's state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entry = entries[position]
        val entryHolder = holder as OrderInfoEntryViewHolder
        // The listener captures this position's entry and is replaced on every bind, so a recycled
        // view reports the entry it currently shows.
        entryHolder.view.setOnClickListener { navigateCallback.invoke(entry) }
        when (holder) {

            is OrderInfoEntryViewHolder.RoutePlusViewHolder -> {
                // Repeats the test from init, which only adds this entry when the test passes, so
                // for entries built there the card ends up visible.
                if (orderInfo.order.isRouteInsured == true && orderInfo.order.isShared != true) {
                    entryHolder.view.findViewById<CardView>(R.id.routePlusCv).visible()
                } else {
                    entryHolder.view.findViewById<CardView>(R.id.routePlusCv).gone()
                }
            }

            is OrderInfoEntryViewHolder.DetailsViewHolder -> {
                // Only substitutes the preformatted date into ordered_date; no date formatting
                // happens here.
                val date = (entry as DetailsEntry).orderDate
                entryHolder.view.findViewById<TextView>(R.id.orderDateTv).text =
                    entryHolder.view.resources.getString(
                        R.string.ordered_date,
                        date
                    )
            }

            is OrderInfoEntryViewHolder.PackagesViewHolder -> {
                val packages = (entry as PackagesEntry).packages
                // In-transit, out-for-delivery and failed-attempt shipments are counted together
                // as in transit. For example, statuses IN_TRANSIT, OUT_FOR_DELIVERY, DELIVERED and
                // one other status give 2 in transit and 1 delivered, and the fourth shipment
                // appears in neither count.
                val inTransitPackagesCount = packages.filter { it.status == ShippingStatus.IN_TRANSIT
                            || it.status == ShippingStatus.OUT_FOR_DELIVERY
                            || it.status == ShippingStatus.ATTEMPT_FAIL
                }.size
                val deliveredPackagesCount = packages.filter { it.status == ShippingStatus.DELIVERED }.size
                entryHolder.view.apply {
                    // A zero count hides the whole group instead of showing 0, so with both counts
                    // at zero neither group shows.
                    if (inTransitPackagesCount == 0) {
                        findViewById<Group>(R.id.inTransitGroup).gone()
                    } else {
                        findViewById<Group>(R.id.inTransitGroup).visible()
                        findViewById<TextView>(R.id.inTransitNumberTv).text =
                            inTransitPackagesCount.toString()
                    }
                    if (deliveredPackagesCount == 0) {
                        findViewById<Group>(R.id.deliveredGroup).gone()
                    } else {
                        findViewById<Group>(R.id.deliveredGroup).visible()
                        findViewById<TextView>(R.id.deliveredNumberTv).text =
                            deliveredPackagesCount.toString()
                    }
                }
            }

            is OrderInfoEntryViewHolder.NoPackagesViewHolder -> {
                // nothing to do here
            }

            is OrderInfoEntryViewHolder.OrderItemViewHolder -> {
                val item = (entry as ItemEntry).item
                entryHolder.view.apply {
                    findViewById<TextView>(R.id.item_title_tv).text = item.name
                    // getPriceString supplies the displayed price exactly as it is returned.
                    findViewById<TextView>(R.id.item_price_tv).text = item.getPriceString()
                    // A null or empty URL hides the image card. Otherwise the card is made visible
                    // again, because a reused holder may have hidden it for an earlier item.
                    if (item.imageUrl.isNullOrEmpty().not()) {
                        findViewById<CardView>(R.id.itemImageCv).visible()
                        // Glide is tied to the image view's context and loads the URL into that
                        // same view.
                        Glide.with(findViewById<ImageView>(R.id.item_iv).context)
                            .load(item.imageUrl)
                            .into(findViewById(R.id.item_iv))
                    } else {
                        findViewById<CardView>(R.id.itemImageCv).gone()
                    }
                }
            }

            is OrderInfoEntryViewHolder.NoItemsViewHolder -> {
                entryHolder.view.apply {
                    // merchantVoted is fixed for the whole adapter, so the unvoted card is left as
                    // inflated. When voted, the icon and both texts switch to the requested state.
                    if (merchantVoted) {
                        findViewById<ImageView>(R.id.votingIv).setImageDrawable(resources.getDrawable(
                            R.drawable.ic_check,
                            null
                        ))
                        findViewById<TextView>(R.id.requestItemHeaderTv).text =
                            context.getString(R.string.item_details_requested)
                        findViewById<TextView>(R.id.requestItemTv).text =
                            context.getString(R.string.thank_you_item_details)
                        // This runs after setOnClickListener, which makes the view clickable, so
                        // the voted card ends up not clickable.
                        setClickable(false)
                    }
                }
            }

            is OrderInfoEntryViewHolder.ArmorPiercerViewHolder -> {
                // nothing to do here
            }

            is OrderInfoEntryViewHolder.MerchantBrandedContentViewHolder -> {
                entryHolder.view.apply {
                    // Uses the same null-or-empty test as init; when an image exists, the imported
                    // glide extension on the image view loads it.
                    if (orderInfo.merchant.brandedContentImageUrl.isNullOrEmpty()
                            .not()
                    ) {
                        findViewById<ImageView>(R.id.merchantBrandedContentIv)
                            .glide(orderInfo.merchant.brandedContentImageUrl)
                    }
                }
            }

            is OrderInfoEntryViewHolder.ShareOrderViewHolder -> {
                entryHolder.view.apply {
                    // The entry is only added for orders that aren't shared, so for entries built
                    // in init the flag passed to gone here is false.
                    findViewById<ConstraintLayout>(R.id.shareOrderCard)
                        .gone(orderInfo.order.isShared == true)
                }
            }

            is OrderInfoEntryViewHolder.SharedByViewHolder -> {
                val sharedBy = (entry as SharedByEntry).sharedBy
                entryHolder.view.apply {
                    findViewById<TextView>(R.id.sharedByUsernameOrderInfo).text = sharedBy
                }
            }

            is OrderInfoEntryViewHolder.ItemsAwaitingApprovalViewHolder -> {
                // The sharer name is inserted into once_sharedBy_approves_message.
                val sharedBy = (entry as ItemAwaitingApprovalEntry).sharedBy
                entryHolder.view.apply {
                    findViewById<TextView>(R.id.itemsAwaitingApprovalDescriptionTextView).text =
                        resources.getString(R.string.once_sharedBy_approves_message, sharedBy)
                }
            }
        }
    }

    /**
     * viewType comes from getItemViewType, so it is always a value that an entry declared. Each
     * branch inflates its own layout against parent with attachToRoot false, which leaves
     * attaching the view to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // values()[viewType] treats the integer as an enum position, which holds because each
        // value equals its position. The when covers all eleven values, so no else branch is
        // needed.
        return when (OrderInfoEntryViewType.values()[viewType]) {
            OrderInfoEntryViewType.ROUTE_PLUS -> {
                RoutePlusViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.card_view_order_info_route_insured,
                        parent,
                        false
                    )
                )
            }

            OrderInfoEntryViewType.DETAILS -> {
                DetailsViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.card_view_order_info_order_details,
                        parent,
                        false
                    )
                )
            }

            OrderInfoEntryViewType.PACKAGES -> {
                PackagesViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.card_view_order_info_packages,
                        parent,
                        false
                    )
                )
            }

            OrderInfoEntryViewType.NO_PACKAGES -> {
                NoPackagesViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.card_view_order_info_no_packages,
                        parent,
                        false
                    )
                )
            }

            OrderInfoEntryViewType.ITEM -> {
                OrderItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.card_view_order_info_item,
                        parent,
                        false
                    )
                )
            }

            OrderInfoEntryViewType.NO_ITEMS -> {
                NoItemsViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.card_view_order_info_no_items,
                        parent,
                        false
                    )
                )
            }

            OrderInfoEntryViewType.ARMOR_PIERCER -> {
                ArmorPiercerViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.card_view_order_info_armor_piercer,
                        parent,
                        false
                    )
                )
            }

            OrderInfoEntryViewType.MERCHANT_BRANDED -> {
                MerchantBrandedContentViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.card_view_merchant_branded_content,
                        parent,
                        false
                    )
                )
            }

            OrderInfoEntryViewType.SHARE_ORDER -> {
                ShareOrderViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.card_view_order_info_share_order,
                        parent,
                        false
                    )
                )
            }

            OrderInfoEntryViewType.SHARED_BY -> {
                SharedByViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.card_view_shared_by,
                        parent,
                        false
                    )
                )
            }

            OrderInfoEntryViewType.ITEMS_AWAITING_APPROVAL -> {
                ItemsAwaitingApprovalViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.card_view_items_awaiting_approval,
                        parent,
                        false
                    )
                )
            }
        }
    }
}
