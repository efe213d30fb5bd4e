/*
 * Keeps the views of a package-tracking screen in step with a WhereIsMyPackageViewModel by
 * recording which inputs changed as bits in mDirtyFlags. A new view model or a changed LiveData
 * value sets a bit and asks for a rebind. executeBindings then takes and clears the mask, re-reads
 * and re-registers only the LiveData whose bits are set, and writes their values into the views.
 * The ETA date is turned into relative wording such as today, tomorrow, a weekday or a month and
 * day. Bit positions must agree across the change handlers, updateLiveDataRegistration slots, the
 * onFieldChange cases and every mask in executeBindings.
 */
package com.soltezo.app.databinding

import android.content.Context
import android.text.format.DateUtils
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.adapters.TextViewBindingAdapter
import com.soltezo.app.R
import com.soltezo.app.extensions.HumanReadableDateFormats
import com.soltezo.app.extensions.daysFromToday
import com.soltezo.app.extensions.humanReadable
import com.soltezo.app.extensions.humanReadableFullMonthDay
import com.soltezo.app.ui.orderHistory.glideUrl
import com.soltezo.app.ui.resolve.whereIsMyPackage.WhereIsMyPackageViewModel
import com.soltezo.app.util.drawMapCenteredOnLatLon
import java.util.Calendar
import java.util.Date

/**
 * Holds eight bound views, passed to the superclass, plus the ViewModel reference kept in
 * mViewModel, and applies changes lazily through the dirty mask.
 */
class FragmentResolveFlowWhereIsMyPackageBindingImpl : FragmentResolveFlowWhereIsMyPackageBinding {
    /**
     * One bit per input, per the flag mapping below. It starts with every bit set, and the
     * constructor's call to invalidateAll narrows it to 0x400. It is read and written only inside
     * synchronized(this), because change notifications and the binding pass can run on different
     * threads.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    /**
     * Asks mapBindings for a 10-slot array of the layout's views. Slots 8 and 9 come from
     * sViewsWithIds; the other slots are filled from the layout itself.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: android.view.View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds)) {
    }
    /**
     * Each cast picks a fixed slot from the mapped array, so the slot numbers must match the
     * layout. Slot 8 (shippingStatusAndETA) and the root ConstraintLayout in slot 0 are not handed
     * to the superclass.
     */
    private constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: android.view.View, bindings: Array<Any?>) : super(bindingComponent, root
        , bindings[1] as android.widget.ImageView
        , bindings[5] as com.google.android.material.imageview.ShapeableImageView
        , bindings[6] as android.widget.ImageView
        , bindings[7] as com.google.android.material.imageview.ShapeableImageView
        , bindings[3] as android.widget.TextView
        , bindings[9] as androidx.compose.ui.platform.ComposeView
        , bindings[2] as android.widget.TextView
        , bindings[4] as android.widget.TextView
        ) {
        // Clears the tags on the views so the layout's tag values don't stay on them.
        this.lanternImage.setTag(null)
        this.mapImageView.setTag(null)
        this.mapPin.setTag(null)
        (bindings[0] as androidx.constraintlayout.widget.ConstraintLayout).setTag(null)
        this.merchantLogo.setTag(null)
        this.shippingETA.setTag(null)
        this.shippingStatus.setTag(null)
        this.wismoText.setTag(null)
        // Tagging the root with this binding lets the root view be mapped back to this object
        // later.
        root.setTag(R.id.dataBinding, this)
        // Schedules the first full binding pass. Without it, nothing would be shown until the view
        // model or a LiveData changed.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x400 is included in every per-field mask in
                // executeBindings (0x601, 0x602 … 0x700), so this one bit makes the next pass
                // refresh all views.
                mDirtyFlags = 0x400L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit, including the initial 0x400, means a pass is still owed.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            // Variable id 117 is the same id that setViewModel notifies. Any other id returns
            // false, so the caller knows this binding ignored it.
            117 -> {
                setViewModel(variable as WhereIsMyPackageViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: WhereIsMyPackageViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            // Like 0x400, bit 0x200 is part of every field mask, so a new view model (or null)
            // makes executeBindings re-read and re-register all nine LiveData.
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        // Notifies listeners on id 117 before the rebind is requested.
        notifyPropertyChanged(117)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration in executeBindings, and
     * each case sets the bit 1 shl slot. Slot 3, for example, sets 0x8 for shippingStatus. An
     * unknown slot returns false and marks nothing.
     */
    public override fun onFieldChange(localFieldId: Int, fieldId: Any?, `object`: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelLanternsVisibility(fieldId as androidx.lifecycle.LiveData<Int?>?, `object`)
            }
            1 -> {
                return onChangeViewModelShipmentCoordinates(fieldId as androidx.lifecycle.LiveData<Pair<Double?, Double?>?>?, `object`)
            }
            2 -> {
                return onChangeViewModelMerchantLogoVisibility(fieldId as androidx.lifecycle.LiveData<Int?>?, `object`)
            }
            3 -> {
                return onChangeViewModelShippingStatus(fieldId as androidx.lifecycle.LiveData<Int?>?, `object`)
            }
            4 -> {
                return onChangeViewModelShippingETA(fieldId as androidx.lifecycle.LiveData<Date?>?, `object`)
            }
            5 -> {
                return onChangeViewModelWismoText(fieldId as androidx.lifecycle.LiveData<String?>?, `object`)
            }
            6 -> {
                return onChangeViewModelMapShipmentVisibility(fieldId as androidx.lifecycle.LiveData<Int?>?, `object`)
            }
            7 -> {
                return onChangeViewModelMerchantLogoUrl(fieldId as androidx.lifecycle.LiveData<String?>?, `object`)
            }
            8 -> {
                return onChangeViewModelMapPinVisibility(fieldId as androidx.lifecycle.LiveData<Int?>?, `object`)
            }
        }
        return false
    }
    // fieldId 0 means the whole value changed
    private fun onChangeViewModelLanternsVisibility(ViewModelLanternsVisibility: androidx.lifecycle.LiveData<Int?>?, fieldId: Int): Boolean {
        // Each of these handlers accepts only whole-value changes (0) and returns false otherwise,
        // so no bit is set for any other id.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            // The rebind is not requested here; the boolean returned through onFieldChange tells
            // the caller whether this binding needs one.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }
    private fun onChangeViewModelShipmentCoordinates(ViewModelShipmentCoordinates: androidx.lifecycle.LiveData<Pair<Double?, Double?>?>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }
    private fun onChangeViewModelMerchantLogoVisibility(ViewModelMerchantLogoVisibility: androidx.lifecycle.LiveData<Int?>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }
    private fun onChangeViewModelShippingStatus(ViewModelShippingStatus: androidx.lifecycle.LiveData<Int?>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }
    private fun onChangeViewModelShippingETA(ViewModelShippingETA: androidx.lifecycle.LiveData<Date?>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
    }
    private fun onChangeViewModelWismoText(ViewModelWismoText: androidx.lifecycle.LiveData<String?>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        return true
    }
    private fun onChangeViewModelMapShipmentVisibility(ViewModelMapShipmentVisibility: androidx.lifecycle.LiveData<Int?>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        return true
    }
    private fun onChangeViewModelMerchantLogoUrl(ViewModelMerchantLogoUrl: androidx.lifecycle.LiveData<String?>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        return true
    }
    private fun onChangeViewModelMapPinVisibility(ViewModelMapPinVisibility: androidx.lifecycle.LiveData<Int?>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        return true
    }

    /**
     * Snapshots and clears the mask under the lock, so a change arriving during this pass sets a
     * new bit for the next pass instead of being lost. Every local starts at null or 0, so with a
     * null ViewModel the visibility fields become 0 (View.VISIBLE) and the texts become null.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var ViewModelLanternsVisibilityViewVisibility = 0
        var ViewModelShipmentCoordinatesGetValue: Pair<*, *>? = null
        var ViewModelMerchantLogoVisibilityViewVisibility = 0
        var ViewModelShippingStatusGetValue: Int? = null
        var ViewModelShippingETAGetValueAndroidContentContextGetStringR1String: String? = null
        var ViewModelWismoTextGetValue: String? = null
        var ViewModelMapShipmentVisibilityViewVisibility = 0
        var ViewModelMerchantLogoUrlGetValue: String? = null
        var ViewModelMapPinVisibilityViewVisibility = 0
        val ViewModel = mViewModel

        // 0x7ff covers all eleven flag bits. If none is set, nothing is read and every view-update
        // block below is skipped too, because each of their masks lies inside 0x7ff.
        if ((dirtyFlags and 0x7ffL) != 0L) {
            // Worked mask: 0x601 = 0x400 (invalidate all) | 0x200 (new view model) | 0x1
            // (lanternsVisibility changed). Any one of the three makes this value be re-read.
            if ((dirtyFlags and 0x601L) != 0L) {
                // read ViewModel.lanternsVisibility
                val ViewModelLanternsVisibility = ViewModel?.lanternsVisibility
                // Re-registering on every read lets the binding follow a replaced LiveData
                // instance when the view model changes. Slot 0 matches case 0 in onFieldChange.
                updateLiveDataRegistration(0, ViewModelLanternsVisibility)
                // read ViewModel.lanternsVisibility.getValue()
                val ViewModelLanternsVisibilityGetValue = ViewModelLanternsVisibility?.value as Int?
                // read ViewModel.lanternsVisibility.getValue() == null ? 0 : ViewModel.lanternsVisibility.getValue()
                ViewModelLanternsVisibilityViewVisibility = (if ((ViewModelLanternsVisibilityGetValue) == null) 0 else ViewModelLanternsVisibilityGetValue)
            }

            // The coordinates are only stored here. Drawing happens in the view-update block
            // further down, guarded by the same mask.
            if ((dirtyFlags and 0x602L) != 0L) {
                // read ViewModel.shipmentCoordinates
                val ViewModelShipmentCoordinates = ViewModel?.shipmentCoordinates
                updateLiveDataRegistration(1, ViewModelShipmentCoordinates)
                // read ViewModel.shipmentCoordinates.getValue()
                ViewModelShipmentCoordinatesGetValue = ViewModelShipmentCoordinates?.value as Pair<*, *>?
            }

            if ((dirtyFlags and 0x604L) != 0L) {
                // read ViewModel.merchantLogoVisibility
                val ViewModelMerchantLogoVisibility = ViewModel?.merchantLogoVisibility
                updateLiveDataRegistration(2, ViewModelMerchantLogoVisibility)
                // read ViewModel.merchantLogoVisibility.getValue()
                val ViewModelMerchantLogoVisibilityGetValue = ViewModelMerchantLogoVisibility?.value as Int?
                // read ViewModel.merchantLogoVisibility.getValue() == null ? 0 : ViewModel.merchantLogoVisibility.getValue()
                ViewModelMerchantLogoVisibilityViewVisibility = (if ((ViewModelMerchantLogoVisibilityGetValue) == null) 0 else ViewModelMerchantLogoVisibilityGetValue)
            }

            if ((dirtyFlags and 0x608L) != 0L) {
                // read ViewModel.shippingStatus
                val ViewModelShippingStatus = ViewModel?.shippingStatus
                updateLiveDataRegistration(3, ViewModelShippingStatus)
                // read ViewModel.shippingStatus.getValue()
                ViewModelShippingStatusGetValue = ViewModelShippingStatus?.value as Int?
            }

            if ((dirtyFlags and 0x610L) != 0L) {
                // read ViewModel.shippingETA
                val ViewModelShippingETA = ViewModel?.shippingETA
                updateLiveDataRegistration(4, ViewModelShippingETA)
                // read ViewModel.shippingETA.getValue()
                val ViewModelShippingETAGetValue = ViewModelShippingETA?.value as Date?
                val context: Context = root.context
                // today, tomorrow, weekday within the coming days, otherwise month and day
                // (with the year for future dates outside the current year)
                if (ViewModelShippingETAGetValue != null) {
                    // The Calendar is used only for the YEAR comparisons and for appending the
                    // year below.
                    val calendar = Calendar.getInstance()
                    calendar.time = ViewModelShippingETAGetValue
                    // The ETA minus 86400000 ms (24 hours) falling today means the ETA is
                    // tomorrow. The today check comes first, so a same-day ETA never reaches the
                    // tomorrow branch.
                    ViewModelShippingETAGetValueAndroidContentContextGetStringR1String = if (DateUtils.isToday(ViewModelShippingETAGetValue.time)) {
                        context.getString(R.string.today)
                    } else if (DateUtils.isToday(ViewModelShippingETAGetValue.time - 86400000L)) {
                        context.getString(R.string.tomorrow)
                    } else {
                        val daysFromToday = ViewModelShippingETAGetValue.daysFromToday()
                        // Covers 1 to 5 days ahead (until excludes 6). An ETA 3 days out, for
                        // example, shows as its full weekday name through FULL_DOW. The today and
                        // tomorrow checks above already take the closest cases.
                        if (daysFromToday in 1L until 6L) {
                            context.getString(R.string.estimated_delivery,
                                ViewModelShippingETAGetValue.humanReadable(HumanReadableDateFormats.FULL_DOW, false))
                        } else if (ViewModelShippingETAGetValue.before(Date())) {
                            context.getString(R.string.estimated_delivery,
                                ViewModelShippingETAGetValue.humanReadableFullMonthDay())
                        } else if (ViewModelShippingETAGetValue.after(Date()) && calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
                            context.getString(R.string.estimated_delivery,
                                ViewModelShippingETAGetValue.humanReadableFullMonthDay())
                        } else {
                            // Appends a comma and the four-field calendar year, so a date next
                            // year reads as month, day and year.
                            context.getString(R.string.estimated_delivery,
                                ViewModelShippingETAGetValue.humanReadableFullMonthDay() + ", " + calendar.get(Calendar.YEAR))
                        }
                    }
                }
                // A null ETA, or a null ViewModel, leaves the text null, so it falls back to the
                // empty_string resource. It is never set to null.
                if (ViewModelShippingETAGetValueAndroidContentContextGetStringR1String == null) {
                    ViewModelShippingETAGetValueAndroidContentContextGetStringR1String = context.getString(R.string.empty_string)
                }
            }

            if ((dirtyFlags and 0x620L) != 0L) {
                // read ViewModel.wismoText
                val ViewModelWismoText = ViewModel?.wismoText
                updateLiveDataRegistration(5, ViewModelWismoText)
                // read ViewModel.wismoText.getValue()
                ViewModelWismoTextGetValue = ViewModelWismoText?.value as String?
            }

            if ((dirtyFlags and 0x640L) != 0L) {
                // read ViewModel.mapShipmentVisibility
                val ViewModelMapShipmentVisibility = ViewModel?.mapShipmentVisibility
                updateLiveDataRegistration(6, ViewModelMapShipmentVisibility)
                // read ViewModel.mapShipmentVisibility.getValue()
                val ViewModelMapShipmentVisibilityGetValue = ViewModelMapShipmentVisibility?.value as Int?
                // read ViewModel.mapShipmentVisibility.getValue() == null ? 0 : ViewModel.mapShipmentVisibility.getValue()
                ViewModelMapShipmentVisibilityViewVisibility = (if ((ViewModelMapShipmentVisibilityGetValue) == null) 0 else ViewModelMapShipmentVisibilityGetValue)
            }

            // merchantLogoUrl has its own bit, separate from merchantLogoVisibility, so changing
            // the URL reloads the image without touching visibility, and the other way round.
            if ((dirtyFlags and 0x680L) != 0L) {
                // read ViewModel.merchantLogoUrl
                val ViewModelMerchantLogoUrl = ViewModel?.merchantLogoUrl
                updateLiveDataRegistration(7, ViewModelMerchantLogoUrl)
                // read ViewModel.merchantLogoUrl.getValue()
                ViewModelMerchantLogoUrlGetValue = ViewModelMerchantLogoUrl?.value as String?
            }

            if ((dirtyFlags and 0x700L) != 0L) {
                // read ViewModel.mapPinVisibility
                val ViewModelMapPinVisibility = ViewModel?.mapPinVisibility
                updateLiveDataRegistration(8, ViewModelMapPinVisibility)
                // read ViewModel.mapPinVisibility.getValue()
                val ViewModelMapPinVisibilityGetValue = ViewModelMapPinVisibility?.value as Int?
                // read ViewModel.mapPinVisibility.getValue() == null ? 0 : ViewModel.mapPinVisibility.getValue()
                ViewModelMapPinVisibilityViewVisibility = (if ((ViewModelMapPinVisibilityGetValue) == null) 0 else ViewModelMapPinVisibilityGetValue)
            }
        }
        // The view updates are grouped by view rather than by flag order. Each one uses the same
        // mask as the read that produced its value, so a view is written only when its input was
        // re-read in this pass.
        if ((dirtyFlags and 0x601L) != 0L) {
            this.lanternImage.setVisibility(ViewModelLanternsVisibilityViewVisibility)
        }
        if ((dirtyFlags and 0x602L) != 0L) {
            // A null pair leaves the map image as it is, with no redraw and no clearing. Each
            // component is cast to Number and converted to Double before it is passed on.
            if ((ViewModelShipmentCoordinatesGetValue) != null) {
                this.mapImageView.drawMapCenteredOnLatLon(
                    (ViewModelShipmentCoordinatesGetValue.first as Number).toDouble(),
                    (ViewModelShipmentCoordinatesGetValue.second as Number).toDouble())
            }
        }
        // mapImageView gets both the drawn map and a visibility, each gated by its own bit (0x2
        // and 0x40).
        if ((dirtyFlags and 0x640L) != 0L) {
            this.mapImageView.setVisibility(ViewModelMapShipmentVisibilityViewVisibility)
        }
        if ((dirtyFlags and 0x700L) != 0L) {
            this.mapPin.setVisibility(ViewModelMapPinVisibilityViewVisibility)
        }
        if ((dirtyFlags and 0x604L) != 0L) {
            this.merchantLogo.setVisibility(ViewModelMerchantLogoVisibilityViewVisibility)
        }
        if ((dirtyFlags and 0x680L) != 0L) {
            // Passed null for the third argument. This runs whenever the URL bit or a full refresh
            // is set, including when the URL is null.
            glideUrl(this.merchantLogo, ViewModelMerchantLogoUrlGetValue, null)
        }
        if ((dirtyFlags and 0x610L) != 0L) {
            TextViewBindingAdapter.setText(this.shippingETA, ViewModelShippingETAGetValueAndroidContentContextGetStringR1String)
            // The view is hidden only when the resolved text is null or empty. So the view's
            // visibility depends on what the empty_string fallback actually holds.
            this.shippingETA.setVisibility(if (ViewModelShippingETAGetValueAndroidContentContextGetStringR1String.isNullOrEmpty()) View.GONE else View.VISIBLE)
        }
        if ((dirtyFlags and 0x608L) != 0L) {
            // safeUnbox turns a null status into 0. The Int is then passed to setText(int), which
            // treats it as a string resource id rather than as text to display.
            this.shippingStatus.setText(androidx.databinding.ViewDataBinding.safeUnbox(ViewModelShippingStatusGetValue))
        }
        if ((dirtyFlags and 0x620L) != 0L) {
            // wismoText is written as given, and a null value goes straight to
            // TextViewBindingAdapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wismoText, ViewModelWismoTextGetValue)
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.lanternsVisibility
        flag 1 (0x2L): viewModel.shipmentCoordinates
        flag 2 (0x4L): viewModel.merchantLogoVisibility
        flag 3 (0x8L): viewModel.shippingStatus
        flag 4 (0x10L): viewModel.shippingETA
        flag 5 (0x20L): viewModel.wismoText
        flag 6 (0x40L): viewModel.mapShipmentVisibility
        flag 7 (0x80L): viewModel.merchantLogoUrl
        flag 8 (0x100L): viewModel.mapPinVisibility
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
    companion object {
        /**
         * Lists views that have ids but no bound expressions, mapped to array slots 8
         * (shippingStatusAndETA) and 9 (shippingProgress) so the constructor can cast them by
         * slot.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
                put(com.soltezo.app.R.id.shippingStatusAndETA, 8)
                put(com.soltezo.app.R.id.shippingProgress, 9)
                }
    }
}
