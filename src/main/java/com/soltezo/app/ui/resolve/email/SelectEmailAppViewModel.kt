/*
 * Drives the screen where the user picks an email app. The fragment calls checkInstalledApps with
 * a PackageManager to learn which of the Gmail, Yahoo and Outlook rows to show, and calls
 * handleEmailRowClick when a row is tapped. Results go out as one-shot Event values in LiveData
 * that the view observes. Analytics for the click and for the screen view are sent only when the
 * active claim has a claim deflection flow, but the click result is posted either way.
 */
package com.soltezo.app.ui.resolve.email

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.soltezo.app.R
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.resolve.ActiveClaimHandler
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel
import com.soltezo.app.ui.resolve.claimBlocking.ClaimBlockingMonitoring
import com.soltezo.app.ui.resolve.claimBlocking.getCarrier
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SelectEmailAppViewModel @Inject constructor(
  eventManager: EventManager,
  activeClaimHandler: ActiveClaimHandler,
  val claimBlockingMonitoring: ClaimBlockingMonitoring
) : BaseResolveFlowViewModel(eventManager, activeClaimHandler) {

  /**
   * Each pair holds the chosen package name and whether the tapped row was OTHER.
   */
  private val _handleViewEmailDraft = MutableLiveData<Event<Pair<String, Boolean>>>()
  val handleViewEmailDraft: MutableLiveData<Event<Pair<String, Boolean>>> = _handleViewEmailDraft

  private val _appsAreInstalled = MutableLiveData<Event<EmailRowVisibilities>>()
  val appsAreInstalled: MutableLiveData<Event<EmailRowVisibilities>> = _appsAreInstalled

  override fun getContent() = DialogContent(
    screenTitle = R.string.select_email_app,
    body = null
  )

  fun checkInstalledApps(pm: PackageManager) {
    // This sets the value synchronously, so it has to be called on the main thread.
    _appsAreInstalled.value = Event(
      EmailRowVisibilities(
        getViewVisibilityForPackageName(pm, EmailType.GMAIL.packageName),
        getViewVisibilityForPackageName(pm, EmailType.YAHOO.packageName),
        getViewVisibilityForPackageName(pm, EmailType.OUTLOOK.packageName),
      )
    )
  }

  fun handleEmailRowClick(emailRowData: EmailType) {
    // Here apply serves only as a null check on the deflection flow; the block reads
    // activeClaimData again for the carrier and merchant id.
    activeClaimData.data.claimDeflectionFlow?.apply {
      val data = activeClaimData
      claimBlockingMonitoring.eventManager.track(
        TrackEvent.ResolveContactMerchantSelectEmailAppButtonTapped(
          data.getCarrier(),
          data.data.merchantId,
          emailRowData.eventValue
        )
      )
    }

    // postValue can be called from any thread and delivers on the main thread; for example,
    // tapping OTHER posts OTHER's package name with true.
    _handleViewEmailDraft.postValue(Event(Pair(emailRowData.packageName,emailRowData == EmailType.OTHER)))
  }

  override fun onScreenViewed() {
    activeClaimData.data.claimDeflectionFlow?.apply {
      val data = activeClaimData
      claimBlockingMonitoring.eventManager.track(
        TrackEvent.ResolveContactMerchantSelectEmailAppScreenViewed(
          data.getCarrier(),
          data.data.merchantId
        )
      )
    }
  }

  companion object {
    // Visible only when the package can handle a plain-text send intent
    fun getViewVisibilityForPackageName(pm: PackageManager, packageName: String): Int {
      val sendIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        setPackage(packageName)
      }
      // resolveActivity returns null when no activity in that package accepts a text/plain
      // ACTION_SEND, for example when the app is absent, and that hides the row.
      val componentInfo = if (pm.resolveActivity(sendIntent, 0) == null) {
        null
      } else {
        sendIntent
      }
      return if (componentInfo == null) View.GONE else View.VISIBLE
    }
  }

  /**
   * Each field holds View.VISIBLE or View.GONE for one row.
   */
  data class EmailRowVisibilities(
    val gmailApp: Int,
    val yahooApp: Int,
    val outlookApp: Int
  )
}
