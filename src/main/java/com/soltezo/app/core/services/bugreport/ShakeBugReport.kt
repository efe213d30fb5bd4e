package com.soltezo.app.core.services.bugreport

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.model.User
import com.soltezo.app.core.services.utils.JsonDataRedactor
import com.syvinor.shake.LogLevel
import com.syvinor.shake.Shake
import com.syvinor.shake.ui.ShakeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * [BugReportTool] on the bundled Shake SDK; tracked parameters are redacted before they reach its log.
 */
class ShakeBugReport(
    private val application: Application,
    private val dispatchers: CoroutineDispatchProvider,
    private val applicationScope: CoroutineScope,
    private val appContext: Context,
    private val redactor: JsonDataRedactor
) : BugReportTool {

    override fun start() {
        applicationScope.launch(dispatchers.main) { Shake.start(application, "", "") }
    }

    override fun isEnabled(): Boolean = Shake.isStarted()

    override fun createIntent(): Intent = Intent(appContext, ShakeActivity::class.java).putExtra("shakeScreen", 0)

    override fun addSensitiveViews(vararg views: View) = views.forEach { Shake.addPrivateView(it) }

    override fun removeSensitiveViews(vararg views: View) = views.forEach { Shake.removePrivateView(it) }

    override fun track(trackEvent: TrackEvent, parameters: Map<String, String>) =
        Shake.log(LogLevel.INFO, trackEvent.name + " " + redactor.redact(JSONObject(parameters).toString()))

    override fun track(exception: Exception, parameters: Map<String, String>) =
        Shake.log(LogLevel.ERROR, exception.toString() + " " + redactor.redact(JSONObject(parameters).toString()))

    override fun onNewUserSession(user: User) = Shake.registerUser(user.id)

    override fun onDestroyUserSession() = Shake.unregisterUser()
}
