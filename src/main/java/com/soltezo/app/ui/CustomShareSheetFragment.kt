package com.soltezo.app.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import androidx.navigation.fragment.navArgs
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.databinding.FragmentCustomShareSheetBinding
import com.soltezo.app.databinding.ViewOrderShareSheetBinding
import com.soltezo.app.ui.CustomShareSheetViewModel.ShareSheetType
import com.soltezo.app.ui.share.ShareOrderViewModel
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import timber.log.Timber

@AndroidEntryPoint
class CustomShareSheetFragment : Hilt_CustomShareSheetFragment() {

    private var packageManager: PackageManager? = null

    /**
     * Always null here; setupOption passes this same value on to year-in-review share tracking.
     */
    override val screenViewedEvent: ScreenViewed? = null
    private var _binding: FragmentCustomShareSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val args: CustomShareSheetFragmentArgs by navArgs()
    private val customShareSheetViewModel: CustomShareSheetViewModel by viewModels()
    private val shareOrderViewModel: ShareOrderViewModel by viewModels()

    private var _orderShareSheetBinding: ViewOrderShareSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCustomShareSheetBinding.inflate(inflater, container, false)
        val view = binding.root
        // Holds the nested sheet's binding, so it is cleared together with _binding in
        // onDestroyView to avoid keeping a destroyed view alive.
        _orderShareSheetBinding = binding.orderShareSheetView
        binding.apply {
            this.viewModel = customShareSheetViewModel
            this.lifecycleOwner = viewLifecycleOwner
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _orderShareSheetBinding = null
    }

    override fun onResume() {
        super.onResume()
        // context is null before attach; the nullable cast passes that null through instead of
        // failing.
        shareOrderViewModel.handleOnResume(context as FragmentContextWrapper?)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cached for setupOption; stays null when the fragment has no context, and then app icons
        // are not loaded.
        packageManager = context?.packageManager

        customShareSheetViewModel.initShareSheet(
            args.screenViewedEvent,
            args.merchantName,
            args.shareSheetType
        )
        customShareSheetViewModel.loadOrderInfo(args.orderId, args.shareSheetType)
        customShareSheetViewModel.initAppInstallationStatus(context?.packageManager, args.shareSheetType)

        // The app option icons and click handlers are bound only once order content arrives, so
        // until then tapping an app option does nothing.
        customShareSheetViewModel.order.observeContentIfNotHandled(
            viewLifecycleOwner
        ) { shareOrder() }

        // These observers only ever switch an option to visible. An option whose app is not
        // installed keeps the visibility it has in the layout.
        customShareSheetViewModel.androidMessagingAppInstalled.observeContentIfNotHandled(
            viewLifecycleOwner
        ) { isInstalled ->
            if (isInstalled){
                binding.messageOption.visibility = View.VISIBLE
            }
        }

        customShareSheetViewModel.gmailAppInstalled.observeContentIfNotHandled(
            viewLifecycleOwner
        ) { isInstalled ->
            if (isInstalled){
                binding.gmailOption.visibility = View.VISIBLE
            }
        }

        customShareSheetViewModel.facebookMessengerAppInstalled.observeContentIfNotHandled(
            viewLifecycleOwner
        ) { isInstalled ->
            if (isInstalled){
                binding.facebookMessengerOption.visibility = View.VISIBLE
            }
        }

        customShareSheetViewModel.whatsAppAppInstalled.observeContentIfNotHandled(
            viewLifecycleOwner
        ) { isInstalled ->
            if (isInstalled){
                binding.whatsAppOption.visibility = View.VISIBLE
            }
        }

        customShareSheetViewModel.verizonMessagingAppInstalled.observeContentIfNotHandled(
            viewLifecycleOwner
        ) { isInstalled ->
            if (isInstalled){
                binding.verizonMessageOption.visibility = View.VISIBLE
            }
        }

        customShareSheetViewModel.samsungMessagingAppInstalled.observeContentIfNotHandled(
            viewLifecycleOwner
        ) { isInstalled ->
            if (isInstalled){
                binding.samsungMessageOption.visibility = View.VISIBLE
            }
        }

        customShareSheetViewModel.instagramAppInstalled.observeContentIfNotHandled(
            viewLifecycleOwner
        ) { isInstalled ->
            if (isInstalled){
                binding.instagramOption.visibility = View.VISIBLE
            }
        }

        customShareSheetViewModel.snapchatAppInstalled.observeContentIfNotHandled(
            viewLifecycleOwner
        ) { isInstalled ->
            if (isInstalled){
                binding.snapchatOption.visibility = View.VISIBLE
            }
        }

        customShareSheetViewModel.navigation.observeContentIfNotHandled(
            viewLifecycleOwner
        ) { directions -> findNavController(this).navigate(directions) }

        customShareSheetViewModel.popBackNavigation.observeContentIfNotHandled(
            viewLifecycleOwner
        ) { findNavController(this).popBackStack() }

        shareOrderViewModel.navigateBack.observeContentIfNotHandled(
            viewLifecycleOwner
        ) { findNavController(this).popBackStack() }

        customShareSheetViewModel.shareOrder.observeContentIfNotHandled(
            viewLifecycleOwner
        ) { intent ->
            val shareIntent = Intent.createChooser(intent, null)
            startActivity(shareIntent)
        }

        customShareSheetViewModel.shareYearInReviewScreen.observeContentIfNotHandled(
            viewLifecycleOwner
        ) { intent ->
            val shareIntent = Intent.createChooser(intent, null)
            startActivity(shareIntent)
        }

        binding.copyLinkOption.setOnClickListener {
            // One branch per ShareSheetType. Adding a type needs a branch here and in every other
            // switch on args.shareSheetType.
            when (args.shareSheetType) {
                ShareSheetType.ORDER_TRACKING -> customShareSheetViewModel.copyOrderLink()
                ShareSheetType.YEAR_IN_REVIEW -> customShareSheetViewModel.copyYearInReviewLink(
                    resources.getString(R.string.year_in_review_share_link)
                )
            }
        }

        binding.saveToPhotosOption.setOnClickListener {
            checkPermissionAndSaveScreenshot()
        }

        binding.moreOption.setOnClickListener {
            when (args.shareSheetType) {
                ShareSheetType.ORDER_TRACKING -> customShareSheetViewModel.shareOrderScreen()
                ShareSheetType.YEAR_IN_REVIEW -> customShareSheetViewModel.shareYearInReviewScreen()
            }
        }

        // Set in onCreateView, so it is non-null while the view exists.
        _orderShareSheetBinding!!.orderShareSheetCloseButton.setOnClickListener {
            customShareSheetViewModel.onCloseClicked()
        }
    }

    private fun shareOrder() {
        with(binding) {
            setupOption(
                DisplayedShareOptions.ANDROID_MESSAGE,
                messageOption,
                messageOptionLogo
            )
            setupOption(
                DisplayedShareOptions.GMAIL,
                gmailOption,
                gmailOptionLogo
            )
            setupOption(
                DisplayedShareOptions.FACEBOOK_MESSAGE,
                facebookMessengerOption,
                facebookMessengerOptionLogo
            )
            setupOption(
                DisplayedShareOptions.WHATS_APP,
                whatsAppOption,
                whatsAppOptionLogo
            )
            setupOption(
                DisplayedShareOptions.SAMSUNG_MESSAGE,
                samsungMessageOption,
                samsungMessageOptionLogo
            )
            setupOption(
                DisplayedShareOptions.VERIZON_MESSAGE,
                verizonMessageOption,
                verizonMessageOptionLogo
            )
            setupOption(
                DisplayedShareOptions.INSTAGRAM,
                instagramOption,
                instagramOptionLogo
            )
            setupOption(
                DisplayedShareOptions.SNAPCHAT,
                snapchatOption,
                snapchatOptionLogo
            )
        }
    }

    private fun checkPermissionAndSaveScreenshot() {
        // The permission is requested only when it is not granted and SDK_INT is at or below
        // HONEYCOMB_MR2. In every other case the save runs directly without asking.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            && Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // Dexter runs the request against the hosting activity and reports the result through
            // the listener below.
            Dexter.withActivity(context as Activity?)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(object : PermissionListener {
                    // Makes the same save call as the direct path, according to the sheet type.
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        when (args.shareSheetType) {
                            ShareSheetType.ORDER_TRACKING -> customShareSheetViewModel.saveToPhotos()
                            ShareSheetType.YEAR_IN_REVIEW -> customShareSheetViewModel.saveYearInReviewShareScreenToPhotos()
                        }
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {

                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permission: PermissionRequest,
                        token: PermissionToken
                    ) {

                    }
                })
                .check()
        } else {
            when (args.shareSheetType) {
                ShareSheetType.ORDER_TRACKING -> customShareSheetViewModel.saveToPhotos()
                ShareSheetType.YEAR_IN_REVIEW -> customShareSheetViewModel.saveYearInReviewShareScreenToPhotos()
            }
        }
    }

    private fun setSubject(intent: Intent, merchantName: String?) {
        // A null merchant name becomes an empty string, and trim drops any leading or trailing
        // whitespace the format leaves around it.
        val subject = getString(R.string.share_order_subject, merchantName ?: "")
        intent.putExtra(Intent.EXTRA_SUBJECT, subject.trim())
    }

    private fun setupOption(options: DisplayedShareOptions, textView: TextView, imageView: ImageView) {
        try {
            // getApplicationIcon throws NameNotFoundException for a package that is not installed.
            // Catching it keeps the default logo and only logs.
            packageManager?.getApplicationIcon(options.packageName)?.let {
                imageView.setImageDrawable(it)
            }
        } catch (e: Exception) {
            Timber.e("Error getting an app icon for ${options.packageName}")
        }
        // The listener goes on the text view only, so taps on the logo alone are not handled.
        textView.setOnClickListener {
            when (args.shareSheetType) {
                ShareSheetType.ORDER_TRACKING -> {
                    // MORE opens the generic share flow instead of targeting one app.
                    if (options == DisplayedShareOptions.MORE) {
                        customShareSheetViewModel.shareOrderScreen()
                    } else {
                        doOrderShareIntent(options)
                    }
                }

                ShareSheetType.YEAR_IN_REVIEW -> {
                    if (options == DisplayedShareOptions.MORE) {
                        customShareSheetViewModel.shareYearInReviewScreen()
                    } else {
                        doYearInReviewShareIntent(options, this.screenViewedEvent)
                    }
                }
            }
        }
    }

    private fun doOrderShareIntent(options: DisplayedShareOptions) {
        // The action comes from the option, so each app can receive its own intent action.
        val shareIntent = Intent(options.intentAction)
        // A wildcard type lets any receiver for the action accept the intent.
        shareIntent.type = "*/*"

        // With no order loaded, this returns early: nothing is shared or tracked.
        with(customShareSheetViewModel.order.value?.peekContent() ?: return) {
            when (options) {
                DisplayedShareOptions.ANDROID_MESSAGE -> {
                    shareIntent.addCategory(Intent.CATEGORY_DEFAULT)
                    // SMS apps read the prefilled text from "sms_body" rather than EXTRA_TEXT.
                    shareIntent.putExtra("sms_body", shareOptionsDelegate.getMessageBody())
                }

                DisplayedShareOptions.SAMSUNG_MESSAGE -> {
                    shareIntent.putExtra(Intent.EXTRA_TEXT,shareOptionsDelegate.getMessageBody())
                }

                DisplayedShareOptions.VERIZON_MESSAGE -> {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareOptionsDelegate.getMessageBody())
                }

                DisplayedShareOptions.WHATS_APP -> {
                    // WhatsApp gets the full message, while the other chat apps get the shorter
                    // message body.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareOptionsDelegate.getFullMessage())
                }

                DisplayedShareOptions.GMAIL -> {
                    // Only Gmail gets a subject and the email-specific body.
                    setSubject(shareIntent, merchantName)
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareOptionsDelegate.getEmailMessageBody())
                }

                DisplayedShareOptions.FACEBOOK_MESSAGE -> {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareOptionsDelegate.getMessageBody())
                }

                DisplayedShareOptions.INSTAGRAM -> {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareOptionsDelegate.getMessageBody())
                }

                DisplayedShareOptions.SNAPCHAT -> {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareOptionsDelegate.getMessageBody())
                }

                DisplayedShareOptions.MORE -> {
                    // No extras for this option.
                }
            }

            // Tracking happens before launch, so the event is recorded even if startActivity then
            // fails.
            customShareSheetViewModel.trackOrderShareEvent(options, trackingNumber, merchantName)
        }
        startActivity(shareIntent)
    }

    private fun doYearInReviewShareIntent(options: DisplayedShareOptions, screenViewedEvent: ScreenViewed?) {
        val shareIntent = Intent(options.intentAction)
        shareIntent.type = "*/*"

        when(options) {
            DisplayedShareOptions.ANDROID_MESSAGE -> {
                shareIntent.addCategory(Intent.CATEGORY_DEFAULT)
                // Same extras as the order flow, but the texts come from the view model instead of
                // the order's delegate.
                shareIntent.putExtra("sms_body", customShareSheetViewModel.getMessageBody())
            }
            DisplayedShareOptions.SAMSUNG_MESSAGE -> {
                shareIntent.putExtra(Intent.EXTRA_TEXT,customShareSheetViewModel.getMessageBody())
            }
            DisplayedShareOptions.VERIZON_MESSAGE -> {
                shareIntent.putExtra(Intent.EXTRA_TEXT, customShareSheetViewModel.getMessageBody())
            }
            DisplayedShareOptions.WHATS_APP -> {
                shareIntent.putExtra(Intent.EXTRA_TEXT, customShareSheetViewModel.getYearInReviewFullMessageBody())
            }
            DisplayedShareOptions.FACEBOOK_MESSAGE -> {
                shareIntent.putExtra(Intent.EXTRA_TEXT, customShareSheetViewModel.getMessageBody())
            }
            DisplayedShareOptions.SNAPCHAT -> {
                shareIntent.putExtra(Intent.EXTRA_TEXT, customShareSheetViewModel.getMessageBody())
            }
            DisplayedShareOptions.INSTAGRAM -> {
                shareIntent.putExtra(Intent.EXTRA_TEXT, customShareSheetViewModel.getMessageBody())
            }
            DisplayedShareOptions.GMAIL -> {
                // Year in review has no merchant, so the subject is built with an empty name.
                setSubject(shareIntent, "")
                shareIntent.putExtra(Intent.EXTRA_TEXT, customShareSheetViewModel.getEmailBody())
            }
            DisplayedShareOptions.MORE -> {
                // No extras for this option.
            }
        }

        // Tracked for every option, including MORE, before the intent is started.
        customShareSheetViewModel.trackYearInReviewShareEvent(options, screenViewedEvent)
        startActivity(shareIntent)
    }
}
