/*
 * Builds the profile screen. It fills in the current user's name, username and photo, shows badges
 * for disconnected emails and pending order shares, and links each menu row to a navigation
 * destination, the share sheet, sign-out or the terms web page. Data arrives through the view
 * model's LiveData, observed with the view lifecycle owner. The view model is refreshed on every
 * resume. The hasPendingShares field carries the latest pending-share state from its observer to
 * the order-sharing click. A one-shot deeplink argument is cleared before it triggers navigation.
 */
package com.soltezo.app.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.snackbar.Snackbar
import com.newrelic.agent.android.NewRelic
import com.soltezo.app.R
import com.soltezo.app.core.utils.DevOptions
import com.soltezo.app.di.factory.RouteViewModelFactory
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.tracking.TrackEvent
import com.soltezo.app.ui.base.BaseRouteFragment
import com.soltezo.app.util.attachBadge
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.titlize
import com.soltezo.app.extensions.visible
import kotlinx.android.synthetic.main.fragment_profile.*

class ProfileFragment constructor(
    viewModelFactory: RouteViewModelFactory,
    private val devOptions: DevOptions,
    eventManager: EventManager
) : BaseRouteFragment(eventManager) {

    override val className: String = "Profile"

    val profileViewModel: ProfileViewModel by viewModels { viewModelFactory }

    // Stays null until the first pendingOrderShares emission; the order-sharing click treats null
    // as false.
    private var hasPendingShares: Boolean? = null

    // Created lazily because requireContext needs an attached fragment; keeping one instance per
    // badge lets later emissions detach the exact drawable that was attached.
    private val profileBadge: Lazy<BadgeDrawable> = lazy { BadgeDrawable.create(requireContext()) }
    private val orderSharingBadge: Lazy<BadgeDrawable> = lazy { BadgeDrawable.create(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        profileViewModel.currentUser.observe(viewLifecycleOwner) { user ->
            if (user == null) return@observe
            var finalLastName = ""
            val lastName = user.lastName

            // Drops a missing last name and the literal text "null" in any case: "NULL" leaves
            // finalLastName empty, while "smith" becomes "Smith".
            if (lastName?.toLowerCase() != "null" && lastName != null) {
                finalLastName = lastName.capitalize().toString()
            }

            // The trim removes the joining space when a part is empty: a null first name with last
            // name "Smith" gives " Smith", which becomes "Smith".
            val name = "${user.firstName?.capitalize().orEmpty()} ${finalLastName.capitalize()}".trim()
            val username = "@${user.basicUsername}"

            nameTextView.text = name
            usernameTextView.text = username

            // An empty or null image skips loading, so the view keeps whatever image it already
            // has.
            if (!user.image.isNullOrEmpty()) {
                Glide.with(this).load(user.image).into(profileImage)
            }

            // The badge is detached in the false branch, so it disappears when a later emission
            // has no disconnected emails.
            when (user.disconnectedEmails().isNotEmpty()) {
                true -> {
                    chevronEmails.attachBadge(
                        profileBadge.value,
                        profileScrollView,
                        null
                    )
                }
                false -> {
                    BadgeUtils.detachBadgeDrawable(
                        profileBadge.value,
                        chevronEmails,
                        profileScrollView
                    )
                }
            }
        }

        profileViewModel.pendingOrderShares.observe(viewLifecycleOwner) {
            // Any result other than true, null included, marks shares as not pending and removes
            // the badge.
            if (it.getContentIfNotHandled() == true) {
                hasPendingShares = true
                chevronOrderSharing.attachBadge(
                    orderSharingBadge.value,
                    chevronOrderSharingFrameLayout,
                    resources.getColor(R.color.blue_route, null)
                )
            } else {
                hasPendingShares = false
                BadgeUtils.detachBadgeDrawable(
                    orderSharingBadge.value,
                    chevronOrderSharing,
                    chevronOrderSharingFrameLayout
                )
            }
        }

        profileViewModel.navigateToOnboard.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled() == true) {
                findNavController().navigate(R.id.action_profileFragment_to_welcomeFragment)
            }
        }

        profileViewModel.showOrdersSharing.observe(viewLifecycleOwner) {
            orderSharingGroup.gone(!it)
        }

        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, which includes returning from the screens opened below.
        profileViewModel.handleOnResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        NewRelic.setInteractionName(ProfileFragment::class.java.simpleName)

        shareRouteButton.setOnClickListener {
            // The event is tracked before the chooser opens, so it is recorded even if the user
            // cancels.
            profileViewModel.eventManager.track(TrackEvent.SharedRoute)
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, getString(R.string.share_route_message))
                type = "text/plain"
            }
            startActivity(Intent.createChooser(shareIntent, null))
        }

        personalTextView.setOnClickListener {
            view.findNavController()
                .navigate(R.id.action_profileFragment_to_personalFragment)
        }

        // The notifications row is made visible every time the view is created.
        notificationsTextView.visible()
        notificationsImageView.visible()
        notificationsTextView.setOnClickListener {
            view.findNavController()
                .navigate(R.id.action_profileFragment_to_notificationSettingsFragment)
        }

        emailsTextView.setOnClickListener {
            view.findNavController().navigate(
                ProfileFragmentDirections.actionProfileFragmentToConnectedEmailsFragment(false)
            )
        }

        orderSharingTextView.setOnClickListener {
            view.findNavController().navigate(
                ProfileFragmentDirections.actionProfileFragmentToOrderSharingFragment(hasPendingShares ?: false)
            )
        }

        supportTextView.setOnClickListener {
            view.findNavController().navigate(
                R.id.action_profileFragment_to_supportFragment
            )
        }

        signOutButton.setOnClickListener {
            profileViewModel.handleSignout()
        }

        policyTextView.setOnClickListener {

            // Reports the screen name through the base class before leaving for the web page.
            manualReportScreen("Terms")

            val title = getString(R.string.terms_and_conditions).titlize().toString()
            // The destination receives its page through the "url" and "title" bundle keys, so
            // these keys must match what that screen reads.
            view.findNavController().navigate(
                R.id.action_profileFragment_to_webFragment, bundleOf(
                    "url" to "https://company.example/terms-and-conditions/",
                    "title" to title
                )
            )
        }

        appVersionTextView.text = "1.18.6"
        // Restores the developer rows when the stored flag is already on.
        if (devOptions.devOptions) showDevOptions()

        // Long-pressing the version toggles developer options for internal accounts.
        profileViewModel.currentUser.observe(viewLifecycleOwner) { user ->
            if (user == null) return@observe
            // Only the first linked address containing the substring is checked. Its text after
            // the first "@", lowercased, must equal the domain exactly, so an address whose domain
            // continues with ".org" contains the substring but fails the check.
            if (user.linkedEmails
                    .firstOrNull { it.address.contains("@company.example") }
                    ?.address?.split("@")?.get(1)
                    ?.toLowerCase() == "company.example"
            ) {
                appVersionTextView.setOnLongClickListener {
                    // Flips the stored flag first; showDevOptions and the snackbar then read the
                    // new value.
                    devOptions.toggleDevOptionsVisible(!devOptions.devOptions)
                    showDevOptions()
                    Snackbar.make(it, "Dev mode active: ${devOptions.devOptions}", Snackbar.LENGTH_SHORT)
                        .show()
                    // Returning true consumes the long press, so no ordinary click follows it.
                    true
                }
            }
        }

        if (arguments?.getBoolean("isConnectEmailDeeplink") ?: false) {
            // Clearing the arguments first stops the deeplink from navigating again when this view
            // is recreated.
            arguments?.clear()
            view.findNavController().navigate(
                ProfileFragmentDirections.actionProfileFragmentToConnectedEmailsFragment(true)
            )
        }
    }

    // Each of the three developer views is shown or hidden from the same flag. The click listener
    // is set whatever the flag is.
    private fun showDevOptions() {
        if (devOptions.devOptions)
            devImageView.visible() else devImageView.gone()

        if (devOptions.devOptions)
            devTextView.visible() else devTextView.gone()

        devTextView.setOnClickListener {
            it.findNavController().navigate(R.id.action_profileFragment_to_developerFragment)
        }

        if (devOptions.devOptions)
            chevronDev.visible() else chevronDev.gone()
    }
}
