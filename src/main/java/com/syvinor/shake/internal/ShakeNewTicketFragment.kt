/*
 * Runs the new-ticket screen. It builds or reuses a FeedbackViewModel from the shared store, then
 * routes the view model's LiveData streams to UI work: dialogs, the attachment list, the toolbar
 * badge, submit button state and navigator calls. User input goes the other way, from the toolbar,
 * the submit button and the bottom-sheet dialogs into view model methods or navigator actions.
 * Setup order matters: setupToolbar creates the scroll listener that setupRecyclerView attaches,
 * and the observers are registered before the screenshot, video and drawing-prompt calls so that
 * their results reach the UI. Files chosen in the system picker come back through onActivityResult
 * and are added as other attachments.
 */
package com.syvinor.shake.internal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.syvinor.shake.R
import com.syvinor.shake.internal.domain.models.Attachment
import com.syvinor.shake.internal.domain.models.Branding
import com.syvinor.shake.internal.domain.models.ShakeReport
import com.syvinor.shake.internal.helpers.FadeOnScrollListener
import com.syvinor.shake.internal.utils.ActivityTracker
import com.syvinor.shake.internal.utils.ColorUtils2
import com.syvinor.shake.internal.utils.ComponentUtils
import com.syvinor.shake.internal.utils.FileProviderUtils
import com.syvinor.shake.internal.utils.Logger2
import com.syvinor.shake.ui.base.BaseFragment
import java.io.File

/**
 * Every collaborator is pulled from ServiceRegistry at construction with !!, so building this
 * fragment throws a NullPointerException if any of them has not been registered.
 */
internal class ShakeNewTicketFragment : BaseFragment(R.layout.shake_sdk_new_ticket_fragment) {

    /**
     * Null until onViewCreated. Every use goes through ?., so a call that arrives before the view
     * exists, such as a picker result, is silently skipped.
     */
    private var viewModel: FeedbackViewModel? = null

    private val adapter: AttachmentAdapter = AttachmentAdapter()

    /**
     * Written by setupToolbar and read by setupRecyclerView, so it stays null unless the toolbar
     * is set up first.
     */
    private var scrollListener: FadeOnScrollListener? = null

    private val store: ViewModelStore = ServiceRegistry.getViewModelStore()!!

    private val sendUseCase: ShakeReportSubmitter = ServiceRegistry.getShakeReportSubmitter()!!

    private val attachmentsBuilder: AttachmentFactory = ServiceRegistry.getAttachmentFactory()!!

    private val reportDataSource: ShakeInvocationData = ServiceRegistry.getInvocationData()!!

    private val hasUnreadTicketsUseCase: HasUnreadTicketsUseCase = ServiceRegistry.getHasUnreadTicketsUseCase()!!

    private val observeBrandingUseCase: ObserveBrandingUseCase = ServiceRegistry.getObserveBrandingUseCase()!!

    private val saveFeedbackTypeUseCase: SetFeedbackTypeUseCase = ServiceRegistry.getStoreFeedbackTypeUseCase()!!

    private val loadFeedbackTypeUseCase: FeedbackTypeUseCase = ServiceRegistry.getFeedbackTypeUseCase()!!

    /**
     * Read once when the fragment is constructed and handed to the view model factory.
     */
    private val feedbackTypes = ActiveChatSession.getSettings().getFeedbackTypes()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the file picker started in openFilePicker()
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            val uri: Uri? = data.data
            // A result that carries no Uri is ignored.
            if (uri != null) {
                viewModel?.addOtherAttachment(uri)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity!! throws if the fragment is not attached to an activity at this point.
        ActivityTracker.track(activity!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar must come before the recycler view, because setupToolbar creates the
        // FadeOnScrollListener that setupRecyclerView attaches.
        setupToolbar()
        setupRecyclerView()
        setupSubmitButton()

        // Absent values fall back to an empty path and a default ShakeReport, so the calls below
        // always receive non-null arguments.
        val screenshotPath = reportDataSource.screenshotPath ?: ""
        val videoPath = reportDataSource.videoPath ?: ""
        val shakeReport = reportDataSource.shakeReport ?: ShakeReport()

        // activity?.application!! throws if the fragment is detached.
        val factory: FeedbackViewModelFactory = FeedbackViewModelFactory(
            activity?.application!!,
            shakeReport,
            sendUseCase,
            feedbackTypes,
            attachmentsBuilder,
            hasUnreadTicketsUseCase,
            observeBrandingUseCase,
            saveFeedbackTypeUseCase,
            loadFeedbackTypeUseCase
        )

        // The store comes from ServiceRegistry, not from this fragment, so the FeedbackViewModel
        // outlives this view. The factory is only used when the store holds no FeedbackViewModel
        // yet, so a later shakeReport or feedbackTypes value has no effect on an existing one until
        // a sent ticket clears the store (ShakeActivity.handleSecondary).
        val viewModelProvider = ViewModelProvider(store, factory)
        viewModel = viewModelProvider[FeedbackViewModel::class]

        // The observers are tied to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and registered again on each recreation. Because the view model outlives the
        // view, LiveData delivers its latest value to each new observer.
        viewModel?.feedbackState?.observe(viewLifecycleOwner) { it?.let { renderAttachments(it) } }
        viewModel?.attachFileEvent?.observe(viewLifecycleOwner) { showAddAttachmentDialog(it) }
        // A video attachment is opened in an external viewer through openAttachment, while image
        // attachments go to the navigator.
        viewModel?.videoAttachment?.observe(viewLifecycleOwner) { it?.let { openAttachment(it) } }
        viewModel?.imageAttachment?.observe(viewLifecycleOwner) { it?.let { onAttachmentAdded(it) } }
        viewModel?.otherAttachment?.observe(viewLifecycleOwner) { it?.let { onAttachmentRemoved(it) } }
        viewModel?.feedbackPickerPressed?.observe(viewLifecycleOwner) { showFeedbackTypeDialog(it) }
        viewModel?.inspectPressed?.observe(viewLifecycleOwner) { dispatchRecordEvent(it) }
        viewModel?.logoPressed?.observe(viewLifecycleOwner) { openLogoLink(it) }
        viewModel?.fileTooLargeSize?.observe(viewLifecycleOwner) { showAttachmentSizeLimitDialog(it) }
        viewModel?.fileLimitReached?.observe(viewLifecycleOwner) { showAttachmentsLimitDialog(it) }
        viewModel?.drawingPromptShown?.observe(viewLifecycleOwner) { showDrawingInfoDialog(it) }
        // Comparing with true treats a null value as false, so the badge stays hidden until the
        // view model reports true.
        viewModel?.unreadTickets?.observe(viewLifecycleOwner) { setToolbarBadgeVisible(it == true) }
        viewModel?.sent?.observe(viewLifecycleOwner) { handleSecondaryAction(it) }
        viewModel?.sendEnabled?.observe(viewLifecycleOwner) { setSubmitEnabled(it) }
        viewModel?.brandingLiveData?.observe(viewLifecycleOwner) { it?.let { applyBranding(it) } }

        // These calls run on every view creation and come after the observers so that any values
        // they emit are rendered.
        viewModel?.addScreenshotAttachment(screenshotPath)
        viewModel?.addVideoAttachment(videoPath)
        viewModel?.checkDrawingPrompt()
    }

    private fun onAttachmentRemoved(it: Attachment) {
    }

    private fun openAttachment(attachment: Attachment) {
        // The editing copy is opened, not the original file, using the attachment's own MIME type.
        openFile(attachment.editingFile, attachment.mimeType)
    }

    private fun openFilePicker() {
        // The result comes back to onActivityResult under the same request code.
        startActivityForResult(ComponentUtils.getFilePickerIntent(""), 1)
    }

    private fun openLogoLink(it: Boolean) {
        // getString only yields null here when the fragment has no activity, so the link opens
        // only while the fragment is attached.
        val logoLink = activity?.getString(R.string.shake_sdk_logo_link)
        if (logoLink != null) {
            ComponentUtils.openLink(activity!!, logoLink)
        }
    }

    private fun showDrawingInfoDialog(it: Boolean) {
        val dialogContent: BottomSheetDialogContent = BottomSheetDialogContent(
            context?.getString(R.string.shake_sdk_dialog_drawing_info_title),
            context?.getString(R.string.shake_sdk_dialog_drawing_info_message),
            context?.getString(R.string.shake_sdk_dialog_drawing_info_button)
        )
        dialogContent.show(context).present()
    }

    private fun setupRecyclerView() {
        val layoutManager: LinearLayoutManager = LinearLayoutManager(context)
        // The view is non-null after super.onViewCreated, but findViewById still returns null if
        // the layout lacks this id, and every later step then becomes a no-op.
        val recyclerView: RecyclerView? = view?.findViewById(R.id.shake_sdk_recycler_ui)
        recyclerView?.setLayoutManager(layoutManager)
        recyclerView?.setAdapter(adapter)
        // The field is copied to a local so it can be smart-cast. If setupToolbar has not run, no
        // scroll listener is attached.
        val listener = scrollListener
        if (listener != null && recyclerView != null) {
            recyclerView.addOnScrollListener(listener)
        }
    }

    private fun setupSubmitButton() {
        val submitButton: MaterialButton? = view?.findViewById(R.id.shake_sdk_submit_button)
        submitButton?.setOnClickListener { onSubmitClicked(it) }
    }

    private fun setupToolbar() {
        // context!! throws if the fragment is detached. The back icon is tinted with the primary
        // icon colour before it is set as the navigation icon.
        val iconPrimaryColor: Int = ContextCompat.getColor(context!!, R.color.shake_sdk_icon_color_primary)
        val closeIcon: Drawable? = ContextCompat.getDrawable(context!!, R.drawable.shake_sdk_ic_back)

        closeIcon?.setTint(iconPrimaryColor)

        val toolbarRoot: FrameLayout? = view?.findViewById(R.id.shake_sdk_toolbar_root)
        val toolbar: MaterialToolbar? = toolbarRoot?.findViewById(R.id.shake_sdk_toolbar)

        toolbar?.navigationIcon = closeIcon
        // Two exits exist: the navigation icon calls navigateBack, while the close menu item calls
        // close.
        toolbar?.setNavigationOnClickListener { onCloseClicked(it) }
        toolbar?.getMenu()?.findItem(R.id.shake_sdk_action_close)?.setOnMenuItemClickListener { menuItem: MenuItem -> onCloseMenuItemClicked(
            menuItem
        ) }

        val titleView: TextView? = toolbarRoot?.findViewById(R.id.shake_sdk_toolbar_title)
        titleView?.setText(context?.getString(R.string.shake_sdk_new_ticket_title))

        // The listener receives the title view, which may be null if the toolbar layout has no
        // title.
        scrollListener = FadeOnScrollListener(titleView)
    }

    private fun onCloseMenuItemClicked(it: MenuItem): Boolean {
        close()
        // Returning true marks the menu click as consumed.
        return true
    }

    private fun onCloseClicked(it: View) {
        navigateBack()
    }

    private fun onSubmitClicked(it: View) {
        viewModel?.onSendPressed()
    }

    private fun showAddAttachmentDialog(it: Boolean) {
        val items: ArrayList<ListDialogItem> = ArrayList<ListDialogItem>()

        // The ids 0, 1 and 2 must match the when branches below. Each !! throws if the fragment is
        // detached when the dialog opens.
        items.add(ListDialogItem(0, context?.getString(R.string.shake_sdk_dialog_add_attachment_grab_screenshot)!!, R.drawable.shake_sdk_ic_add_attachment_grab_screenshot))
        items.add(ListDialogItem(1, context?.getString(R.string.shake_sdk_dialog_add_attachment_record_screen)!!, R.drawable.shake_sdk_ic_add_attachment_record_screen))
        items.add(ListDialogItem(2, context?.getString(R.string.shake_sdk_dialog_add_attachment_browse_locations)!!, R.drawable.shake_sdk_ic_add_attachment_browse_locations))

        val sheetDialog: ListBottomSheetDialog = ListBottomSheetDialog(R.string.shake_sdk_dialog_add_attachment_title, items)
        // Any id outside 0..2 does nothing, because the when has no else branch.
        sheetDialog.onItemClickListener = { item -> when (item.id) {
                0 -> requestScreenshot()
                1 -> startScreenRecording()
                2 -> openFilePicker()
            } }
        sheetDialog.show(context).present()
    }

    private fun showFeedbackTypeDialog(it: Boolean) {
        // Each title is resolved in order: the explicit title, then titleRes when it is non-zero,
        // then "". For example, a null title with titleRes 0 gives an empty label. If the view
        // model or its item list is null, no dialog is shown.
        val items: List<ListDialogItem>? = viewModel?.getFeedbackTypeItems()?.map { item: PickerItem ->
            ListDialogItem(
                item.id,
                item.title ?: (if (item.titleRes != 0) context?.getString(item.titleRes) else null) ?: "",
                item.icon
            )
        }

        if (items != null) {
            val sheetDialog: ListBottomSheetDialog = ListBottomSheetDialog(R.string.shake_sdk_dialog_feedback_type_title, items)
            // The chosen item's id is passed back to the view model, which owns the selection.
            sheetDialog.onItemClickListener = { item -> viewModel?.onFeedbackTypeSelected(item.id) }
            sheetDialog.show(context).present()
        }
    }

    private fun onAttachmentAdded(it: Attachment) {
        getNavigator()?.addAttachment(it)
    }

    private fun openFile(path: String, mimeType: String) {
        try {
            val file: File = File(path)
            // Any exception is logged at debug level and swallowed, so a failure leaves the screen
            // unchanged. Examples are a detached context, a path the provider rejects, or
            // ActivityNotFoundException when no app handles the type.
            val uri: Uri = FileProviderUtils.getUriForFile(context!!, file)

            val intent: Intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, mimeType)
                // Without this flag, the receiving app could not read the content Uri.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            startActivity(intent)
        } catch (ex: Exception) {
            Logger2.logDebugWithError("Failed to open file", ex)
        }
    }

    private fun setToolbarBadgeVisible(visible: Boolean) {
        val toolbarRoot: FrameLayout? = view?.findViewById(R.id.shake_sdk_toolbar_root)
        val badgeView: ImageView? = toolbarRoot?.findViewById(R.id.shake_sdk_toolbar_badge)

        if (visible) {
            badgeView?.setVisibility(View.VISIBLE)
        } else {
            // GONE also removes the badge from layout, not just from view.
            badgeView?.setVisibility(View.GONE)
        }
    }

    private fun handleSecondaryAction(it: Boolean) {
        // When getNavigator returns null, this and the other navigator calls below do nothing.
        getNavigator()?.handleSecondary()
    }

    private fun requestScreenshot() {
        getNavigator()?.grabScreenshot()
    }

    private fun dispatchRecordEvent(it: Boolean) {
        getNavigator()?.recordEvent()
    }

    private fun startScreenRecording() {
        getNavigator()?.startRecording()
    }

    private fun showAttachmentsLimitDialog(it: Boolean) {
        // The count shown in the message is a fixed string, not a value supplied by the view
        // model.
        val limit: String? = "10"
        val dialogContent: BottomSheetDialogContent = BottomSheetDialogContent(
            context?.getString(R.string.shake_sdk_dialog_attachments_num_limit_title),
            context?.getString(R.string.shake_sdk_dialog_attachments_num_limit_message, limit),
            context?.getString(R.string.shake_sdk_dialog_attachments_limit_button)
        )
        dialogContent.show(context).present()
    }

    private fun renderAttachments(models: ActivityScreenModel) {
        // The adapter receives the whole current attachment list from each new state.
        adapter.submitList(models.getAttachments())
    }

    private fun showAttachmentSizeLimitDialog(limitBytes: Long) {
        // Integer division by 1048576 (1024 × 1024) truncates. For example, 5242880 bytes gives 5,
        // 1500000 gives 1, and anything under 1048576 gives 0.
        val mb: Long = limitBytes / 1048576
        val limitMb: String? = mb.toString()
        val limit: String? = "10"
        val dialogContent: BottomSheetDialogContent = BottomSheetDialogContent(
            context?.getString(R.string.shake_sdk_dialog_attachments_size_limit_title),
            context?.getString(R.string.shake_sdk_dialog_attachments_size_limit_message, limit, limitMb),
            context?.getString(R.string.shake_sdk_dialog_attachments_limit_button)
        )
        dialogContent.show(context).present()
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        val submitButton: MaterialButton? = view?.findViewById(R.id.shake_sdk_submit_button)
        // Nothing happens if the view or the button is gone.
        if (submitButton == null) {
            return
        }

        if (enabled) {
            // Alpha dims the button visually, alongside disabling clicks. Enabled is fully opaque
            // and disabled is drawn at 0.3.
            submitButton.setAlpha(1.0f)
            submitButton.setEnabled(true)
        } else {
            submitButton.setAlpha(0.3f)
            submitButton.setEnabled(false)
        }
    }

    private fun applyBranding(branding: Branding) {
        // Branding that arrives while the fragment is detached is dropped.
        val ctx: Context = context ?: return

        val submitButton: MaterialButton? = view?.findViewById(R.id.shake_sdk_submit_button)
        // The branding colour is resolved against the context and applied only to the submit
        // button's background.
        val backgroundColor: Int = ColorUtils2.resolveColor(ctx, branding.color)
        submitButton?.setBackgroundColor(backgroundColor)
    }
}
