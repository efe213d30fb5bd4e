/*
 * Binds a map shipment card's data to its views. setCard and setSecondaryText store a value, set a
 * dirty bit and request a rebind. executeBindings later reads and clears the bits under a lock and
 * updates only the views whose inputs changed. From the card it derives the ETA or status line,
 * the package and item counts, the order type pill, the shared-by section and the thumbnail.
 * Clicks on the root layout come back through _internalCallbackOnClick and go to the card's own
 * handler, and each pass ends by running the included shared-by binding.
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
import com.soltezo.app.R
import com.soltezo.app.core.glide.setProductThumbnail
import com.soltezo.app.database.model.Order
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible
import com.soltezo.app.generated.callback.OnClickListener
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.model.order.Item
import com.soltezo.app.ui.compose.components.ordertypepill.setupOrderTypeView
import com.soltezo.app.ui.compose.components.ordertypepill.OrderTypeStates
import com.soltezo.app.ui.extensions.bindVisible
import com.soltezo.app.ui.map.domain.mapContent.MapContent

/**
 * The os array holds the views that mapBindings found, indexed by slot: slot 0 is the root layout,
 * slots 1 to 8 fill the base class's view fields, and slot 9 is the included shared-by binding.
 */
class MapShipmentCardBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : MapShipmentCardBinding(bindingComponent, root, os[2] as ConstraintLayout, os[4] as TextView, os[8] as TextView, os[5] as ComposeView, os[1] as TextView, os[9] as SharedByPillBinding, os[7] as TextView, os[3] as ImageView, os[6] as View), OnClickListener.Listener {
    /**
     * Bit 1 marks a change reported by onFieldChange, 2 the card, 4 the secondary text and 8 a
     * full invalidation; starting at -1 sets every bit, but invalidateAll in init replaces it with
     * 8 before the first pass.
     */
    var mDirtyFlags: Long = -1L
    val mboundView0: ConstraintLayout
    val mCallback11: OnClickListener
    
    init {
        // Removes from each bound view the binding tag that mapBindings read to place it in its
        // slot.
        this.container.setTag(null)
        this.itemCountTv.setTag(null)
        this.mboundView0 = os[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        this.merchantName.setTag(null)
        this.orderTypePill.setTag(null)
        this.packagesCount.setTag(null)
        // Registers the included shared-by layout as a child of this binding so it is tracked
        // together with it.
        setContainedBinding(sharedBySectionInclude)
        this.shipmentEta.setTag(null)
        this.shipmentItemImage.setTag(null)
        this.spacerPillsShipmentEta.setTag(null)
        setRootTag(root)
        // listeners
        mCallback11 = OnClickListener(this, 1)
        // Sets the full-invalidation bit and requests the first rebind, so every view is filled
        // and the click listener attached.
        invalidateAll()
    }
    
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            11,
            sIncludes,
            sViewsWithIds
        )
    )
    
    override fun executeBindings() {
        val dirtyFlags: Long
        // Snapshots and clears the dirty bits inside the lock, so a setter that runs during the
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val card = mCard
        val secondaryText = mSecondaryText
        // Mask 0xa is the card bit (2) or full invalidation (8); a change to only the secondary
        // text (4) skips all card work.
        val cardDirty = dirtyFlags and 0xaL
        var itemLogo: String? = null
        var showPackagesCount = false
        var packagesCountText: String? = null
        var itemCountText: String? = null
        var sharedByName: String? = null
        var sharedByVisibility = 0
        var showItemCount = false
        var orderType: List<OrderTypeStates>? = null
        var etaText: Pair<String?, Int>? = null
        var spacerVisibility = 0
        // When the card is dirty but null, the defaults above stay: a total of 0 hides the
        // packages count, a null ETA pair clears the ETA text and a null order type hides the
        // pill.
        if (cardDirty != 0L) {
            var shipmentIndex = 0
            var shipmentTotal = 0
            var order: Order? = null
            if (card != null) {
                val shipment = card.shipment
                val arrivalEta = card.arrivalEta
                // A delivered shipment shows the delivered label even when an ETA string is
                // present; otherwise a non-empty ETA string is shown as is, and the resource id
                // paired with it goes unused because the text binding prefers the pair's first
                // element.
                etaText = if (!arrivalEta.isNullOrEmpty() || shipment.calculatedStatus == ShippingStatus.DELIVERED) {
                    if (shipment.calculatedStatus == ShippingStatus.DELIVERED) {
                        Pair(null, R.string.delivered)
                    } else {
                        Pair(arrivalEta, R.string.empty_string)
                    }
                } else {
                    // Without an ETA the card shows a text for the shipment status
                    val statusText = when (shipment.calculatedStatus) {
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
                    Pair(null, statusText)
                }
                shipmentIndex = card.shipmentIndex
                orderType = card.orderType
                sharedByName = card.sharedByName
                shipmentTotal = card.shipmentTotal
                // An empty shared-by name hides the whole included section instead of showing an
                // empty pill.
                sharedByVisibility = if (card.sharedByName.length == 0) View.GONE else View.VISIBLE
                order = card.order
                val orderTypes: Collection<OrderTypeStates>? = card.orderType
                // The spacer between the pills and the ETA shows only when there is something to
                // separate: a non-empty order type list or a non-empty shared-by name.
                spacerVisibility = if (!orderTypes.isNullOrEmpty() || card.sharedByName.length != 0) View.VISIBLE else View.GONE
                itemLogo = card.itemLogo
            }
            // For example, shipmentIndex 2 and shipmentTotal 3 format the packages text with 2 and
            // 3 and show it; a single shipment (total 1) still formats the text but hides it.
            showPackagesCount = shipmentTotal > 1
            packagesCountText = packagesCount.resources.getString(R.string.packages_one_of_two, shipmentIndex, shipmentTotal)
            val items: List<Item>? = order?.items
            // A null order or item list counts as zero items, which hides the item count; three
            // items format the text with 3 and show it.
            val itemsSize = items?.size ?: 0
            itemCountText = itemCountTv.resources.getString(R.string.items_count, itemsSize)
            showItemCount = itemsSize > 1
        }
        // Mask 0xc is the secondary text bit (4) or full invalidation (8).
        val secondaryTextDirty = dirtyFlags and 0xcL
        if (cardDirty != 0L) {
            TextViewBindingAdapter.setText(itemCountTv, itemCountText)
            itemCountTv.bindVisible(showItemCount)
            val orderTypePill = this.orderTypePill
            if (orderType != null) {
                orderTypePill.visible(true)
                orderTypePill.setupOrderTypeView(orderType)
            } else {
                orderTypePill.gone(true)
            }
            TextViewBindingAdapter.setText(packagesCount, packagesCountText)
            packagesCount.bindVisible(showPackagesCount)
            sharedBySectionInclude.setSharedByName(sharedByName)
            sharedBySectionInclude.root.visibility = sharedByVisibility
            val shipmentEta = this.shipmentEta
            val etaPair = etaText
            // A pair with text shows that text; otherwise the pair's string resource is resolved,
            // so (null, delivered) shows the delivered string.
            shipmentEta.text = if (etaPair == null) null else etaPair.first ?: shipmentEta.context.getString(etaPair.second)
            setProductThumbnail(shipmentItemImage, itemLogo, null)
            spacerPillsShipmentEta.visibility = spacerVisibility
        }
        // The click listener is attached only on full invalidation because the callback object
        // never changes; it looks up the current card when clicked.
        if ((dirtyFlags and 8L) != 0L) {
            mboundView0.setOnClickListener(mCallback11)
        }
        if (secondaryTextDirty != 0L) {
            TextViewBindingAdapter.setText(merchantName, secondaryText)
        }
        // Runs the included binding's pending work after its name and visibility were set above.
        ViewDataBinding.executeBindingsOn(sharedBySectionInclude)
    }
    
    /**
     * Callback Listener.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        // The card is read at click time, so clicks follow the latest card set; with no card or no
        // handler the click is ignored.
        val card: MapContent.Card.Shipment? = mCard
        if (card != null) {
            val onCardClicked = card.onCardClicked
            onCardClicked?.invoke()
        }
    }
    
    /**
     * Id 6 is the card and id 75 the secondary text; any other id returns false because this
     * layout has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            6 -> setCard(variable as MapContent.Card.Shipment?)
            75 -> setSecondaryText(variable as String?)
            else -> return false
        }
        return true
    }

    override fun setSecondaryText(SecondaryText: String?) {
        mSecondaryText = SecondaryText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(75)
        super.requestRebind()
    }
    
    override fun setCard(Card: MapContent.Card.Shipment?) {
        mCard = Card
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }
    
    /**
     * Also reports pending work in the included binding, so waiting on this binding also waits for
     * the shared-by section.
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
    
    /**
     * Only a change in local slot 0 with field id 0 sets bit 1 and returns true; any other change
     * is ignored.
     */
    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                    }
                    true
                } else false
            }
            else -> false
        }
    }
    
    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of adding to them: bit 8 alone matches both masks in
            // executeBindings, so every view is refreshed, and the included binding is invalidated
            // as well.
            mDirtyFlags = 8L
        }
        sharedBySectionInclude.invalidateAll()
        super.requestRebind()
    }
    
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(11)
        val sViewsWithIds: SparseIntArray
        
        init {
            // Of the eleven slots, slot 2, the container, holds an include of shared_by_pill whose
            // binding lands in slot 9.
            sIncludes.setIncludes(2, arrayOf("shared_by_pill"), intArrayOf(9), intArrayOf(R.layout.shared_by_pill))
            sViewsWithIds = SparseIntArray()
            // The card view with this id has no expressions but gets slot 10, so mapBindings still
            // collects it.
            sViewsWithIds.put(R.id.mapShipmentCard, 10)
        }
    }
    
}
