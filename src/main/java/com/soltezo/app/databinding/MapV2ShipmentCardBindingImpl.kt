/*
 * Binds a shipment card on the map to a MapContent.Card.Shipment and a secondary text string.
 * setCard, setSecondaryText, invalidateAll and changes from the included shared-by pill each OR
 * their own bit into mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits, works out the ETA text, counts, thumbnail URL and pill visibilities from the card, and
 * writes to the views only the parts whose bits were set. The included pill binding is invalidated
 * and bound in the same pass. Clicks on the root layout call the card's onCardClicked.
 */
package com.soltezo.app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.soltezo.app.BR
import com.soltezo.app.R
import com.soltezo.app.core.glide.setProductThumbnail
import com.soltezo.app.database.model.Order
import com.soltezo.app.generated.callback.OnClickListener
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.model.order.Item
import com.soltezo.app.ui.compose.components.ordertypepill.OrderTypeStates
import com.soltezo.app.ui.compose.components.ordertypepill.setupOrderTypeView
import com.soltezo.app.ui.extensions.bindVisible
import com.soltezo.app.ui.mapv2.ui.MapContent

/**
 * Views come from the 11 slots that mapBindings fills; each index must match the slot set in
 * sIncludes or sViewsWithIds.
 */
class MapV2ShipmentCardBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : MapV2ShipmentCardBinding(
    bindingComponent,
    root,
    bindings[2] as ConstraintLayout?, // container
    bindings[4] as TextView?, // itemCountTv
    bindings[8] as TextView?, // merchantName
    bindings[5] as ComposeView?, // orderTypePill
    bindings[1] as TextView?, // packagesCount
    bindings[9] as SharedByPillBinding?, // sharedBySectionInclude
    bindings[7] as TextView?, // shipmentEta
    bindings[3] as ImageView?, // shipmentItemImage
    bindings[6] as View?, // spacerPillsShipmentEta
), OnClickListener.Listener {

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
    ) : this(
        bindingComponent,
        root,
        mapBindings(
            bindingComponent,
            root,
            11,
            sIncludes,
            sViewsWithIds,
        ),
    )

    /**
     * Bits: 0x1 pill include changed, 0x2 card set, 0x4 secondary text set, 0x8 full refresh;
     * init's invalidateAll replaces the initial -1 with 0x8.
     */
    var mDirtyFlags = -1L

    /**
     * Slot 0 is the root layout; it receives the card click listener.
     */
    val mboundView0: ConstraintLayout = bindings[0] as ConstraintLayout

    val mCallback76: OnClickListener

    init {
        container.setTag(null)
        itemCountTv.setTag(null)
        mboundView0.setTag(null)
        merchantName.setTag(null)
        orderTypePill.setTag(null)
        packagesCount.setTag(null)
        // Lets changes in the shared-by pill binding reach onFieldChange as local field 0.
        setContainedBinding(sharedBySectionInclude)
        shipmentEta.setTag(null)
        shipmentItemImage.setTag(null)
        spacerPillsShipmentEta.setTag(null)
        setRootTag(root)
        // Created before invalidateAll so the first pass can attach it to mboundView0.
        mCallback76 = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Pending while this binding or the included pill has dirty bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (sharedBySectionInclude.hasPendingBindings()) {
            return true
        }
        return false
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean =
        when (localFieldId) {
            LOCAL_FIELD_SHARED_BY_INCLUDE -> onChangeSharedByInclude(
                `object` as SharedByPillBinding?,
                fieldId,
            )

            else -> false
        }

    private fun onChangeSharedByInclude(
        sharedByInclude: SharedByPillBinding?,
        fieldId: Int,
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                // Bit 0x1 matches no mask in executeBindings; the pill still binds through
                // executeBindingsOn.
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1
                }
                return true
            }

            else -> return false
        }
    }

    override fun setSecondaryText(secondaryText: String?) {
        mSecondaryText = secondaryText

        synchronized(this) {
            // Bit 0x4 reaches merchantName through the 0xc mask.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(75)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Ids 6 and 75 are the same ones these setters pass to notifyPropertyChanged; other ids
        // return false.
        when (variableId) {
            6 -> setCard(variable as MapContent.Card.Shipment?)
            75 -> setSecondaryText(variable as String?)
            else -> return false
        }
        return true
    }

    override fun setCard(card: MapContent.Card.Shipment?) {
        mCard = card

        synchronized(this) {
            // Bit 0x2 is in the 0xa mask, so every card-derived view is rebound.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    /**
     * Executes binding of all invalidated variables.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        // Read and cleared together so changes made during binding trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Variables
        val card = mCard
        val secondaryText = mSecondaryText
        // States
        var shipmentImageUrl: String? = null
        var countPackagesString: String? = null
        var itemCountString: String? = null
        var shipmentCount = false
        var hasMultipleItems = false
        // Defaults used when card is null: both pill views stay visible, pair stays null so the
        // ETA text is cleared, and the counts format as zero.
        var sharedByVisibility = View.VISIBLE
        var spacerVisibility = View.VISIBLE
        var pair: Pair<String?, Int>? = null
        var orderTypeStates: List<OrderTypeStates>? = null
        var sharedToName: String? = null

        // 0xa is 0x2 (card) plus 0x8 (full refresh).
        if ((dirtyFlags and 0xaL) != 0L) {
            var countPackages = 0
            var totalShipments = 0
            var order: Order? = null
            // Card data
            if (card != null) {
                val shipment = card.shipment
                val arrivalEta = card.arrivalEta
                // Examples: DELIVERED with ETA "2 days" gives (null, delivered); ACTIVE with that
                // ETA gives ("2 days", empty_string), and the ETA text wins; EXPIRED with no ETA
                // gives (null, expired).
                pair =
                    if (!arrivalEta.isNullOrEmpty() ||
                        shipment.calculatedStatus == ShippingStatus.DELIVERED
                    ) {
                        if (shipment.calculatedStatus == ShippingStatus.DELIVERED) {
                            null to R.string.delivered
                        } else {
                            arrivalEta to R.string.empty_string
                        }
                    } else {
                        // Reached only with a null or empty ETA and a status other than DELIVERED.
                        val stringRes = when (shipment.calculatedStatus) {
                            ShippingStatus.EXPIRED -> R.string.expired

                            ShippingStatus.UNKNOWN_CARRIER -> R.string.unknown_carrier

                            ShippingStatus.DELIVERED -> R.string.your_order_has_arrived

                            ShippingStatus.NOT_ACTIVE,
                            ShippingStatus.NOT_AVAILABLE,
                            ShippingStatus.PENDING,
                            ShippingStatus.ACTIVE,
                            ShippingStatus.INFO_RECEIVED,
                            ShippingStatus.REGISTERED -> R.string.new_order

                            else -> R.string.waiting_for_eta
                        }
                        null to stringRes
                    }
                // The package string is built from shipmentIndex and shipmentTotal, e.g. index 2
                // of 3.
                countPackages = card.shipmentIndex
                orderTypeStates = card.orderType
                sharedToName = card.sharedByName
                totalShipments = card.shipmentTotal
                // The spacer starts hidden and is shown only when an order-type pill or a
                // shared-by name is present; with empty orderType and an empty name it stays GONE.
                spacerVisibility = View.GONE
                // An empty shared-by name hides the pill include.
                sharedByVisibility = if (sharedToName.length == 0) View.GONE else View.VISIBLE
                order = card.order
                val orderTypes: Collection<OrderTypeStates>? = card.orderType
                if (!orderTypes.isNullOrEmpty() || card.sharedByName.length != 0) {
                    spacerVisibility = View.VISIBLE
                }
                shipmentImageUrl = card.itemLogo
            }
            // Package count shows only for more than one shipment; total 3 shows, total 1 hides.
            shipmentCount = totalShipments > 1
            countPackagesString =
                packagesCount.resources.getString(
                    R.string.packages_one_of_two,
                    countPackages,
                    totalShipments,
                )
            val items: List<Item>? = order?.items
            // No order or no items counts as 0.
            val itemCount = items?.size ?: 0
            itemCountString =
                itemCountTv.resources.getString(
                    R.string.items_count,
                    itemCount,
                )
            // Item count shows only above one item, e.g. 3 items shows the items_count text with
            // 3.
            hasMultipleItems = itemCount > 1
        }

        if ((dirtyFlags and 0xaL) != 0L) {
            TextViewBindingAdapter.setText(this.itemCountTv, itemCountString)
            this.itemCountTv.bindVisible(hasMultipleItems)

            this.orderTypePill.setupOrderTypeView(orderTypeStates)

            TextViewBindingAdapter.setText(this.packagesCount, countPackagesString)
            this.packagesCount.bindVisible(shipmentCount)

            this.sharedBySectionInclude.setSharedByName(sharedToName)
            this.sharedBySectionInclude.getRoot().setVisibility(sharedByVisibility)

            val shipmentEtaText = pair
            this.shipmentEta.text =
                shipmentEtaText?.let { it.first ?: this.shipmentEta.context.getString(it.second) }

            // Called with a null URL when the card is null.
            setProductThumbnail(this.shipmentItemImage, shipmentImageUrl, null)

            this.spacerPillsShipmentEta.setVisibility(spacerVisibility)
        }
        // Listener set only on a full refresh, since the callback object never changes.
        if ((dirtyFlags and 0x8L) != 0L) {
            this.mboundView0.setOnClickListener(mCallback76)
        }
        // 0xc is 0x4 (secondary text) plus 0x8 (full refresh).
        if ((dirtyFlags and 0xcL) != 0L) {
            TextViewBindingAdapter.setText(this.merchantName, secondaryText)
        }
        // Binds the included pill within this pass.
        executeBindingsOn(this.sharedBySectionInclude)
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns 0x8, which is in every mask used, so it forces a complete bind; the pill is
            // invalidated too.
            mDirtyFlags = 0x8L
        }
        sharedBySectionInclude.invalidateAll()
        super.requestRebind()
    }

    /**
     * sourceId is not checked because only one callback exists; nothing happens without a card or
     * an onCardClicked.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        val cardValue = mCard
        if (cardValue != null) {
            val onCardClicked = cardValue.onCardClicked
            onCardClicked?.invoke()
        }
    }

    companion object {
        private const val LOCAL_FIELD_SHARED_BY_INCLUDE = 0

        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(11)
            // The layout at slot 2 (container) includes shared_by_pill, whose binding lands in
            // slot 9.
            sIncludes.setIncludes(
                2,
                arrayOf(
                    "shared_by_pill",
                ),
                intArrayOf(
                    9,
                ),
                intArrayOf(
                    R.layout.shared_by_pill,
                ),
            )
            sViewsWithIds = SparseIntArray()
            // mapV2ShipmentCard occupies slot 10.
            sViewsWithIds.put(R.id.mapV2ShipmentCard, 10)
        }
    }
}
