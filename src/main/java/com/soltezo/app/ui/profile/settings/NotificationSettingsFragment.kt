/*
 * Shows five per-type package notification switches and keeps them in step with the system
 * notification state and the view model. Each onResume first checks whether the app may post
 * notifications at all. If not, it hides the switches and shows a row that opens the system
 * settings. If it may, then on O and later the package channel's importance decides whether the
 * per-type switches can be used, and the view model is asked for the current setup. Any per-type
 * switch change, or the reset menu item, sends all five states to the view model through
 * updateRouteChannels; programmatic changes are fenced by systemUpdateInProgress so they don't
 * send anything.
 */
package com.soltezo.app.ui.profile.settings

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.newrelic.agent.android.NewRelic
import com.soltezo.app.R
import com.soltezo.app.notifications.repositories.Notifications
import com.soltezo.app.databinding.FragmentNotificationSettingsBinding
import com.soltezo.app.di.factory.RouteViewModelFactory
import com.soltezo.app.model.NotificationType
import com.soltezo.app.model.NotificationTypes
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.ui.base.BaseRouteFragment
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.invisible
import com.soltezo.app.extensions.visible

class NotificationSettingsFragment(
    viewModelFactory: RouteViewModelFactory,
    private val notifications: Notifications,
    private val notificationManager: NotificationManager?,
    private val notificationManagerCompat: NotificationManagerCompat?,
    eventManager: EventManager
) : BaseRouteFragment(eventManager) {

    val viewModel: NotificationSettingsViewModel by viewModels { viewModelFactory }
    private var _binding: FragmentNotificationSettingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException from the !! operator.
     */
    private val binding: FragmentNotificationSettingsBinding
        get() = _binding!!
    private var resetMenu: MenuItem? = null
    private var isPackageNotificationsEnabled: Boolean = false

    override val className: String = "Notifications"

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_reset, menu)
        super.onCreateOptionsMenu(menu, inflater)
        resetMenu = menu.findItem(R.id.resetButton)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later the reset item is offered only when the package channel switch is
            // checked, the same rule onResume applies.
            resetMenu?.isVisible = binding.packagesNotificationsSwitch.isChecked
        } else {
            binding.packagesNotificationsSwitch.gone()
            // isPackageNotificationsEnabled is assigned only on O and later, so this path reads
            // the app-wide notification state instead, as onResume does.
            resetMenu?.isVisible = notificationManagerCompat?.areNotificationsEnabled() == true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationSettingsBinding.bind(
            inflater.inflate(
                R.layout.fragment_notification_settings,
                container,
                false
            )
        )
        // The inflated view is not attached (attachToRoot is false); the fragment manager attaches
        // the returned root itself.
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.resetButton -> {
                // Raising the guard makes the five checked-state changes below skip their own
                // updates, so updateRouteChannels then sends one request with all five true
                // instead of five partial ones.
                systemUpdateInProgress = true
                binding.newOrderSwitch.isChecked = true
                binding.inTransitSwitch.isChecked = true
                binding.outForDeliverySwitch.isChecked = true
                binding.deliveredSwitch.isChecked = true
                binding.otherInfoSwitch.isChecked = true
                systemUpdateInProgress = false
                updateRouteChannels()
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }

        // Returning true marks the reset item as handled, so super is never consulted for it.
        return true
    }

    override fun onResume() {
        super.onResume()

        // A null manager counts as notifications being off, because the comparison with true fails
        // for null.
        val areNotificationsEnabled: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager?.areNotificationsEnabled() == true
        } else {
            notificationManagerCompat?.areNotificationsEnabled() == true
        }

        if (areNotificationsEnabled) {
            binding.turnOnNotificationsGroup.gone()

            binding.packagesNotificationsSwitch.visible()
            binding.packagesNotificationsTv.visible()
            binding.packagesNotificationsDescTv.visible()

            binding.newOrderTv.visible()
            binding.inTransitTv.visible()
            binding.outForDeliveryTv.visible()
            binding.deliveredTv.visible()
            binding.otherInfoTv.visible()

            binding.newOrderSwitch.visible()
            binding.inTransitSwitch.visible()
            binding.outForDeliverySwitch.visible()
            binding.deliveredSwitch.visible()
            binding.otherInfoSwitch.visible()
            binding.packagesNotificationsDivider.visible()
            binding.packagesNotificationsBottomDivider.visible()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.packagesNotificationsSwitch.visible()

                // The listener consumes every touch by returning true, so the switch never toggles
                // itself; its checked state only comes from the channel importance read below, and
                // lifting the finger opens that channel's system settings.
                binding.packagesNotificationsSwitch.setOnTouchListener { _, motionEvent ->
                    if (motionEvent.action == MotionEvent.ACTION_UP) {
                        val intent = createNotificationChannelIntent(
                            Notifications.NotificationChannelID.PACKAGE_NOTIFICATIONS
                        )
                        startActivity(intent)
                    }
                    return@setOnTouchListener true
                }

                // first throws NoSuchElementException if no channel has the package channel id, so
                // that channel must already be registered; a null manager or channel list gives
                // null, which leaves the switch unchecked.
                val enabled: Boolean? = notificationManager?.notificationChannels?.let { list ->
                    val element: NotificationChannel = list.first { channel: NotificationChannel ->
                        channel.id == Notifications.NotificationChannelID.PACKAGE_NOTIFICATIONS.value
                    }
                    return@let element.importance != NotificationManager.IMPORTANCE_NONE
                }
                binding.packagesNotificationsSwitch.isChecked = enabled == true
                // With the channel on, the per-type labels use the normal text colour; with it off
                // they turn grey and the per-type switches become invisible but still take up
                // layout space.
                if (enabled == true) {
                    isPackageNotificationsEnabled = true
                    context?.let {
                        binding.newOrderTv.setTextColor(ContextCompat.getColor(it, R.color.text_general))
                        binding.inTransitTv.setTextColor(ContextCompat.getColor(it, R.color.text_general))
                        binding.outForDeliveryTv.setTextColor(ContextCompat.getColor(it, R.color.text_general))
                        binding.deliveredTv.setTextColor(ContextCompat.getColor(it, R.color.text_general))
                        binding.otherInfoTv.setTextColor(ContextCompat.getColor(it, R.color.text_general))
                    }

                    binding.newOrderSwitch.visible()
                    binding.inTransitTv.visible()
                    binding.outForDeliveryTv.visible()
                    binding.deliveredTv.visible()
                    binding.otherInfoTv.visible()
                } else {
                    isPackageNotificationsEnabled = false
                    context?.let {
                        binding.newOrderTv.setTextColor(ContextCompat.getColor(it, R.color.gray_martini))
                        binding.inTransitTv.setTextColor(ContextCompat.getColor(it, R.color.gray_martini))
                        binding.outForDeliveryTv.setTextColor(ContextCompat.getColor(it, R.color.gray_martini))
                        binding.deliveredTv.setTextColor(ContextCompat.getColor(it, R.color.gray_martini))
                        binding.otherInfoTv.setTextColor(ContextCompat.getColor(it, R.color.gray_martini))
                    }
                    binding.newOrderSwitch.invisible()
                    binding.inTransitSwitch.invisible()
                    binding.outForDeliverySwitch.invisible()
                    binding.deliveredSwitch.invisible()
                    binding.otherInfoSwitch.invisible()
                }

                resetMenu?.isVisible = binding.packagesNotificationsSwitch.isChecked
            } else {
                // Before O there is no package channel to consult, so whenever notifications are
                // enabled the reset item is always shown and the package switch stays hidden.
                resetMenu?.isVisible = true
                binding.packagesNotificationsSwitch.gone()
            }

            // Each switch listener leads to updateRouteChannels, which returns early while
            // systemUpdateInProgress is set, so only user changes reach the view model.
            binding.newOrderSwitch.setOnCheckedChangeListener { _, _ -> updateRouteChannels() }
            binding.inTransitSwitch.setOnCheckedChangeListener { _, _ -> updateRouteChannels() }
            binding.outForDeliverySwitch.setOnCheckedChangeListener { _, _ -> updateRouteChannels() }
            binding.deliveredSwitch.setOnCheckedChangeListener { _, _ -> updateRouteChannels() }
            binding.otherInfoSwitch.setOnCheckedChangeListener { _, _ -> updateRouteChannels() }

            viewModel.apply {
                // The loading indicator is shown before the request for the current channel setup
                // is made.
                loadingIndicator.show()
                getCurrentChannelsSetup()
            }
        } else {
            binding.turnOnNotificationsGroup.visible()

            binding.packagesNotificationsSwitch.gone()
            binding.packagesNotificationsTv.gone()
            binding.packagesNotificationsDescTv.gone()

            binding.newOrderTv.gone()
            binding.inTransitTv.gone()
            binding.outForDeliveryTv.gone()
            binding.deliveredTv.gone()
            binding.otherInfoTv.gone()

            binding.newOrderSwitch.gone()
            binding.inTransitSwitch.gone()
            binding.outForDeliverySwitch.gone()
            binding.deliveredSwitch.gone()
            binding.otherInfoSwitch.gone()
            binding.packagesNotificationsDivider.gone()
            binding.packagesNotificationsBottomDivider.gone()

            // Reset is pointless while the app cannot post notifications, so it stays hidden until
            // a later onResume finds them enabled.
            resetMenu?.isVisible = false

            // The text and the chevron share one handler, so either one opens the app-wide
            // notification page.
            binding.turnOnNotificationsTv.setOnTouchListener { _, motionEvent ->
                openMasterNotificationPage(motionEvent)
            }
            binding.turnOnNotificationsChevron.setOnTouchListener { _, motionEvent ->
                openMasterNotificationPage(motionEvent)
            }
        }
    }

    /**
     * The channel id comes from the notifications.channels map keyed by the enum; if the map has
     * no entry, EXTRA_CHANNEL_ID is put as null.
     */
    private fun createNotificationChannelIntent(id: Notifications.NotificationChannelID): Intent {
        val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, notifications.channels[id]?.id)
        return intent
    }

    // Opens the system notification settings for the whole app
    private fun openMasterNotificationPage(event: MotionEvent): Boolean {
        // Only ACTION_UP starts the settings screen; down and move events are still consumed by
        // the true return, so one tap opens one screen.
        if (event.action == MotionEvent.ACTION_UP) {
            val intent = Intent()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
            } else {
                // Before O there is no app notification settings action, so the app details page
                // for this package is opened through a package: URI.
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.putExtra("app_package", context?.packageName)
                intent.putExtra("app_uid", context?.applicationInfo?.uid)
                intent.data = Uri.parse("package:" + context?.packageName)
            }
            startActivity(intent)
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NewRelic.setInteractionName(NotificationSettingsFragment::class.java.simpleName)
        // Without this call onCreateOptionsMenu is not invoked, so the reset item and resetMenu
        // would never exist.
        setHasOptionsMenu(true)
        viewModel.apply {
            // Every emission first clears all five switches, so a type missing from the list shows
            // as off; unknown types fall through the when and are ignored, and if a type appears
            // twice the later entry wins. For example, a list holding only IN_TRANSIT true leaves
            // inTransitSwitch on and the other four off.
            notificationTypes.observe(viewLifecycleOwner) { notificationTypes ->
                systemUpdateInProgress = true

                binding.newOrderSwitch.isChecked = false
                binding.inTransitSwitch.isChecked = false
                binding.outForDeliverySwitch.isChecked = false
                binding.deliveredSwitch.isChecked = false
                binding.otherInfoSwitch.isChecked = false
                for (notificationType in notificationTypes.notification_types) {
                    when (notificationType.type) {
                        Notifications.PackageNotifications.ORDER_CREATED.value -> {
                            binding.newOrderSwitch.isChecked = notificationType.status
                        }
                        Notifications.PackageNotifications.IN_TRANSIT.value -> {
                            binding.inTransitSwitch.isChecked = notificationType.status
                        }
                        Notifications.PackageNotifications.OUT_FOR_DELIVERY.value -> {
                            binding.outForDeliverySwitch.isChecked = notificationType.status
                        }
                        Notifications.PackageNotifications.ORDER_DELIVERED.value -> {
                            binding.deliveredSwitch.isChecked = notificationType.status
                        }
                        Notifications.PackageNotifications.ORDER_ERROR.value -> {
                            binding.otherInfoSwitch.isChecked = notificationType.status
                        }
                    }
                }
                // The guard is lowered only after the whole list is applied, so none of these
                // assignments triggers an update back to the view model.
                systemUpdateInProgress = false
            }
        }
    }

    // Set while switches are changed programmatically, so their listeners don't push updates
    private var systemUpdateInProgress: Boolean = false

    /**
     * Always builds the full five-entry list in a fixed order from the current switch states,
     * never just the one that changed. For example, turning deliveredSwitch off while the others
     * are on sends ORDER_CREATED, IN_TRANSIT, OUT_FOR_DELIVERY and ORDER_ERROR as true and
     * ORDER_DELIVERED as false.
     */
    fun updateRouteChannels() {
        // Switches changed by the observer or by reset return here, which keeps those changes from
        // being sent back to the view model.
        if (systemUpdateInProgress) return
        val notificationTypes = NotificationTypes(listOf(
            NotificationType(
                type = Notifications.PackageNotifications.ORDER_CREATED.value,
                status = binding.newOrderSwitch.isChecked
            ),
            NotificationType(
                type = Notifications.PackageNotifications.IN_TRANSIT.value,
                status = binding.inTransitSwitch.isChecked
            ),
            NotificationType(
                type = Notifications.PackageNotifications.OUT_FOR_DELIVERY.value,
                status = binding.outForDeliverySwitch.isChecked
            ),
            NotificationType(
                type = Notifications.PackageNotifications.ORDER_DELIVERED.value,
                status = binding.deliveredSwitch.isChecked
            ),
            NotificationType(
                type = Notifications.PackageNotifications.ORDER_ERROR.value,
                status = binding.otherInfoSwitch.isChecked
            )
        ))

        viewModel.setRouteChannels(notificationTypes)
    }
}
