/*
 * Binds an OrderHistoryCell to an order-history card. It finds the card's views and four included
 * child bindings, then turns the cell's fields into texts, visibilities, thumbnail images, a
 * shipment-status list and click handlers. setCell and invalidateAll set bits in mDirtyFlags under
 * a lock and request a rebind. executeBindings then takes a snapshot of those bits, clears them,
 * recomputes every value from the cell in one pass, writes the values to the views and finally
 * runs the four child bindings. Clicks reach _internalCallbackOnClick through four OnClickListener
 * instances, and each id calls a callback held by the current cell.
 */
package com.soltezo.app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.soltezo.app.BR
import com.soltezo.app.R
import com.soltezo.app.core.glide.setProductThumbnail
import com.soltezo.app.extensions.gone
import com.soltezo.app.generated.callback.OnClickListener
import com.soltezo.app.tracker.model.order.SharedBy
import com.soltezo.app.ui.extensions.setGoneIfNull
import com.soltezo.app.ui.orderHistory.OrderHistoryShipmentStatusAdapter
import com.soltezo.app.ui.orderHistory.glideUrl
import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell
import com.soltezo.app.ui.orderHistory.model.OrderItemThumbnail
import com.soltezo.app.ui.orderHistory.model.OrderHistoryShipmentStatus
import com.soltezo.app.ui.profile.setGoneIfNullOrEmptyOnly

/**
 * Implements OnClickListener.Listener so that each of the four listeners created in the
 * constructor calls back into this binding with its own source id.
 */
class CardViewOrderNewUiBindingImpl : CardViewOrderNewUiBinding, OnClickListener.Listener {

    companion object {
        /**
         * Reserves 33 slots, one for each view or included binding that mapBindings places into
         * the bindings array.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(33)
        private val sViewsWithIds: SparseIntArray

        init {
            val includes: Array<String> = arrayOf("shared_by_pill");
            // The root view (slot 0) includes the shared_by_pill layout, and that binding lands in
            // slot 22, which the constructor passes on as sharedBySection.
            sIncludes.setIncludes(0, includes,
                intArrayOf(22),
                intArrayOf(R.layout.shared_by_pill));
            val includes_1: Array<String> = arrayOf("order_history_item_with_no_image", "order_history_item_with_no_image", "order_history_item_with_no_image");
            // The view in slot 9 (itemsTitleList) hosts three copies of the same item layout in
            // slots 23, 24 and 25. The constructor casts these to firstItem, secondItem and
            // thirdItem.
            sIncludes.setIncludes(9, includes_1,
                intArrayOf(23, 24, 25),
                intArrayOf(R.layout.order_history_item_with_no_image, R.layout.order_history_item_with_no_image, R.layout.order_history_item_with_no_image));

            // These views are located by resource id rather than by binding tag, each mapped to
            // its fixed slot: 21 and 26 to 32.
            sViewsWithIds = SparseIntArray();
            sViewsWithIds.put(R.id.missingOrderDetailsIcon, 21);
            sViewsWithIds.put(R.id.orderTipePill, 26);
            sViewsWithIds.put(R.id.protectCell, 27);
            sViewsWithIds.put(R.id.pillBarrier, 28);
            sViewsWithIds.put(R.id.missingOrderDetailsText, 29);
            sViewsWithIds.put(R.id.secondThumbnail, 30);
            sViewsWithIds.put(R.id.thirdThumbnail, 31);
            sViewsWithIds.put(R.id.engageCell, 32);
        }
    }
    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val mboundView0: ConstraintLayout
    @JvmField
    val mboundView13: ImageView
    @JvmField
    val mboundView15: ImageView
    @JvmField
    val mboundView17: ImageView
    @JvmField
    val mboundView20: TextView
    /**
     * The four click listeners carry source ids 1 to 4: 1 for the root card, 2 for merchantLogo, 3
     * for signInButton and 4 for kebabButton. They are built once here and attached during a full
     * rebind.
     */
    @JvmField
    val mCallback162: OnClickListener
    @JvmField
    val mCallback163: OnClickListener
    @JvmField
    val mCallback160: OnClickListener
    @JvmField
    val mCallback161: OnClickListener

    /**
     * Maps the whole view tree under root into a 33-slot array using the include and id tables
     * above, then hands that array to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds)) {
    }
    /**
     * Passes views to the supertype in its parameter order, each cast from a fixed slot. A layout
     * whose slots held other view types would fail here with a ClassCastException.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root
            , bindings[6] as TextView
            , bindings[32] as ComposeView
            , bindings[19] as CardView
            , bindings[23] as OrderHistoryItemWithNoImageBinding
            , bindings[12] as CardView
            , bindings[14] as TextView
            , bindings[9] as LinearLayoutCompat
            , bindings[5] as ImageView
            , bindings[2] as ShapeableImageView
            , bindings[8] as Group
            , bindings[10] as TextView
            , bindings[26] as ComposeView
            , bindings[27] as ComposeView
            , bindings[24] as OrderHistoryItemWithNoImageBinding
            , bindings[16] as TextView
            , bindings[22] as SharedByPillBinding
            , bindings[1] as Space
            , bindings[7] as RecyclerView
            , bindings[4] as MaterialButton
            , bindings[25] as OrderHistoryItemWithNoImageBinding
            , bindings[18] as TextView
            , bindings[11] as Flow
            , bindings[3] as AppCompatTextView
            )
        {
        // Once the array is built, the tags that mapBindings read are no longer needed, so each
        // bound view's tag is cleared. Included layouts are registered with setContainedBinding
        // instead.
        this.contextualMessage.setTag(null);
        this.extraThumbnails.setTag(null);
        setContainedBinding(this.firstItem);
        this.firstThumbnail.setTag(null);
        this.firstThumbnailBadge.setTag(null);
        this.itemsTitleList.setTag(null);
        this.kebabButton.setTag(null);
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.setTag(null);
        this.mboundView13 = bindings[13] as ImageView
        this.mboundView13.setTag(null);
        this.mboundView15 = bindings[15] as ImageView
        this.mboundView15.setTag(null);
        this.mboundView17 = bindings[17] as ImageView
        this.mboundView17.setTag(null);
        this.mboundView20 = bindings[20] as TextView
        this.mboundView20.setTag(null);
        this.merchantLogo.setTag(null);
        this.missingOrderDetailsGroup.setTag(null);
        this.moreItems.setTag(null);
        setContainedBinding(this.secondItem);
        this.secondThumbnailBadge.setTag(null);
        setContainedBinding(this.sharedBySection);
        this.sharedBySpacing.setTag(null);
        this.shipmentStatuses.setTag(null);
        this.signInButton.setTag(null);
        setContainedBinding(this.thirdItem);
        this.thirdThumbnailBadge.setTag(null);
        this.thumbnails.setTag(null);
        this.title.setTag(null);
        // Links the root view to this binding so the binding can later be retrieved from the view.
        setRootTag(root);
        // listeners
        mCallback162 = OnClickListener(this, 3);
        mCallback163 = OnClickListener(this, 4);
        mCallback160 = OnClickListener(this, 1);
        mCallback161 = OnClickListener(this, 2);
        // Schedules the first full bind, so the views are filled as soon as a cell is available.
        invalidateAll();
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Plain assignment, not OR, so any pending bits are replaced by 0x20 alone.
            // executeBindings treats 0x20 as covering every cell-driven view plus the listeners.
            mDirtyFlags = 0x20L
        }
        // The included bindings are invalidated as well, so they rebind in the same pass and
        // hasPendingBindings reports them.
        sharedBySection.invalidateAll();
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        thirdItem.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding's own flags are non-zero or when any of the four included
     * bindings still has work. Only the own flags are read under the lock.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (sharedBySection.hasPendingBindings()) {
            return true
        }
        if (firstItem.hasPendingBindings()) {
            return true
        }
        if (secondItem.hasPendingBindings()) {
            return true
        }
        if (thirdItem.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local field ids 0 to 3 stand for secondItem, sharedBySection, firstItem and thirdItem.
        // Any other id returns false, meaning no change was recorded.
        when (localFieldId) {
            0 -> {
                return onChangeSecondItem((`object` as OrderHistoryItemWithNoImageBinding), fieldId)
            }
            1 -> {
                return onChangeSharedBySection((`object` as SharedByPillBinding), fieldId)
            }
            2 -> {
                return onChangeFirstItem((`object` as OrderHistoryItemWithNoImageBinding), fieldId)
            }
            3 -> {
                return onChangeThirdItem((`object` as OrderHistoryItemWithNoImageBinding), fieldId)
            }
        }
        return false
    }
    /**
     * Only a BR._all notification counts. It sets bit 0x1, which executeBindings never tests for
     * view writes, so the effect is to mark this binding dirty. The child's own views are
     * refreshed by executeBindingsOn.
     */
    private fun onChangeSecondItem(SecondItem: OrderHistoryItemWithNoImageBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeSharedBySection(SharedBySection: SharedByPillBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    private fun onChangeFirstItem(FirstItem: OrderHistoryItemWithNoImageBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    private fun onChangeThirdItem(ThirdItem: OrderHistoryItemWithNoImageBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * The cell is stored before the flag is raised, so a bind triggered by the flag always sees
     * the new cell. The binding then notifies observers and requests a rebind.
     */
    override fun setCell(Cell: OrderHistoryCell?) {
        this.mCell = Cell
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The flags are copied and zeroed under the lock. A setCell arriving mid-bind then sets
        // fresh bits and schedules another pass instead of being cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val cell: OrderHistoryCell? = mCell
        var thumbnailsVisibility = 0
        var signInButtonVisibility = 0
        var shipmentStatusesVisibility = 0
        var nicknameOrMerchantName: String? = null
        var thirdThumbnailBadgeText: String? = null
        var secondThumbnailBadgeText: String? = null
        var secondThumbnailBadgeVisibility = 0
        var thirdThumbnailItem: OrderItemThumbnail? = null
        var contextualMessageVisibility = 0
        var firstItemTitle: String? = null
        var contextualMessageMissing = false
        var cellContextualMessage: Int? = null
        var firstThumbnailBadgeText: String? = null
        var sharedBySpacingVisibility = 0
        var extraThumbnailsText: String? = null
        var sharedBySectionVisibility = 0
        var sharedByName: String? = null
        var secondThumbnailUrl: String? = null
        var itemsTitleListVisibility = 0
        var moreItemsVisibility = 0
        var extraThumbnailsVisibility = 0
        var firstThumbnailUrl: String? = null
        var moreItemsText: String? = null
        var firstThumbnailItem: OrderItemThumbnail? = null
        var secondThumbnailItem: OrderItemThumbnail? = null
        var thirdThumbnailBadgeVisibility = 0
        var firstThumbnailBadgeVisibility = 0
        var missingOrderDetailsVisibility = 0
        var safeLogoUrl: String? = null
        var thirdThumbnailUrl: String? = null
        var secondItemTitle: String? = null
        var shipmentStatusItems: List<OrderHistoryShipmentStatus>? = null
        var thirdItemTitle: String? = null
        // 0x10: cell changed, 0x20: full rebind
        if ((dirtyFlags and 0x30L) != 0L) {
            var areThumbnailsVisible = false
            var requireSignIn = false
            var spacerVisible = false
            var hasMissingOrderDetails = false
            var sharedBy: SharedBy? = null
            var itemsThumbnailItems: List<*>? = null
            var itemsTitleItems: List<*>? = null
            // Every cell field is read in this one place. A null cell leaves the locals at their
            // initial 0, null or false values.
            if (cell != null) {
                sharedBySectionVisibility = if (cell.sharedBy != null) View.VISIBLE else View.GONE
                // Example: 5 titles give getString(quantity_more, 2). With 3 or fewer titles the
                // text is still built, but moreItems is then GONE.
                moreItemsText = root.context.getString(R.string.quantity_more, cell.itemsTitleList.items.size - 3)
                areThumbnailsVisible = cell.areThumbnailsVisible
                // Example: 5 thumbnails give "+2" and 3 thumbnails give "". The same size > 3 test
                // also drives extraThumbnailsVisibility.
                extraThumbnailsText = if (cell.itemsThumbnailList.items.size > 3) "+" + (cell.itemsThumbnailList.items.size - 3) else ""
                contextualMessageVisibility = if (cell.contextualMessage == null) View.GONE else View.VISIBLE
                requireSignIn = cell.requireSignIn
                safeLogoUrl = cell.orderInfo.merchant.safeLogoUrl
                itemsThumbnailItems = cell.itemsThumbnailList.items
                cellContextualMessage = cell.contextualMessage
                moreItemsVisibility = if (cell.itemsTitleList.items.size > 3) View.VISIBLE else View.GONE
                spacerVisible = cell.isSpacerVisible
                hasMissingOrderDetails = cell.hasMissingOrderDetails
                nicknameOrMerchantName = cell.orderInfo.nicknameOrMerchantName
                sharedBy = cell.sharedBy
                itemsTitleItems = cell.itemsTitleList.items
                extraThumbnailsVisibility = if (cell.itemsThumbnailList.items.size > 3) View.VISIBLE else View.GONE
                itemsTitleListVisibility = if (cell.itemsTitleList.items.isEmpty()) View.GONE else View.VISIBLE
                shipmentStatusItems = cell.shipmentStatuses.items
                shipmentStatusesVisibility = if (cell.shipmentStatuses.items.isEmpty()) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x30L) != 0L) {
                dirtyFlags = dirtyFlags or (if (areThumbnailsVisible) 0x8000L else 0x4000L)
            }
            if ((dirtyFlags and 0x30L) != 0L) {
                dirtyFlags = dirtyFlags or (if (requireSignIn) 0x800L else 0x400L)
            }
            if ((dirtyFlags and 0x30L) != 0L) {
                dirtyFlags = dirtyFlags or (if (spacerVisible) 0x80L else 0x40L)
            }
            if ((dirtyFlags and 0x30L) != 0L) {
                dirtyFlags = dirtyFlags or (if (hasMissingOrderDetails) 0x2000L else 0x1000L)
            }
            thumbnailsVisibility = if (areThumbnailsVisible) View.VISIBLE else View.GONE
            signInButtonVisibility = if (requireSignIn) View.VISIBLE else View.GONE
            contextualMessageMissing = cellContextualMessage == null
            sharedBySpacingVisibility = if (spacerVisible) View.VISIBLE else View.GONE
            missingOrderDetailsVisibility = if (hasMissingOrderDetails) View.VISIBLE else View.GONE
            // A present message adds 0x100, which later gates resolving the message's string
            // resource. A missing message adds 0x200 instead.
            if ((dirtyFlags and 0x30L) != 0L) {
                if (contextualMessageMissing) {
                    dirtyFlags = dirtyFlags or 0x200L
                } else {
                    dirtyFlags = dirtyFlags or 0x100L
                }
            }
            sharedByName = sharedBy?.name
            if (itemsThumbnailItems != null) {
                // getFromList returns null for a null list or an index out of range. For example,
                // with 2 thumbnails, thirdThumbnailItem stays null and its image and badge are
                // hidden below.
                thirdThumbnailItem = ViewDataBinding.getFromList(itemsThumbnailItems, 2) as OrderItemThumbnail?
                secondThumbnailItem = ViewDataBinding.getFromList(itemsThumbnailItems, 1) as OrderItemThumbnail?
                firstThumbnailItem = ViewDataBinding.getFromList(itemsThumbnailItems, 0) as OrderItemThumbnail?
            }
            if (itemsTitleItems != null) {
                // Titles are picked the same way. A missing title leaves that item row's title
                // null, and the row's root is then passed to setGoneIfNull.
                firstItemTitle = ViewDataBinding.getFromList(itemsTitleItems, 0) as String?
                secondItemTitle = ViewDataBinding.getFromList(itemsTitleItems, 1) as String?
                thirdItemTitle = ViewDataBinding.getFromList(itemsTitleItems, 2) as String?
            }
            // Quantity stays 0 when the item is absent. The badge is shown only for a quantity
            // above 1: a quantity of 3 shows "3", and a quantity of 1 builds "1" but leaves the
            // badge GONE.
            var thirdQuantity = 0
            if (thirdThumbnailItem != null) {
                thirdQuantity = thirdThumbnailItem.quantity
                thirdThumbnailBadgeVisibility = if (thirdQuantity > 1) View.VISIBLE else View.GONE
                thirdThumbnailUrl = thirdThumbnailItem.imageUrl
            }
            var secondQuantity = 0
            if (secondThumbnailItem != null) {
                secondThumbnailUrl = secondThumbnailItem.imageUrl
                secondQuantity = secondThumbnailItem.quantity
                secondThumbnailBadgeVisibility = if (secondQuantity > 1) View.VISIBLE else View.GONE
            }
            var firstQuantity = 0
            if (firstThumbnailItem != null) {
                firstQuantity = firstThumbnailItem.quantity
                firstThumbnailBadgeVisibility = if (firstQuantity > 1) View.VISIBLE else View.GONE
                firstThumbnailUrl = firstThumbnailItem.imageUrl
            }
            // Absent items give the text "0", which never shows because their badges are hidden.
            thirdThumbnailBadgeText = thirdQuantity.toString()
            secondThumbnailBadgeText = secondQuantity.toString()
            firstThumbnailBadgeText = firstQuantity.toString()
        }

        var contextualMessageText: String? = null
        // Bit 0x100 is only set when the cell's contextualMessage is non-null, so safeUnbox
        // receives a real resource id here.
        if ((dirtyFlags and 0x100L) != 0L) {
            contextualMessageText = root.context.getString(ViewDataBinding.safeUnbox(cellContextualMessage))
        }
        // When the message is missing, the text becomes the R.string.empty_string resource.
        // Outside a cell change or full rebind it is nulled, but views are only written inside
        // that case anyway.
        if ((dirtyFlags and 0x30L) != 0L) {
            if (contextualMessageMissing) {
                contextualMessageText = this.contextualMessage.resources.getString(R.string.empty_string)
            }
        } else {
            contextualMessageText = null
        }
        // All view writes happen only for a cell change or a full rebind. Bits coming only from
        // child bindings skip straight to the executeBindingsOn calls.
        if ((dirtyFlags and 0x30L) != 0L) {
            TextViewBindingAdapter.setText(this.contextualMessage, contextualMessageText)
            this.contextualMessage.setVisibility(contextualMessageVisibility)
            // Runs after setVisibility, so whatever this call decides from the raw message id is
            // applied last.
            this.contextualMessage.setGoneIfNull(cellContextualMessage)
            this.extraThumbnails.setVisibility(extraThumbnailsVisibility)
            setGoneIfNullOrEmptyOnly(this.extraThumbnails, extraThumbnailsText)
            this.firstItem.root.setGoneIfNull(firstItemTitle)
            this.firstItem.setTitle(firstItemTitle)
            this.firstThumbnail.setGoneIfNull(firstThumbnailUrl)
            TextViewBindingAdapter.setText(this.firstThumbnailBadge, firstThumbnailBadgeText)
            this.firstThumbnailBadge.setVisibility(firstThumbnailBadgeVisibility)
            // Badge visibility is only assigned when the item exists. Otherwise it keeps 0, which
            // is View.VISIBLE, so gone() is called to hide the badge for a missing thumbnail.
            if(firstThumbnailItem==null){
                gone(this.firstThumbnailBadge, true)
            }
            this.itemsTitleList.setVisibility(itemsTitleListVisibility)
            // The first image always gets a load call with a gray color read from resources.
            // Whether it shows depends on the firstThumbnail container, which is keyed on the URL
            // above.
            setProductThumbnail(this.mboundView13, firstThumbnailUrl, getColorFromResource(this.mboundView13, R.color.gray))
            // The second and third images are hidden by checking the item object, not its URL,
            // before their loads are requested.
            this.mboundView15.setGoneIfNull(secondThumbnailItem)
            setProductThumbnail(this.mboundView15, secondThumbnailUrl, getColorFromResource(this.mboundView15, R.color.gray))
            this.mboundView17.setGoneIfNull(thirdThumbnailItem)
            setProductThumbnail(this.mboundView17, thirdThumbnailUrl, getColorFromResource(this.mboundView17, R.color.gray))
            // mboundView20 receives the same text as extraThumbnails, for example "+2", and is
            // hidden by the same empty-text rule.
            TextViewBindingAdapter.setText(this.mboundView20, extraThumbnailsText)
            setGoneIfNullOrEmptyOnly(this.mboundView20, extraThumbnailsText)
            glideUrl(this.merchantLogo, safeLogoUrl, null)
            this.missingOrderDetailsGroup.setVisibility(missingOrderDetailsVisibility)
            TextViewBindingAdapter.setText(this.moreItems, moreItemsText)
            this.moreItems.setVisibility(moreItemsVisibility)
            // The row's root is hidden by its title. setTitle only hands the value to the child,
            // whose views update when executeBindingsOn runs below.
            this.secondItem.root.setGoneIfNull(secondItemTitle)
            this.secondItem.setTitle(secondItemTitle)
            TextViewBindingAdapter.setText(this.secondThumbnailBadge, secondThumbnailBadgeText)
            this.secondThumbnailBadge.setVisibility(secondThumbnailBadgeVisibility)
            if(secondThumbnailItem==null) {
                gone(this.secondThumbnailBadge, true)
            }
            // Section visibility comes from whether cell.sharedBy exists. The name passed to the
            // child is null in that case.
            this.sharedBySection.root.setVisibility(sharedBySectionVisibility)
            this.sharedBySection.setSharedByName(sharedByName)
            this.sharedBySpacing.setVisibility(sharedBySpacingVisibility)
            this.shipmentStatuses.setVisibility(shipmentStatusesVisibility)
            // A new adapter is created on every cell bind. A null cell gives it an empty list.
            this.shipmentStatuses.setAdapter(OrderHistoryShipmentStatusAdapter(shipmentStatusItems.orEmpty()))
            // After the adapter is replaced, layout requests and scrolling on the status list are
            // suppressed.
            this.shipmentStatuses.suppressLayout(true)
            this.signInButton.setVisibility(signInButtonVisibility)
            this.thirdItem.root.setGoneIfNull(thirdItemTitle)
            this.thirdItem.setTitle(thirdItemTitle)
            TextViewBindingAdapter.setText(this.thirdThumbnailBadge, thirdThumbnailBadgeText)
            this.thirdThumbnailBadge.setVisibility(thirdThumbnailBadgeVisibility)
            if(thirdThumbnailItem==null) {
                gone(this.thirdThumbnailBadge, true)
            }
            this.thumbnails.setVisibility(thumbnailsVisibility)
            TextViewBindingAdapter.setText(this.title, nicknameOrMerchantName)
        }
        // Listeners are attached only on a full rebind. They read mCell at click time, so a new
        // cell needs no reattachment.
        if ((dirtyFlags and 0x20L) != 0L) {
            this.kebabButton.setOnClickListener(mCallback163)
            this.mboundView0.setOnClickListener(mCallback160)
            this.merchantLogo.setOnClickListener(mCallback161)
            this.signInButton.setOnClickListener(mCallback162)
        }
        // Children run last, after this pass has pushed titles and the shared-by name into them,
        // so they bind those fresh values now.
        executeBindingsOn(sharedBySection);
        executeBindingsOn(firstItem);
        executeBindingsOn(secondItem);
        executeBindingsOn(thirdItem);
    }

    /**
     * Each branch reads mCell at click time and does nothing when the cell or its callback is
     * null. For example, tapping signInButton gives id 3, which calls signInCallback with
     * orderInfo.order.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        when(sourceId) {
            1 -> {
                val cell: OrderHistoryCell? = mCell
                if (cell != null) {
                    val orderClickCallback = cell.orderClickCallback
                    if (orderClickCallback != null) {
                        // A root card tap passes only the order id.
                        orderClickCallback(cell.orderId)
                    }
                }
            }
            2 -> {
                val cell: OrderHistoryCell? = mCell
                if (cell != null) {
                    val merchantClickCallback = cell.merchantClickCallback
                    if (merchantClickCallback != null) {
                        val orderInfo = cell.orderInfo
                        if (orderInfo != null) {
                            // A logo tap passes the merchant from the order info.
                            merchantClickCallback(orderInfo.merchant)
                        }
                    }
                }
            }
            3 -> {
                val cell: OrderHistoryCell? = mCell
                if (cell != null) {
                    val signInCallback = cell.signInCallback
                    if (signInCallback != null) {
                        val orderInfo = cell.orderInfo
                        if (orderInfo != null) {
                            signInCallback(orderInfo.order)
                        }
                    }
                }
            }
            4 -> {
                val cell: OrderHistoryCell? = mCell
                if (cell != null) {
                    val moreInfoCallback = cell.moreInfoCallback
                    if (moreInfoCallback != null) {
                        // The kebab button passes the whole orderInfo object to the callback.
                        moreInfoCallback(cell.orderInfo)
                    }
                }
            }
        }
    }

    /**
     * Only BR.cell is accepted. Any other id returns false so the caller knows the variable was
     * not handled, and a non-OrderHistoryCell value for cell throws on the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (variableId == com.soltezo.app.BR.cell) {
            setCell(variable as OrderHistoryCell?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
