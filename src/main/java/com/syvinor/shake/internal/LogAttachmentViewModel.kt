/*
 * Backs a screen that lists log text entries under a heading and can export them to a file. On
 * creation it starts collecting unread-ticket state and builds the screen model once.
 * createLogFile names a file in the app cache, hands its path and the entries to the optional
 * writer, and publishes it as an event only if the file then exists.
 */
package com.syvinor.shake.internal

import android.app.Application
import android.text.InputType
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syvinor.shake.internal.helpers.EventLiveData
import com.syvinor.shake.internal.utils.DateUtils2
import com.syvinor.shake.internal.utils.getAppName
import com.syvinor.shake.internal.utils.getLocalizedString
import com.syvinor.shake.internal.utils.normalizeKey
import java.io.File
import kotlinx.coroutines.launch

internal class LogAttachmentViewModel(application: Application, @StringRes private val titleRes: Int, private val logItems: ArrayList<DialogTextItem>, private val shareListener: ActivityHistoryLogWriter?, private val hasUnreadTicketsUseCase: HasUnreadTicketsUseCase) : AndroidViewModel(application) {

    val contentLiveData = MutableLiveData<ActivityScreenModel>()
    val logFile = EventLiveData<File>()
    val hasUnreadTickets = EventLiveData<Boolean>()
    init {
        observeUnreadTickets()
        populateItems()
    }
    fun createLogFile() {

        // Create log file path
        val fileName = "${
            getApplication<Application>().getAppName()}_${
            normalizeKey(getApplication<Application>().getLocalizedString(titleRes))}_" +
                "${DateUtils2.currentTimestamp()}.log"

        val logFile = File(getApplication<Application>().cacheDir, fileName)
        val logFilePath = logFile.absolutePath

        // Write log
        shareListener?.run(ActivityHistoryLogWriter.ActivityHistoryParams(logFilePath, logItems))

        // Publish the log file if it was written
        if (logFile.exists()) {
            // If the writer is null or writes nothing, no event is sent.
            this.logFile.value = logFile
        }
    }

    private fun populateItems() {
        val activityModel = ActivityScreenModel()

        activityModel.items.add(HeadingItem(text = getApplication<Application>().getString(titleRes)))

        for( i in logItems){
            // Each entry becomes an unchecked multi-line text input keyed by its code.
            activityModel.items.add(TextInputItem(itemId = i.code, text = i.text, checked = false, inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE))

        }

        contentLiveData.value = activityModel
    }

    private fun observeUnreadTickets() {
        // Collection lasts until the view model is cleared, when viewModelScope cancels it.
        viewModelScope.launch {
            hasUnreadTicketsUseCase.invoke().collect { hasUnread ->
                hasUnreadTickets.value = hasUnread
            }
        }
    }
}
