/*
 * Turns a merchant record, watched through the database flow of the repository, into a single
 * display state for the congratulations screen. refresh cancels any earlier collection and starts
 * a new one. When no record is stored yet, it asks the repository to download the merchant and
 * then starts over. When a record with a logo arrives, it posts the display event and shows the
 * pin. The initial event hides every section and turns the animation off.
 */
package com.soltezo.app.ui.discover.congratulations

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.response.RouteAppError
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.utils.DevOptions
import com.soltezo.app.discover.repositories.DiscoverRepository
import com.soltezo.app.extensions.addUrlOptimizationTags

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class DiscoverCheckoutCongratulationsViewModel @Inject constructor(
  val dispatchers: CoroutineDispatchProvider,
  val devOptions: DevOptions,
  val discoverRepository: DiscoverRepository,
  val errorManager: ErrorManager

) : ViewModel() {
  /**
   * The counter is never reset, so the three attempts are shared by every refresh call made on
   * this ViewModel.
   */
  var merchantRequestCount = 0;

  private var refreshJob: Job? = null

  private val _pinWithLogoVisible: MutableLiveData<Boolean> = MutableLiveData()

  private val _displayInfo =
    MutableLiveData(
      Event(
        DiscoverCheckoutCongratulationsDisplay(View.GONE, View.GONE, "", View.GONE, false, null, null, null)
      )
    )
  val displayInfo = _displayInfo

  fun refresh(
    merchantID: String,
    protectEnabled: Boolean,
    carbonEnabled: Boolean,
    imagesList: List<String>
  ) {
    // Only one collection runs at a time, so a second refresh stops updates for the earlier
    // merchant.
    refreshJob?.cancel()
    refreshJob = viewModelScope.launch(dispatchers.io) {
      discoverRepository.db.discoverMerchantDao().merchantFlow(merchantID).collect { merchant ->
        // Merchant not stored yet: download its details (at most 3 times) and start over.
        if (merchant == null && merchantRequestCount < 3) {
          merchantRequestCount++
          discoverRepository.fetchMerchantDetails(merchantID, pageToken = "", limit = 20)?.let {
            when (it) {
              is DataResult.Success -> {
                // After a successful download, this call cancels the job that is running it and
                // starts a new collection, which should then receive the stored merchant.
                refresh(merchantID, protectEnabled, carbonEnabled, imagesList)
              }

              is DataResult.Failure -> {
                errorManager.makeAppError(RouteAppError.DISCOVER_DAC_MERCHANT_DOWNLOAD_ERROR)
              }
            }
          }
          return@collect;
        }
        // Once the three attempts are spent, a missing merchant also yields null here, so the pin
        // is hidden and no display event is posted.
        val storeLogo = merchant?.storeLogo?.let { it.addUrlOptimizationTags(null) }
        if (storeLogo == null) {
          _pinWithLogoVisible.postValue(false)
          return@collect;
        }
        // Products are shown when at least one image is present. The second and third slots need
        // three images, so with two images only productImageOne is set, and with three images all
        // three are set.
        _displayInfo.postValue(
          Event(
            DiscoverCheckoutCongratulationsDisplay(
              protectedVisibility = if (protectEnabled) View.VISIBLE else View.GONE,
              carbonVisibility = if (carbonEnabled) View.VISIBLE else View.GONE,
              merchantLogoUrl = storeLogo,
              productsVisibility = if (imagesList.isNotEmpty()) View.VISIBLE else View.GONE,
              playCelebrationAnimation = true,
              productImageOne = imagesList.getOrNull(0),
              productImageTwo = if (imagesList.size >= 3) imagesList[1] else null,
              productImageThree = if (imagesList.size >= 3) imagesList[2] else null
            )
          )
        )
        _pinWithLogoVisible.postValue(true)
      }
    }
  }
}
