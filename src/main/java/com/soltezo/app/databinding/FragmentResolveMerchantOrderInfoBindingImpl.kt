/*
 * Binds the merchant and order info screen of the resolve flow to two variables: a
 * ResolveFlowIssueObject model and a ResolveMerchantAndOrderInfoViewModel. Each change to the
 * model, the view model, one of three observed LiveData values or an included copy row sets a bit
 * in mDirtyFlags. The change then requests a rebind. executeBindings takes and clears those bits
 * under the lock, then updates only the views whose inputs changed, and finally runs the four
 * included copy rows. Clicks from four views reach _internalCallbackOnClick by source id, and the
 * view model receives them as method calls or posted Event values.
 */
package com.soltezo.app.databinding

import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.soltezo.app.BR
import com.soltezo.app.R
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.model.Event
import com.soltezo.app.extensions.humanReadableMonthDayYear
import com.soltezo.app.extensions.isTalkBackTurnedOn
import com.soltezo.app.generated.callback.OnClickListener
import com.soltezo.app.resolve.model.ProtectedShippingDetails
import com.soltezo.app.resolve.model.ResolveFlowIssueObject
import com.soltezo.app.ui.orderHistory.glideUrl
import com.soltezo.app.ui.resolve.MerchantOrderInfoScreenType
import com.soltezo.app.ui.resolve.ResolveMerchantAndOrderInfoViewModel
import com.soltezo.app.ui.resolve.claimBlocking.getCarrier

/**
 * Each view is taken from a fixed slot of the array built by mapBindings; the slot numbers must
 * match those set up in sIncludes and sViewsWithIds in the companion object.
 */
class FragmentResolveMerchantOrderInfoBindingImpl private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
) : FragmentResolveMerchantOrderInfoBinding(bindingComponent, root,
        bindings[1] as ImageView?,
        bindings[6] as TextView?,
        bindings[10] as ViewResolveMerchantOrderInfoCopyRowBinding?,
        bindings[0] as ConstraintLayout?,
        bindings[8] as MaterialButton?,
        bindings[3] as ShapeableImageView?,
        bindings[4] as TextView?,
        bindings[11] as ViewResolveMerchantOrderInfoCopyRowBinding?,
        bindings[9] as ViewResolveMerchantOrderInfoCopyRowBinding?,
        bindings[15] as RecyclerView?,
        bindings[12] as ViewResolveMerchantOrderInfoCopyRowBinding?,
        bindings[14] as TextView?,
        bindings[5] as TextView?,
        bindings[7] as MaterialButton?
), OnClickListener.Listener {
    /**
     * Cached and reused across rebinds, so the copy rows keep one function object while its target
     * view model is swapped in place.
     */
    @JvmField
    var mViewModelHandleItemCopyClickedKotlinJvmFunctionsFunction2: Function2Impl? = null
    /**
     * One bit per input: 0x1 screenTitle, 0x4 isEmailAvailable, 0x8 primaryButtonText,
     * 0x2/0x10/0x20/0x40 the four copy rows, 0x80 model, 0x100 view model, 0x200 full rebind;
     * starting at -1 marks everything dirty before init runs.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    // listeners
    @JvmField
    val mCallback19: OnClickListener
    /**
     * Source ids: 1 is the top close button, 2 the copy-all text, 3 the top bottom button and 4
     * the lower bottom button; _internalCallbackOnClick switches on these.
     */
    @JvmField
    val mCallback16: OnClickListener
    @JvmField
    val mCallback17: OnClickListener
    @JvmField
    val mCallback18: OnClickListener

    /**
     * Public entry point: mapBindings walks the inflated root and fills 17 slots, which the
     * private constructor then hands to the superclass.
     */
    constructor(
            bindingComponent: DataBindingComponent?,
            root: View
    ) : this(bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds))

    /**
     * Clearing the layout tags and registering each included row as a contained binding must
     * happen before the first bind, so the rows are rebound and invalidated together with this
     * binding.
     */
    init {
        this.closeButtonTop.setTag(null)
        this.copyAllTv.setTag(null)
        setContainedBinding(this.emailRow)
        this.layout.setTag(null)
        this.lowerBottomButton.setTag(null)
        (bindings[2] as ConstraintLayout).setTag(null)
        this.merchantLogo.setTag(null)
        this.merchantName.setTag(null)
        setContainedBinding(this.orderDateRow)
        setContainedBinding(this.orderNumberRow)
        setContainedBinding(this.shippedToRow)
        this.titleTv.setTag(null)
        this.topBottomButton.setTag(null)
        // Storing this binding on the root lets it be found again from the view.
        root.setTag(R.id.dataBinding, this)
        // listeners
        mCallback19 = OnClickListener(this, 4)
        mCallback16 = OnClickListener(this, 1)
        mCallback17 = OnClickListener(this, 2)
        mCallback18 = OnClickListener(this, 3)
        // Sets the full-rebind bit, so the first executeBindings applies static labels and
        // listeners as well as data.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x200 is part of every mask tested in executeBindings, so
            // it alone forces every branch to run.
            mDirtyFlags = 0x200L
        }
        orderNumberRow.invalidateAll()
        emailRow.invalidateAll()
        orderDateRow.invalidateAll()
        shippedToRow.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if this binding or any of the four included rows still has dirty bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (orderNumberRow.hasPendingBindings()) {
            return true
        }
        if (emailRow.hasPendingBindings()) {
            return true
        }
        if (orderDateRow.hasPendingBindings()) {
            return true
        }
        if (shippedToRow.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Id 71 routes to setModel and id 117 to setViewModel; any other id returns false, so the
     * caller knows this layout has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (71 == variableId) {
            setModel(variable as ResolveFlowIssueObject?)
        } else if (117 == variableId) {
            setViewModel(variable as ResolveMerchantAndOrderInfoViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(
            localFieldId: Int, `object`: Any?, fieldId: Int
    ): Boolean {
        // The local field id is the one passed to updateLiveDataRegistration or given to a
        // contained row, and each handler maps it to its own dirty bit.
        when (localFieldId) {
            0 -> return onChangeViewModelScreenTitle(`object` as LiveData<*>?, fieldId)
            1 -> return onChangeCopyRowField1(`object` as ViewResolveMerchantOrderInfoCopyRowBinding?, fieldId)
            2 -> return onChangeViewModelIsEmailAvailable(`object` as LiveData<*>?, fieldId)
            3 -> return onChangeViewModelPrimaryButtonText(`object` as LiveData<*>?, fieldId)
            4 -> return onChangeCopyRowField4(`object` as ViewResolveMerchantOrderInfoCopyRowBinding?, fieldId)
            5 -> return onChangeCopyRowField5(`object` as ViewResolveMerchantOrderInfoCopyRowBinding?, fieldId)
            6 -> return onChangeCopyRowField6(`object` as ViewResolveMerchantOrderInfoCopyRowBinding?, fieldId)
        }
        return false
    }

    /**
     * Only a whole-object change (BR._all) marks the row dirty; changes to a single field are
     * ignored here and left to the row's own binding.
     */
    private fun onChangeCopyRowField1(
            copyRow: ViewResolveMerchantOrderInfoCopyRowBinding?,
            fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeCopyRowField4(
            copyRow: ViewResolveMerchantOrderInfoCopyRowBinding?,
            fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeCopyRowField5(
            copyRow: ViewResolveMerchantOrderInfoCopyRowBinding?,
            fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeCopyRowField6(
            copyRow: ViewResolveMerchantOrderInfoCopyRowBinding?,
            fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Reached when the observed isEmailAvailable LiveData emits; the 0x4 bit later drives the
     * lower button's visibility.
     */
    private fun onChangeViewModelIsEmailAvailable(
            ViewModelIsEmailAvailable: LiveData<*>?,
            fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPrimaryButtonText(
            ViewModelPrimaryButtonText: LiveData<*>?,
            fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelScreenTitle(
            ViewModelScreenTitle: LiveData<*>?,
            fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * LiveData observation needs a lifecycle owner, so the owner is passed on to each included row
     * as well as to this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        orderNumberRow.setLifecycleOwner(lifecycleOwner)
        emailRow.setLifecycleOwner(lifecycleOwner)
        orderDateRow.setLifecycleOwner(lifecycleOwner)
        shippedToRow.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Bit 0x80 makes the next bind re-read every model field, the title argument included.
     */
    override fun setModel(Model: ResolveFlowIssueObject?) {
        mModel = Model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        // Notifies observers of this binding that variable 71 changed, then schedules the rebind.
        notifyPropertyChanged(71)
        super.requestRebind()
    }

    /**
     * Bit 0x100 re-reads all three LiveData values and rebuilds the copy callback against the new
     * view model.
     */
    override fun setViewModel(ViewModel: ResolveMerchantAndOrderInfoViewModel?) {
        mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(117)
        super.requestRebind()
    }

    /**
     * The flags are copied and zeroed in one locked step, so a change that arrives during this
     * pass sets fresh bits and schedules another pass rather than being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val model = mModel
        val viewModel = mViewModel
        // 0x381 covers the full-rebind, view model, model and screenTitle bits, which are all the
        // inputs the title text is built from.
        val titleDirtyFlags = dirtyFlags and 0x381L
        var resources: Resources? = null
        var modelOrderNumber: String? = null
        var modelEmail: String? = null
        var modelOrderDate: String? = null
        var modelMerchantLogo: String? = null
        var modelMerchantName: String? = null
        var modelShippingDetails: String? = null
        var modelClaimFileWindowEnd: String? = null
        if (titleDirtyFlags != 0L) {
            resources = root.context.resources
            // The model's row values are read only when the model changed or on a full rebind
            // (0x280); with a null model they stay null and the rows show no value.
            if (dirtyFlags and 0x280L != 0L) {
                var shippingDetails: ProtectedShippingDetails? = null
                if (model != null) {
                    shippingDetails = model.shippingDetails
                    modelOrderNumber = model.orderNumber
                    modelEmail = model.email
                    modelOrderDate = model.orderDate.humanReadableMonthDayYear()
                    modelMerchantLogo = model.merchantLogo
                    modelMerchantName = model.merchantName
                }
                modelShippingDetails = shippingDetails?.toString()
            }
            // Read under the wider title mask, not just 0x280, because a change to screenTitle
            // alone still needs this argument to format the title.
            if (model != null) {
                // the title's format argument; empty when there is no claim window end
                modelClaimFileWindowEnd = model.claimFileWindowEnd?.humanReadableMonthDayYear() ?: ""
            }
        }
        var copyAllTextRes = 0
        // The copy-all string resource is only resolved on a full rebind; otherwise it stays 0 and
        // the copy-all block below is skipped.
        if (dirtyFlags and 0x200L != 0L) {
            copyAllTextRes = R.string.copy_all
        }
        var primaryButtonTextRes = 0
        var title: String? = null
        var lowerBottomButtonVisibility = 0
        var handleItemCopyClicked: Function2Impl? = null
        // 0x38d joins every bit that one of the view model's LiveData reads depends on, so the
        // whole block is skipped when only the model or a copy row changed.
        if (dirtyFlags and 0x38dL != 0L) {
            if (titleDirtyFlags != 0L) {
                // read viewModel.screenTitle.value
                val screenTitle = viewModel?.screenTitle
                // Registers (or re-registers) an observer under local id 0, so later emissions
                // come back through onFieldChange and set bit 0x1.
                updateLiveDataRegistration(0, screenTitle)
                val screenTitleRes = ViewDataBinding.safeUnbox(screenTitle?.value)
                // The screen title resource is used as a format string, so a title resource
                // containing a %s placeholder receives the formatted claim window end date;
                // without a model or window end, an empty string is substituted.
                title = String.format(resources!!.getString(screenTitleRes), modelClaimFileWindowEnd)
            }
            val emailDirtyFlags = dirtyFlags and 0x304L
            if (emailDirtyFlags != 0L) {
                // read viewModel.isEmailAvailable.value
                val isEmailAvailable = viewModel?.isEmailAvailable
                // The observer is registered under local id 2, and its changes come back as bit
                // 0x4.
                updateLiveDataRegistration(2, isEmailAvailable)
                val emailAvailable = ViewDataBinding.safeUnbox(isEmailAvailable?.value)
                if (emailDirtyFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (emailAvailable) 0x800L else 0x400L
                }
                // The lower button is only shown while email is available; a null LiveData or
                // value unboxes to false and hides it.
                lowerBottomButtonVisibility = if (emailAvailable) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x308L != 0L) {
                // read viewModel.primaryButtonText.value
                val primaryButtonText = viewModel?.primaryButtonText
                updateLiveDataRegistration(3, primaryButtonText)
                // A null value unboxes to 0, which is then passed as the button's text resource.
                primaryButtonTextRes = ViewDataBinding.safeUnbox(primaryButtonText?.value)
            }
            // With a null view model this stays null, so the rows receive a null copy callback.
            if (dirtyFlags and 0x300L != 0L && viewModel != null) {
                // read viewModel::handleItemCopyClicked
                var function2 = mViewModelHandleItemCopyClickedKotlinJvmFunctionsFunction2
                if (function2 == null) {
                    function2 = Function2Impl()
                    mViewModelHandleItemCopyClickedKotlinJvmFunctionsFunction2 = function2
                }
                // The cached Function2Impl is pointed at the current view model, so copy taps
                // always reach the latest one.
                function2.value = viewModel
                handleItemCopyClicked = function2
            }
        }
        // Static wiring is done only on a full rebind: click listeners, the copy-all text and the
        // four row labels.
        if (dirtyFlags and 0x200L != 0L) {
            this.closeButtonTop.setOnClickListener(mCallback16)
            val copyAllTv = this.copyAllTv
            val listenerForLink: () -> Unit = {}
            val fullText = copyAllTv.context.getString(copyAllTextRes)
            val linkText = copyAllTv.context.getString(copyAllTextRes)
            // The full text and the link text come from the same resource, so linkStart is 0; for
            // a 10-character string the span covers [0, 10), which is the whole text.
            val linkStart = fullText.indexOf(linkText)
            // bold inline link, left as plain text while TalkBack is on
            if (!copyAllTv.context.isTalkBackTurnedOn() && linkStart >= 0) {
                val spannable = SpannableString(fullText)
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        listenerForLink()
                    }
                }, linkStart, linkText.length + linkStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(StyleSpan(Typeface.BOLD), linkStart, linkText.length + linkStart,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                copyAllTv.movementMethod = LinkMovementMethod.getInstance()
                // LinkMovementMethod is what routes taps to the ClickableSpan; a plain click
                // listener is still attached to the view afterwards.
                copyAllTv.setText(spannable, TextView.BufferType.SPANNABLE)
            } else {
                copyAllTv.text = fullText
            }
            this.copyAllTv.setOnClickListener(mCallback17)
            // Each included row gets its fixed label once; the values arrive separately under the
            // model bits.
            this.emailRow.setLabelString(root.resources.getString(R.string.email))
            this.lowerBottomButton.setOnClickListener(mCallback19)
            this.orderDateRow.setLabelString(root.resources.getString(R.string.order_date))
            this.orderNumberRow.setLabelString(root.resources.getString(R.string.order_number_text))
            this.shippedToRow.setLabelString(root.resources.getString(R.string.shipped_to))
            this.topBottomButton.setOnClickListener(mCallback18)
        }
        // Pushes the model's values into the rows, the merchant logo (loaded from its URL through
        // glideUrl) and the merchant name.
        if (dirtyFlags and 0x280L != 0L) {
            this.emailRow.setValueString(modelEmail)
            glideUrl(this.merchantLogo, modelMerchantLogo, null)
            TextViewBindingAdapter.setText(this.merchantName, modelMerchantName)
            this.orderDateRow.setValueString(modelOrderDate)
            this.orderNumberRow.setValueString(modelOrderNumber)
            this.shippedToRow.setValueString(modelShippingDetails)
        }
        // Every row shares the one callback, so each copy tap posts the row's text and label to
        // the same view model event.
        if (dirtyFlags and 0x300L != 0L) {
            this.emailRow.setOnCopyClicked(handleItemCopyClicked)
            this.orderDateRow.setOnCopyClicked(handleItemCopyClicked)
            this.orderNumberRow.setOnCopyClicked(handleItemCopyClicked)
            this.shippedToRow.setOnCopyClicked(handleItemCopyClicked)
        }
        // The visibility is only written when its inputs changed, since the local default of 0 is
        // VISIBLE and would otherwise show the button by mistake.
        if (dirtyFlags and 0x304L != 0L) {
            this.lowerBottomButton.visibility = lowerBottomButtonVisibility
        }
        if (dirtyFlags and 0x381L != 0L) {
            TextViewBindingAdapter.setText(this.titleTv, title)
        }
        if (dirtyFlags and 0x308L != 0L) {
            this.topBottomButton.setText(primaryButtonTextRes)
        }
        // The included rows are bound last, after their labels, values and callbacks were set
        // above in this pass.
        ViewDataBinding.executeBindingsOn(orderNumberRow)
        ViewDataBinding.executeBindingsOn(emailRow)
        ViewDataBinding.executeBindingsOn(orderDateRow)
        ViewDataBinding.executeBindingsOn(shippedToRow)
    }

    // Listener Stub Implementations
    override fun _internalCallbackOnClick(
    sourceId: Int) {
        // A tap does nothing while no view model is set.
        when (sourceId) {
            // The top close button always closes, whatever the screen type.
            1 -> {
                // localize variables for thread safety
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.handleCloseTapped()
                }
            }
            // Copy-all posts the full order details built from the model, labelled with the
            // order_details string, as one copy event.
            2 -> {
                // localize variables for thread safety
                val model = mModel
                val viewModel = mViewModel
                if (viewModel != null) {
                    val label = copyAllTv.resources.getString(R.string.order_details)
                    // postValue can be called from any thread; the value is delivered on the main
                    // thread.
                    viewModel._handleCopy.postValue(Event(Pair(
                            ResolveMerchantAndOrderInfoViewModel.getResolveOrderDetails(model), label)))
                }
            }
            // The top bottom button opens the email draft whose text fits the screen type, while
            // on AUTO_DENIED it closes instead; any other type ignores the tap.
            3 -> {
                // localize variables for thread safety
                val model = mModel
                val viewModel = mViewModel
                if (viewModel != null) {
                    when (viewModel.screenType) {
                        MerchantOrderInfoScreenType.OUTSIDE_TIME_FRAME ->
                            viewModel.handleViewEmailDraft(model, R.string.resolve_window_closed_email_draft)
                        MerchantOrderInfoScreenType.OTHER_THAN_LOST_STOLE_DAMAGED ->
                            viewModel.handleViewEmailDraft(model, R.string.resolve_lost_stole_or_damage_email_draft)
                        MerchantOrderInfoScreenType.AUTO_DENIED ->
                            viewModel.handleCloseTapped()
                        MerchantOrderInfoScreenType.CLAIM_DEFLECTION ->
                            viewModel.handleViewEmailDraft(model, R.string.resolve_claim_deflection_email_draft)
                        else -> {
                        }
                    }
                }
            }
            // The lower button posts the draft's resource id together with the order details for
            // copying; AUTO_DENIED and any other type post nothing.
            4 -> {
                // localize variables for thread safety
                val model = mModel
                val viewModel = mViewModel
                if (viewModel != null) {
                    val copyEmailDraft = viewModel._handleCopyEmailDraft
                    when (viewModel.screenType) {
                        MerchantOrderInfoScreenType.OUTSIDE_TIME_FRAME ->
                            copyEmailDraft.postValue(Event(Pair(R.string.resolve_window_closed_email_draft,
                                    ResolveMerchantAndOrderInfoViewModel.getResolveOrderDetails(model))))
                        MerchantOrderInfoScreenType.OTHER_THAN_LOST_STOLE_DAMAGED ->
                            copyEmailDraft.postValue(Event(Pair(R.string.resolve_lost_stole_or_damage_email_draft,
                                    ResolveMerchantAndOrderInfoViewModel.getResolveOrderDetails(model))))
                        // Only the claim-deflection case tracks an analytics event, with the
                        // carrier and merchant id of the active claim, before posting the copy
                        // event.
                        MerchantOrderInfoScreenType.CLAIM_DEFLECTION -> {
                            val activeClaimData = viewModel.activeClaimData
                            val claimBlockingMonitoring = viewModel.claimBlockingMonitoring
                            claimBlockingMonitoring.eventManager.track(
                                    TrackEvent.ResolveContactMerchantEmailDraftInfoCopyEmailDraftButtonTapped(
                                            activeClaimData.getCarrier(), activeClaimData.data.merchantId))
                            copyEmailDraft.postValue(Event(Pair(R.string.resolve_claim_deflection_email_draft,
                                    ResolveMerchantAndOrderInfoViewModel.getResolveOrderDetails(model))))
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    // Function2Impl
    class Function2Impl : Function2<String, String, Unit?> {
        @JvmField
        var value: ResolveMerchantAndOrderInfoViewModel? = null

        /**
         * Called by a copy row with its value text and label, and turns the pair into a copy Event
         * on the view model; the return value is always null.
         */
        override fun invoke(text: String,
                            label: String): Unit? {
            val value = this.value!!
            value._handleCopy.postValue(Event(Pair(text, label)))
            return null
        }
    }

    companion object {
        /**
         * 17 slots in total: the views with bindings, the four included rows in slots 9 to 12, and
         * the id-only views in slots 13 to 16.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(17)
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // All four copy rows inflate the same row layout inside the container held in slot 2,
            // and their order gives slots 9, 10, 11 and 12.
            sIncludes.setIncludes(2,
                    arrayOf("view_resolve_merchant_order_info_copy_row", "view_resolve_merchant_order_info_copy_row",
                            "view_resolve_merchant_order_info_copy_row", "view_resolve_merchant_order_info_copy_row"),
                    intArrayOf(9, 10, 11, 12),
                    intArrayOf(R.layout.view_resolve_merchant_order_info_copy_row,
                            R.layout.view_resolve_merchant_order_info_copy_row,
                            R.layout.view_resolve_merchant_order_info_copy_row,
                            R.layout.view_resolve_merchant_order_info_copy_row))
            // These views have ids but no binding expressions; they are only mapped so the
            // constructor can reach them by slot.
            sViewsWithIds.put(R.id.nestedScrollView, 13)
            sViewsWithIds.put(R.id.subtitleTv, 14)
            sViewsWithIds.put(R.id.recyclerView, 15)
            sViewsWithIds.put(R.id.orderDetailsTv, 16)
        }
    }
}
