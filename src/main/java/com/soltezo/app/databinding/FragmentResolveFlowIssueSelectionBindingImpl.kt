/*
 * Binds a screen of three included row layouts, giving each row an icon, a text and a click
 * listener, and turns row taps into claim-flow navigation on the view model. The row bindings come
 * from mapBindings, which uses the include table in the companion object. Pending work is kept as
 * bits in mDirtyFlags under a lock. invalidateAll and setViewModel set bits and request a rebind,
 * and executeBindings later reads and clears those bits in one step. Taps return through
 * _internalCallbackOnClick with the id given to each OnClickListener, and each branch sends an
 * Event holding NavDirections to the view model's _navigation.
 */
package com.soltezo.app.databinding

import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.soltezo.app.R
import com.soltezo.app.core.model.Event
import com.soltezo.app.generated.callback.OnClickListener
import com.soltezo.app.resolve.model.enums.ClaimType
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel
import com.soltezo.app.ui.resolve.MerchantOrderInfoScreenType
import com.soltezo.app.ui.resolve.issueSelection.IssueSelectionFragmentDirections
import com.soltezo.app.ui.resolve.issueSelection.IssueSelectionViewModel
import com.soltezo.app.ui.resolve.model.ClaimDetailType

class FragmentResolveFlowIssueSelectionBindingImpl : FragmentResolveFlowIssueSelectionBinding, OnClickListener.Listener {
    /**
     * Pending-change bits: 1, 2 and 4 mark the three rows, 8 marks the view model and 16 marks the
     * static row content. The initial value of -1 sets every bit.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val mCallback225: OnClickListener
    @JvmField
    val mCallback226: OnClickListener
    @JvmField
    val mCallback224: OnClickListener

    /**
     * Maps the 4 views under root, resolving the included rows through sIncludes, then passes the
     * resulting array to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null)) {
    }

    /**
     * os[0] is the root ConstraintLayout, and os[1] to os[3] are the included row bindings placed
     * by the index list in sIncludes.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        os: Array<Any?>
    ) :
            super(
                bindingComponent,
                root,
                os[2] as ViewResolveFlowIssueSelectionRowBinding?,
                os[3] as ViewResolveFlowIssueSelectionRowBinding?,
                os[1] as ViewResolveFlowIssueSelectionRowBinding?
            ) {
        this.mDirtyFlags = -1
        // Registering each row as a contained binding lets changes inside that row reach
        // onFieldChange.
        setContainedBinding(this.damagedRow)
        setContainedBinding(this.issueUnrelatedRow)
        val `object` = os[0] as ConstraintLayout
        // The root's tag is cleared once the view has been mapped.
        `object`.tag = null
        setContainedBinding(this.whereIsMyPackageRow)
        root.setTag(R.id.dataBinding, this)

        // Each listener passes its id to _internalCallbackOnClick: 1 is the where-is-my-package
        // row, 2 the damaged row and 3 the issue-unrelated row.
        mCallback225 = OnClickListener(this, 2)
        mCallback226 = OnClickListener(this, 3)
        mCallback224 = OnClickListener(this, 1)
        // This call comes last so that all three listeners exist before the first bind attaches
        // them to the rows.
        invalidateAll()
    }

    /**
     * Only variable id 117 is handled, and its value must be an IssueSelectionViewModel or null.
     * Any other id returns false to show it was not consumed.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            117 -> setViewModel(variable as com.soltezo.app.ui.resolve.issueSelection.IssueSelectionViewModel?)
            else -> return false
        }
        return true
    }

    /**
     * Sets dirty bit 8 and schedules a rebind. executeBindings never tests bit 8, so the click
     * handlers read mViewModel at the moment of the tap.
     */
    override fun setViewModel(viewModel: IssueSelectionViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8L
        }

        this.notifyPropertyChanged(117)

        super.requestRebind()
    }

    /**
     * The owner is passed on to each row so that the rows' own observers follow the same
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        whereIsMyPackageRow.setLifecycleOwner(lifecycleOwner)
        damagedRow.setLifecycleOwner(lifecycleOwner)
        issueUnrelatedRow.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Reports pending work if this binding has any dirty bit set or any row has pending bindings,
     * and returns at the first hit.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (whereIsMyPackageRow.hasPendingBindings()) {
            return true
        }
        if (damagedRow.hasPendingBindings()) {
            return true
        }
        if (issueUnrelatedRow.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // Reading and zeroing the flags inside one lock means a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        var issueUnrelatedRowText: String? = null
        var whereIsMyPackageRowTitle: String? = null

        var damagedRowTitle: String? = null

        // Bit 16 is set only by invalidateAll, so texts, icons and listeners are applied on the
        // first bind and after a full invalidation. For example, a setViewModel call after the
        // first bind leaves the flags at 8, and this block is skipped.
        if ((dirtyFlags and 16) != 0L) {
            whereIsMyPackageRowTitle = this.root.context.getString(R.string.where_is_my_package)
            damagedRowTitle = this.root.context.getString(R.string.damaged)
            issueUnrelatedRowText =
                this.root.context.getString(R.string.issue_unrelated_to_lost_or_stolen)
        }

        if ((dirtyFlags and 16) != 0L) {
            this.damagedRow.setRowIcon(AppCompatResources.getDrawable(this.root.context, R.drawable.ic_cds_damaged_32))
            this.damagedRow.setRowText(damagedRowTitle)
            this.damagedRow.root.setOnClickListener(mCallback225)
            this.issueUnrelatedRow.setRowIcon(AppCompatResources.getDrawable(this.root.context, R.drawable.ic_cds_other_32))
            this.issueUnrelatedRow.setRowText(issueUnrelatedRowText)
            this.issueUnrelatedRow.root.setOnClickListener(mCallback226)
            whereIsMyPackageRow.setRowIcon(AppCompatResources.getDrawable(this.root.context, R.drawable.ic_cds_search_32))
            whereIsMyPackageRow.setRowText(whereIsMyPackageRowTitle)
            whereIsMyPackageRow.root.setOnClickListener(mCallback224)
        }
        // The rows are flushed on every pass, whether or not bit 16 was set.
        executeBindingsOn(whereIsMyPackageRow)
        executeBindingsOn(damagedRow)
        executeBindingsOn(issueUnrelatedRow)
    }

    /**
     * Assigns exactly 16 rather than or-ing it in, invalidates every row and then schedules a
     * single rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16L
        }

        this.whereIsMyPackageRow.invalidateAll()
        this.damagedRow.invalidateAll()
        this.issueUnrelatedRow.invalidateAll()

        super.requestRebind()
    }

    /**
     * localFieldId picks the row (0, 1 or 2), and the object argument is the id of the field that
     * changed inside that row. Unknown row ids return false.
     */
    override fun onFieldChange(
        localFieldId: Int,
        fieldId: Any?,
        `object`: Int
    ): Boolean {
        when (localFieldId) { 0 -> return onChangeWhereIsMyPackageRow(
            fieldId as ViewResolveFlowIssueSelectionRowBinding?,
            `object`
        )
            1 -> return onChangeDamagedRow(
                fieldId as ViewResolveFlowIssueSelectionRowBinding?,
                `object`
            )
            2 -> return onChangeIssueUnrelatedRow(
                fieldId as ViewResolveFlowIssueSelectionRowBinding?,
                `object`
            )
        }
        return false
    }

    /**
     * Only field id 0 of the row marks it dirty, with bit 1. Any other field id returns false.
     */
    private fun onChangeWhereIsMyPackageRow(
         WhereIsMyPackageRow: ViewResolveFlowIssueSelectionRowBinding?,
         fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Same rule as for the first row, but it sets bit 2.
     */
    private fun onChangeDamagedRow(
         DamagedRow: ViewResolveFlowIssueSelectionRowBinding?,
         fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Same rule as for the first row, but it sets bit 4.
     */
    private fun onChangeIssueUnrelatedRow(
         IssueUnrelatedRow: ViewResolveFlowIssueSelectionRowBinding?,
         fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Runs on a row tap. Each branch does nothing when no view model has been set.
     */
    override fun _internalCallbackOnClick(
        sourceId: Int
    ) {
        when (sourceId) {
            2 -> {

                val viewModel: IssueSelectionViewModel? = this.mViewModel
                if (viewModel != null) {
                    // Before navigating, the damaged row reports a claim-started event with the
                    // merchant name, the DAMAGED type, the total item price, the number of unique
                    // items and the quantity.
                    viewModel.reportClaimStartedEvent(viewModel.activeClaimData.data.merchantName, ClaimType.DAMAGED,
                        viewModel.activeClaimData.data.getTotalPriceOfItems(), viewModel.numberOfUniqueItems, viewModel.quantity)

                    val navigationData: MutableLiveData<Event<NavDirections>> = viewModel._navigation
                    // The phone-verification step is added only when the flag is enabled, the
                    // claim requires verification and the phone is not yet verified. If any of
                    // these conditions is false, the user goes straight to the damaged-item
                    // screen.
                    val direction = if (viewModel.phoneVerificationFlag.isEnabled
                        && viewModel.activeClaimData.data.phoneVerificationRequired
                        && !viewModel.activeClaimData.hasVerifiedPhone) {
                        IssueSelectionFragmentDirections.actionIssueSelectionFragmentToPhoneVerification(ClaimDetailType.DAMAGED)
                    } else {
                        ActionOnlyNavDirections(R.id.action_issueSelectionFragment_to_damagedItemFragment)
                    }
                    // Sets the value directly, which LiveData allows on the main thread, where
                    // click callbacks are delivered.
                    navigationData.value = Event(direction)
                }
            }
            3 -> {
                val viewModel: BaseResolveFlowViewModel? = this.mViewModel
                if (viewModel != null) {
                    val type: MerchantOrderInfoScreenType = MerchantOrderInfoScreenType.OTHER_THAN_LOST_STOLE_DAMAGED
                    val action : NavDirections
                    action = IssueSelectionFragmentDirections.actionIssueSelectionFragmentToMerchantOrderInfoFragment(
                        type, ""
                    )
                    // postValue hands the event to the main thread asynchronously, so observers
                    // receive it after this handler returns.
                    viewModel._navigation.postValue(Event(action))
                }
            }
            // The where-is-my-package row navigates with a plain action that has no arguments and
            // no verification step.
            1 -> {
                val viewModel: BaseResolveFlowViewModel? = this.mViewModel
                if (viewModel != null) {
                    viewModel._navigation.setValue(
                        Event(
                            ActionOnlyNavDirections(R.id.action_issueSelectionFragment_to_whereIsMyPackageFragment)
                        )
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The include table for the root at index 0 holds three copies of the row layout, placed
         * at binding indexes 1, 2 and 3.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts

        init {
            val includes = ViewDataBinding.IncludedLayouts(4)
            includes.setIncludes(
                0,
                arrayOf(
                    "view_resolve_flow_issue_selection_row",
                    "view_resolve_flow_issue_selection_row",
                    "view_resolve_flow_issue_selection_row"
                ),
                intArrayOf(1, 2, 3),
                intArrayOf(
                    R.layout.view_resolve_flow_issue_selection_row,
                    R.layout.view_resolve_flow_issue_selection_row,
                    R.layout.view_resolve_flow_issue_selection_row
                )
            )
            sIncludes = includes
        }
    }
}
