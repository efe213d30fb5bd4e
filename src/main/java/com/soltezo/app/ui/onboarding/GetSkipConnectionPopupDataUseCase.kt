/*
 * Builds the texts for the popup about skipping the email connection. Each text comes from the
 * onboarding experiment flag, which receives a property key and a default string resource. The
 * flag is fetched lazily on the first invocation and reused for later calls, so every call reads
 * the same flag instance.
 */
package com.soltezo.app.ui.onboarding

import com.soltezo.app.R
import com.soltezo.app.api.featureFlag.FeatureFlag
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import javax.inject.Inject

class GetSkipConnectionPopupDataUseCase @Inject constructor(
  private val featureFlagManager: FeatureFlagManager
) {
  private val flag: FeatureFlag by lazy { featureFlagManager.get(FeatureFlagType.ExperimentOnboardingEmailConnectionPopup) }

  operator fun invoke(): SkipConnectionPopupData {
    return SkipConnectionPopupData(
        flag.stringFromPropertiesOrDefaultRes(R.string.real_talk, "title"),
        flag.stringFromPropertiesOrDefaultRes(R.string.real_talk_explainer, "message"),
        flag.stringFromPropertiesOrDefaultRes(R.string.connect_now, "positiveButton"),
        flag.stringFromPropertiesOrDefaultRes(R.string.no_thanks, "negativeButton")
    )
  }
}
