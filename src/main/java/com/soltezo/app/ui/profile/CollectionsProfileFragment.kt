/*
 * Shows the profile's collections list in a RecyclerView and sends every user action from its
 * items to CollectionsProfileViewModel through the small callback classes passed to the adapters.
 * The view model's flows are collected in jobs tied to the view lifecycle: user updates refill the
 * adapter, and the removal flows open confirmation popups. Location requests go through the
 * injected helper and the permission launcher, and the outcome of a denial decides whether the
 * view model or the system settings screen takes over. The view binding exists only between
 * onCreateView and onDestroyView, so anything that reads it must be detached in onDestroyView.
 */
package com.soltezo.app.ui.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.android.material.badge.BadgeDrawable
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.services.bugreport.BugReportTool
import com.soltezo.app.databinding.FragmentProfileCollectionsBinding
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible
import com.soltezo.app.ui.discover.DiscoverLocationHelperFactory
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.util.observeResult
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.popups.cdsConfirmationPopup

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

@AndroidEntryPoint
class CollectionsProfileFragment : Hilt_CollectionsProfileFragment() {

    @Inject
    lateinit var locationFactory: DiscoverLocationHelperFactory
    /**
     * Lazy, so the factory is only read on first use, after Hilt has injected it; an earlier read
     * would throw UninitializedPropertyAccessException.
     */
    internal val locationHelper by lazy { locationFactory.create(this) }

    @Inject
    lateinit var bugReportTool: BugReportTool

    /**
     * Set anew in onViewCreated on each view creation; reading it before that throws.
     */
    lateinit var emailListCollectionAdapter: EmailListCollectionAdapter

    override val screenViewedEvent = ScreenViewed.PROFILE

    internal val viewModel: CollectionsProfileViewModel by viewModels()

    internal var _binding: FragmentProfileCollectionsBinding? = null
    /**
     * Throws a NullPointerException outside the view's lifetime, which is why the scroll listener
     * that reads it is removed in onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Kept here, not in the data collector: a new collector is made on every start, while the
     * view keeps the listener it was given before.
     */
    internal var badgeLayoutListener: View.OnLayoutChangeListener? = null
    override val showBottomNavigation: Boolean get() = true
    /**
     * A negative direction makes canScrollVertically ask whether content remains above, which
     * means the list is not at its top.
     */
    private val SCROLL_DIRECTION_UP: Int = -1
    /**
     * Built on first access and then reused, so it needs an attached context at that moment; the
     * one spacing value is used for both offsets.
     */
    internal val profileBadge by lazy {
        val context = requireContext()
        val badgeDrawable = BadgeDrawable.create(context)
        val verticalOffset = resources.getDimensionPixelOffset(R.dimen.spacing_xmedium)
        badgeDrawable.verticalOffset = verticalOffset
        badgeDrawable.horizontalOffset = verticalOffset
        val backgroundColor = requireContext().getColor(R.color.text_red)
        badgeDrawable.setBackgroundColor(backgroundColor)
        badgeDrawable
    }

    // When the permission is denied for good, the user is sent to the app's system settings
    internal val locationRequester: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                // The permission has just been granted, so the helper runs again and gets the same
                // launcher, callbacks and loading hide as the adapter's location action.
                locationHelper.getLocation(
                    locationRequester,
                    CollectionsProfileUpdateLocation(this@CollectionsProfileFragment),
                    CollectionsProfileHideLoading(this@CollectionsProfileFragment)
                )
            } else if (!shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION")) {
                // Permanent denial: the loading indicator is hidden before the app is left, so it
                // isn't still showing when the user returns.
                viewModel.loadingIndicator.hide()
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val uri = Uri.fromParts("package", context?.packageName, null)
                intent.data = uri
                startActivity(intent)
            } else {
                // The user refused, but the system would still let the app ask again.
                viewModel.onLocationPermissionDenied()
            }
        }

    // Shows the toolbar shadow and title once the list is scrolled away from the top
    private val shadowScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // At offset 0 this returns false, so the shadow and title are hidden; after any scroll
            // down it returns true and they show.
            if (binding.rvCollections.canScrollVertically(SCROLL_DIRECTION_UP)) {
                binding.profileToolbarDropShadow.visible(true)
                binding.topBarNameTv.visible(true)
            } else {
                binding.profileToolbarDropShadow.gone(true)
                binding.topBarNameTv.gone(true)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here; the fragment manager adds the returned root itself.
        _binding = FragmentProfileCollectionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The launcher lives as long as the fragment, not its view, so it is unregistered in
        // onDestroy.
        locationRequester.unregister()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener and adapter go before the binding is nulled, because the listener reads
        // binding and the RecyclerView would otherwise keep a reference to the adapter.
        binding.rvCollections.removeOnScrollListener(shadowScrollListener)
        binding.rvCollections.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment lifecycle is used rather than the view lifecycle; adding the same observer
        // again on a new view is ignored by the lifecycle registry.
        lifecycle.addObserver(viewModel)
        binding.setViewModel(viewModel)
        // Lets the data-bound layout follow the view model only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        viewLifecycleOwner.addRepeatingJob(
            block = {
                CollectionsProfileOAuthObserve(viewModel.startGmailConnection, this@CollectionsProfileFragment).run()
            }
        )

        // Built first because the collection adapter takes it as an argument.
        emailListCollectionAdapter = EmailListCollectionAdapter(
            bugReportTool,
            CollectionsProfileEmailClickedRef(viewModel),
            CollectionsProfileRemoveEmailPopupRef(viewModel)
        )

        val collectionProfileAdapter = CollectionProfileAdapter(
            CollectionsProfileOpenCollection(this),
            { viewModel.navigateToConnectEmail("") },
            CollectionsProfileOpenDiscoverFeed(this),
            CollectionsProfileOpenMerchantStore(this),
            {},
            {
                // The same location request as the permission callback uses, with this fragment as
                // receiver for both callbacks.
                locationHelper.getLocation(
                    locationRequester,
                    CollectionsProfileUpdateLocation(this),
                    CollectionsProfileHideLoading(this)
                )
            },
            CollectionsProfileEditToggleRef(viewModel),
            CollectionsProfileAddEmailRef(viewModel),
            emailListCollectionAdapter,
            bugReportTool,
            CollectionsProfileEmailSelectedRef(viewModel),
            CollectionsProfileShowRemoveAmazonRef(viewModel),
        )

        // With stable IDs and change animations turned off, updated rows are rebound in place
        // instead of cross-fading; the cast throws if the animator is not a SimpleItemAnimator.
        collectionProfileAdapter.setHasStableIds(true)
        binding.rvCollections.run {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter = collectionProfileAdapter
            addOnScrollListener(shadowScrollListener)
        }

        viewLifecycleOwner.run {
            // Each user value from the view model is handed to the collection adapter.
            addRepeatingJob(
                block = {
                    CollectionsProfileObserveLatest(viewModel.watchUser, this@CollectionsProfileFragment, collectionProfileAdapter).run()
                }
            )

            // Each email emitted opens its own popup, and the confirm action is given that email.
            addRepeatingJob(
                block = {
                    viewModel.showRemoveEmailPopup.collect { email ->
                        cdsConfirmationPopup(
                            title = getString(R.string.remove_email),
                            message = email.address,
                            positiveButton = CdsPopupButton(getString(R.string.remove), CollectionsProfileRemoveEmailConfirmAction(this@CollectionsProfileFragment, email)),
                            negativeButton = CdsPopupButton(getString(R.string.cancel))
                        )
                    }
                }
            )

            // Removal of the Amazon entry: the popup has a title but no message.
            addRepeatingJob(
                block = {
                    viewModel.showRemoveAmazonPopup.collect {
                        cdsConfirmationPopup(
                            title = getString(R.string.remove),
                            message = null,
                            positiveButton = CdsPopupButton(getString(R.string.remove), CollectionsProfileRemoveAmazonConfirmAction(this@CollectionsProfileFragment)),
                            negativeButton = CdsPopupButton(getString(R.string.cancel))
                        )
                    }
                }
            )

            // Inside run, this is the view lifecycle owner, so each navigation event is handled
            // once and only while the view exists.
            viewModel.navigation.observeContentIfNotHandled(this, CollectionsProfileNavigationHandler(this@CollectionsProfileFragment))

            findNavController().observeResult<String>(
                viewLifecycleOwner,
                R.id.collectionsProfileFragment,
                "PHOTO_PICKER_STATUS",
                true
            ) {

            }
        }
    }

    /**
     * Registered as property initializers because result launchers must be registered before the
     * fragment is created.
     */
    internal val gmailPermissionsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        }

    internal val chooseGmailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        }
}
