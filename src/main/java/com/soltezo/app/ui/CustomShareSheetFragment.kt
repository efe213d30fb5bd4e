/*
 * Shows a custom share sheet for an order and wires each share option to the device's installed
 * apps. onCreateView inflates a data-bound layout and keeps a second binding for the nested order
 * view. onViewCreated passes the navigation arguments to CustomShareSheetViewModel to set up the
 * sheet, load the order and check which apps are installed. It then observes one-shot events from
 * both view models to toggle options, fill order items, navigate and share. Both bindings exist
 * only between onCreateView and onDestroyView.
 */
package com.soltezo.app.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import androidx.navigation.fragment.navArgs
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.databinding.FragmentCustomShareSheetBinding
import com.soltezo.app.databinding.ViewOrderShareSheetBinding
import com.soltezo.app.ui.share.ShareOrderViewModel
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import timber.log.Timber

@AndroidEntryPoint
class CustomShareSheetFragment : Hilt_CustomShareSheetFragment() {

    /**
     * Cached in onViewCreated. It stays null before that or when there is no context, and then
     * setupOption skips the icon lookup.
     */
    private var packageManager: PackageManager? = null

    /**
     * Left null here. The screen-viewed event comes in through the navigation arguments and is
     * handed to initShareSheet instead.
     */
    override val screenViewedEvent: ScreenViewed? = null
    internal var _binding: FragmentCustomShareSheetBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    internal val args: CustomShareSheetFragmentArgs by navArgs()
    internal val customShareSheetViewModel: CustomShareSheetViewModel by viewModels()
    internal val shareOrderViewModel: ShareOrderViewModel by viewModels()

    /**
     * Points at the same nested view as binding.orderShareSheetView, so it shares the main
     * binding's lifetime.
     */
    internal var _orderShareSheetBinding: ViewOrderShareSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCustomShareSheetBinding.inflate(inflater, container, false)
        val view = binding.root
        _orderShareSheetBinding = binding.orderShareSheetView
        binding.apply {
            setViewModel(customShareSheetViewModel)
            // Ties data-bound LiveData to the view's lifecycle rather than the fragment's, so
            // updates stop once the view is destroyed.
            this.lifecycleOwner = viewLifecycleOwner
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so both references are
        // dropped to release the destroyed views.
        _binding = null
        _orderShareSheetBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Hilt supplies the fragment context wrapped in FragmentContextWrapper. A null context is
        // passed on as null.
        shareOrderViewModel.handleOnResume(context as FragmentContextWrapper?)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        packageManager = context?.packageManager

        // The sheet is initialised before the order is loaded and app installation is checked, all
        // from the same arguments.
        customShareSheetViewModel.initShareSheet(
            args.screenViewedEvent,
            args.merchantName,
            args.shareSheetType
        )
        customShareSheetViewModel.loadOrderInfo(args.orderId, args.shareSheetType)
        customShareSheetViewModel.initAppInstallationStatus(context?.packageManager, args.shareSheetType)

        // The option observers set up and show an option only when its app is installed.
        customShareSheetViewModel.androidMessagingAppInstalled.observeContentIfNotHandled(viewLifecycleOwner, AndroidMessagesVisibilityHandler(this))
        // Wraps ShareSheetToggleOrTrackAction in a lambda instead of passing a handler object the
        // way the other observers do.
        customShareSheetViewModel.gmailAppInstalled.observeContentIfNotHandled(viewLifecycleOwner) { ShareSheetToggleOrTrackAction(0, this).invoke(it) }
        customShareSheetViewModel.facebookMessengerAppInstalled.observeContentIfNotHandled(viewLifecycleOwner, FacebookMessengerOptionToggle(this))
        customShareSheetViewModel.whatsAppAppInstalled.observeContentIfNotHandled(viewLifecycleOwner, WhatsAppOptionToggle(this))
        customShareSheetViewModel.verizonMessagingAppInstalled.observeContentIfNotHandled(viewLifecycleOwner, VerizonMessagesOptionToggle(this))
        customShareSheetViewModel.samsungMessagingAppInstalled.observeContentIfNotHandled(viewLifecycleOwner, SamsungMessagesOptionToggle(this))
        customShareSheetViewModel.instagramAppInstalled.observeContentIfNotHandled(viewLifecycleOwner, InstagramOptionToggle(this))
        customShareSheetViewModel.snapchatAppInstalled.observeContentIfNotHandled(viewLifecycleOwner, SnapchatOptionToggle(this))

        customShareSheetViewModel.order.observeContentIfNotHandled(viewLifecycleOwner, OrderShareSheetItemsUpdater(this))
        customShareSheetViewModel.navigation.observeContentIfNotHandled(viewLifecycleOwner, CustomShareNavigateLambda(this))
        customShareSheetViewModel.popBackNavigation.observeContentIfNotHandled(viewLifecycleOwner, ShareSheetPopBackStackAction(this))

        // A back-navigation event from the share view model pops this fragment off the navigation
        // back stack.
        shareOrderViewModel.navigateBack.observeContentIfNotHandled(
            viewLifecycleOwner
        ) { findNavController(this).popBackStack() }

        customShareSheetViewModel.shareOrder.observeContentIfNotHandled(viewLifecycleOwner, ShareResultHandler(this))
        customShareSheetViewModel.shareYearInReviewScreen.observeContentIfNotHandled(viewLifecycleOwner, SavePhotoResultHandler(this))

        binding.copyLinkOption.setOnClickListener(CopyLinkClickListener(this))
        binding.saveToPhotosOption.setOnClickListener(SaveToPhotosClickListener(this))
        binding.moreOption.setOnClickListener(MoreClickListener(this))

        // The double-bang relies on onCreateView having assigned the nested binding before this
        // runs.
        _orderShareSheetBinding!!.orderShareSheetCloseButton.setOnClickListener(CloseClickListener(this))
    }

    /**
     * A null merchant name becomes an empty string. trim then removes any leading or trailing
     * whitespace the formatted resource leaves around the missing name.
     */
    internal fun setSubject(intent: Intent, merchantName: String?) {
        val subject = getString(R.string.share_order_subject, merchantName ?: "")
        intent.putExtra(Intent.EXTRA_SUBJECT, subject.trim())
    }

    /**
     * A failed icon lookup, such as a package that is not installed, is logged and the image view
     * keeps its current drawable. The click listener is attached either way.
     */
    internal fun setupOption(options: DisplayedShareOptions, textView: TextView, imageView: ImageView) {
        try {
            packageManager?.getApplicationIcon(options.packageName)?.let {
                imageView.setImageDrawable(it)
            }
        } catch (e: Exception) {
            Timber.e("Error getting an app icon for ${options.packageName}")
        }
        textView.setOnClickListener(ShareOptionClickListener(this, options, textView))
    }
}
