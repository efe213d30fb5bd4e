/*
 * Backs a feedback form screen. It keeps the description, email, selected feedback type and
 * attachment list, and turns them into an ActivityScreenModel through refreshState. Every edit,
 * attachment change and branding emission rebuilds that model and posts it to feedbackState. User
 * actions are passed to the screen as LiveData signals. onSendPressed saves the email and type,
 * then hands the report and a payload built from the same state to the submitter. The init block
 * loads the stored type and email before the first refreshState so the first model already shows
 * them.
 */
package com.syvinor.shake.internal

import android.app.Application
import android.net.Uri
import android.text.InputType
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syvinor.shake.R
import com.syvinor.shake.internal.domain.models.Attachment
import com.syvinor.shake.internal.domain.models.Branding
import com.syvinor.shake.internal.domain.models.ShakeReport
import com.syvinor.shake.internal.helpers.EventLiveData
import com.syvinor.shake.internal.utils.EmailValidator
import com.syvinor.shake.internal.utils.FileUtils
import com.syvinor.shake.internal.utils.Logger2 as Logger
import com.syvinor.shake.internal.utils.PreferenceStore
import com.syvinor.shake.internal.utils.indexOfFeedbackId
import com.syvinor.shake.report.FeedbackType
import kotlinx.coroutines.launch

/**
 * The use cases and factories are injected so this class reads and writes stored values and
 * streams without building them itself.
 */
internal class FeedbackViewModel(
    application: Application,
    val shakeReport: ShakeReport,
    private val reportSender: ShakeReportSubmitter,
    private val feedbackTypes: List<FeedbackType>,
    private val attachmentsBuilder: AttachmentFactory,
    private val hasUnreadTicketsUseCase: HasUnreadTicketsUseCase,
    private val observeBrandingUseCase: ObserveBrandingUseCase,
    private val saveFeedbackTypeUseCase: SetFeedbackTypeUseCase,
    private val loadFeedbackTypeUseCase: FeedbackTypeUseCase,
) : AndroidViewModel(application) {

    /**
     * Holds the latest full screen model. It is replaced, never mutated, on each refreshState.
     */
    val feedbackState = MutableLiveData<ActivityScreenModel?>()

    val brandingLiveData = MutableLiveData<Branding?>()

    /**
     * The single source for the attachment section and the submitted payload. The attachment
     * section's indices refer to positions in this list.
     */
    val attachments = ArrayList<Attachment>()

    private var description = ""
    private var email = ""
    /**
     * Holds a feedback type id, which is turned into a picker position by indexOfFeedbackId where
     * needed.
     */
    private var feedbackTypeIndex = 0

    /**
     * Only set by updateSendEnabled, so it has no value until the description or email is first
     * edited.
     */
    val sendEnabled = MutableLiveData<Boolean>()
    /**
     * Signals for the screen. Each one is set by the matching handler below.
     */
    val attachFileEvent = EventLiveData<Boolean>()
    val videoAttachment = EventLiveData<Attachment?>()
    val imageAttachment = EventLiveData<Attachment?>()
    val otherAttachment = EventLiveData<Attachment?>()
    val feedbackPickerPressed: MutableLiveData<Boolean> = EventLiveData()
    val inspectPressed = EventLiveData<Boolean>()
    val logoPressed = EventLiveData<Boolean>()
    val fileTooLargeSize = EventLiveData<Long>()
    val fileLimitReached = EventLiveData<Boolean>()
    val drawingPromptShown = EventLiveData<Boolean>()
    val unreadTickets = EventLiveData<Boolean?>()
    val sent = EventLiveData<Boolean>()

    /**
     * Order matters: refreshState reads feedbackTypeIndex and email, so both loads must run first.
     */
    init {
        loadFeedbackTypeIndex()
        loadStoredEmail()
        refreshState()
        checkDrawingPrompt()
        observeUnreadTickets()
        observeBranding()
    }

    /**
     * Looked up on every call rather than cached, so later setting changes are seen. A default
     * provider is used when the registry returns null.
     */
    private fun shakeSdkSettings(): FeatureFlagProvider = ServiceRegistry.getFeatureFlagProvider() ?: FeatureFlagProvider()

    private fun onLogoPressed() {
        logoPressed.value = true
    }

    private fun onPickerPressed() {
        Logger.logDebug("Feedback picker pressed")
        feedbackPickerPressed.value = true
    }

    /**
     * Saves the email and type before submitting, so the next form opens with them even if
     * submission fails. The payload is built from the current state at the moment of the press.
     */
    fun onSendPressed() {
        Logger.logDebug("Send button pressed")
        persistEmail()
        persistFeedbackType()
        shakeReport.userReported = true
        reportSender.submit(shakeReport, buildFeedbackPayload())
        sent.value = true
    }

    /**
     * Stores the typed email only when the settings supply none. A settings email always wins in
     * loadStoredEmail, so storing the typed one would have no effect.
     */
    private fun persistEmail() {
        val emailField = shakeSdkSettings().emailField
        if (emailField.isEmpty()) {
            PreferenceStore.putString(getApplication(), "email_field", email)
        }
    }

    private fun persistFeedbackType() {
        saveFeedbackTypeUseCase.execute(SetFeedbackTypeUseCase.Params(feedbackTypeIndex))
    }

    /**
     * Keeps the order of feedbackTypes, so picker positions line up with list positions.
     */
    fun getFeedbackTypeItems(): List<PickerItem> {
        val feedbackPickerItems = ArrayList<PickerItem>(feedbackTypes.size)
        feedbackTypes.forEach {
            feedbackPickerItems.add(
                PickerItem(
                    it.id,
                    it.icon,
                    it.title,
                    it.titleRes,
                    it.tag
                )
            )
        }
        return feedbackPickerItems
    }

    /**
     * The flag is written before the signal is raised, so the drawing prompt fires only on the
     * first run that finds the flag unset.
     */
    fun checkDrawingPrompt() {
        val isDrawingPromptShown =
            PreferenceStore.getBoolean(getApplication(), "is_drawing_prompt_shown")
        if (!isDrawingPromptShown) {
            PreferenceStore.putBoolean(getApplication(), "is_drawing_prompt_shown", true)
            drawingPromptShown.value = true
        }
    }

    private fun loadFeedbackTypeIndex() {
        feedbackTypeIndex = loadFeedbackTypeUseCase.execute()
    }

    private fun loadStoredEmail() {
        val emailField = shakeSdkSettings().emailField
        val userEmail = PreferenceStore.getString(getApplication(), "email_field")

        email =
            if (emailField.isEmpty()) userEmail.orEmpty() else emailField
    }

    /**
     * Each branding emission updates brandingLiveData and rebuilds the screen model. The
     * collection ends when viewModelScope is cancelled.
     */
    private fun observeBranding() {
        viewModelScope.launch {
            observeBrandingUseCase.execute().collect {
                brandingLiveData.value = it
                refreshState()
            }
        }
    }

    private fun observeUnreadTickets() {
        viewModelScope.launch {
            hasUnreadTicketsUseCase.execute().collect {
                unreadTickets.value = it
            }
        }
    }

    /**
     * With 10 attachments already present, the press raises fileLimitReached instead of
     * attachFileEvent. This check is only made here, not in the add methods.
     */
    private fun onFileAttachPressed() {
        Logger.logDebug("File attach pressed")
        if (attachments.size >= 10) {
            Logger.logInfo("File number limit reached.")
            fileLimitReached.value = true
        } else {
            attachFileEvent.value = true
        }
    }

    private fun onInspectPressed() {
        Logger.logDebug("Inspect button pressed")
        inspectPressed.value = true
    }

    /**
     * Updates send availability before rebuilding, so the button state matches the new text.
     */
    private fun onDescriptionChanged(text: String) {
        description = text
        updateSendEnabled()
        refreshState()
    }

    private fun onEmailChanged(text: String) {
        email = text
        updateSendEnabled()
        refreshState()
    }

    fun onFeedbackTypeSelected(index: Int) {
        Logger.logDebug("Feedback type selected")
        feedbackTypeIndex = index
        refreshState()
    }

    /**
     * Rebuilds every item from current state each time, so callers only need to change fields and
     * call this.
     */
    fun refreshState() {
        val isCrashReport = shakeReport.isCrashReport()
        val isEnableInspectScreen = shakeSdkSettings().isEnableInspectScreen
        val isEnableEmailField = shakeSdkSettings().isEnableEmailField
        val isFeedbackTypeEnabled = shakeSdkSettings().isFeedbackTypeEnabled

        val title = HeadingItem(R.string.shake_sdk_new_ticket_title)

        // The selected position comes from the stored type id, not from a raw index.
        val feedbackPicker = PickerSection(
            sectionId = R.string.shake_sdk_new_ticket_feedback_picker_title,
            items = getFeedbackTypeItems(),
            selectedIndex = feedbackTypes.indexOfFeedbackId(feedbackTypeIndex),
            onPressed = this::onPickerPressed
        )

        val description = TextInputItem(
            itemId = R.string.shake_sdk_new_ticket_description_title,
            text = description,
            lineCount = 4,
            inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                    InputType.TYPE_TEXT_FLAG_MULTI_LINE,
            onChange = ::onDescriptionChanged
        )

        val email = TextInputItem(
            itemId = R.string.shake_sdk_new_ticket_email_title,
            text = email,
            lineCount = 1,
            inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
            onChange = ::onEmailChanged,
            validator = EmailValidator::isEmailOrBlank,
            errorRes = R.string.shake_sdk_new_ticket_email_error
        )

        // Each attachment callback receives an index into attachments.
        val attachmentsSection = ChoiceListItem(
            items = buildAttachmentItems(attachments),
            onDismiss = this::onFileAttachPressed,
            onItemClick = this::onFileRemovePressed,
            onItemLongClick = this::onVideoAttachmentPressed,
            onItemMoved = this::onImageAttachmentPressed,
            onItemDeleted = this::onOtherAttachmentPressed,
        )

        val inspectButton = ButtonItem(
            labelRes = R.string.shake_sdk_new_ticket_button_inspect,
            onPressed = this::onInspectPressed
        )

        val shakePromoBanner = PressableItem(
            titleResId = R.string.shake_sdk_logo_text,
            iconResId = R.drawable.shake_sdk_ic_logo_small,
            onPressed = this::onLogoPressed,
        )

        // Items are added in this fixed order: title, picker, description, email, inspect button,
        // attachments, banner. Only the picker, email and inspect button are conditional.
        val screenModel = ActivityScreenModel()

        screenModel.items.add(title)
        // The picker is left out for crash reports or when the feature is off.
        // buildFeedbackPayload nulls the type under the same two conditions.
        if (isFeedbackTypeEnabled && !isCrashReport) {
            screenModel.items.add(feedbackPicker)
        }
        screenModel.items.add(description)
        if (isEnableEmailField) {
            screenModel.items.add(email)
        }
        if (isEnableInspectScreen) {
            screenModel.items.add(inspectButton)
        }
        screenModel.items.add(attachmentsSection)
        screenModel.items.add(shakePromoBanner)

        feedbackState.value = screenModel
    }

    /**
     * A path that is already attached is ignored. If the factory returns null, nothing is added
     * and no refresh happens.
     */
    fun addVideoAttachment(videoPath: String) {
        if (attachments.any { it.originalFile == videoPath }) {
            return
        }

        Logger.logDebug("${videoPath}Adding video attachment: ")
        val attachment = attachmentsBuilder.fromVideoPath(videoPath) ?: return
        attachments.add(attachment)

        refreshState()
    }

    /**
     * Example: a blank description gives false. Description "x" with email "bad" gives false when
     * the email field is enabled and true when it is disabled.
     */
    private fun updateSendEnabled() {
        val isEnableEmailField = shakeSdkSettings().isEnableEmailField
        sendEnabled.value =
            !description.isBlank() && (EmailValidator.isEmailOrBlank(email) || !isEnableEmailField)
    }

    private fun onVideoAttachmentPressed(index: Int) {
        Logger.logDebug("${index}Video attachment pressed: ")
        videoAttachment.value = attachments[index]
    }

    private fun onOtherAttachmentPressed(index: Int) {
        Logger.logDebug("${index}Other attachment pressed: ")
        otherAttachment.value = attachments[index]
    }

    private fun onImageAttachmentPressed(index: Int) {
        Logger.logDebug("${index}Image attachment pressed: ")
        imageAttachment.value = attachments[index]
    }

    /**
     * Sends null as the type when no picker was shown, so a hidden choice is not reported.
     */
    private fun buildFeedbackPayload(): ShakeReportInput {
        var typeIndex: Int? = feedbackTypes.indexOfFeedbackId(feedbackTypeIndex)

        val isFeedbackTypeEnabled = shakeSdkSettings().isFeedbackTypeEnabled
        val isCrashReport = shakeReport.isCrashReport()

        if (!isFeedbackTypeEnabled || isCrashReport) {
            typeIndex = null
        }

        return ShakeReportInput(
            typeIndex,
            feedbackTypes,
            description,
            email,
            attachments
        )
    }

    fun addScreenshotAttachment(screenshotPath: String) {
        if (attachments.any { it.originalFile == screenshotPath }) {
            return
        }

        Logger.logDebug("${screenshotPath}Adding screenshot attachment: ")
        val attachment = attachmentsBuilder.fromImagePath(screenshotPath) ?: return
        attachments.add(attachment)
        refreshState()
    }

    /**
     * The size is checked before the factory is called. Files at or above the limit raise
     * fileTooLargeSize with the measured size and are not added. Unlike the path-based adds, no
     * duplicate check is made.
     */
    fun addOtherAttachment(fileUri: Uri) {
        val fileSize = FileUtils.getContentSize(getApplication(), fileUri)
        if (fileSize >= 10485760L) {
            Logger.logInfo("File size is too large.")
            fileTooLargeSize.value = fileSize
            return
        }

        Logger.logDebug("${fileUri}Adding other attachment: ")
        val attachment = attachmentsBuilder.fromUri(fileUri) ?: return
        attachments.add(attachment)
        refreshState()
    }

    /**
     * position must be below attachments.size. The trailing button item is never removed through
     * this method.
     */
    private fun onFileRemovePressed(position: Int) {
        Logger.logDebug("${position}File removed pressed: ")
        attachments.removeAt(position)
        refreshState()
    }

    /**
     * The flags are checked in order, so a later true flag replaces an earlier item. An attachment
     * with no flag set becomes a plain ShakeItem.
     */
    private fun buildAttachmentItems(attachments: List<Attachment>): List<ShakeItem> {
        val attachmentItems = attachments.map {
            var item = ShakeItem()
            if (it.isVideo) {
                item = FilesVideoItem(
                    id = it.id,
                    attachment = it.copy()
                )
            }
            if (it.isImage) {
                item = AttachmentImageItem(
                    id = it.id,
                    attachment = it.copy()
                )
            }
            if (it.isOther) {
                item = FilesOtherItem(
                    id = it.id,
                    attachment = it.copy()
                )
            }
            item
        }.toMutableList()

        // Add object that represents a button draw of attachment
        attachmentItems.add(IdentifiedItem())

        return attachmentItems
    }
}
