/*
 * Reads the app's own versionName, or an empty string when it is unset, and classifies the build
 * by substrings of that name.
 */
package com.soltezo.app.extensions

import android.content.Context
import java.util.Locale

fun Context.getVersionName(): String {
  return packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
}

fun Context.isDailyBuild(): Boolean {
  // Locale.ROOT keeps lowercasing independent of the device language, so "DAILY" still matches. In
  // the same way, "1.2.0-RC1" makes isReleaseCandidateBuild true.
  return getVersionName().lowercase(Locale.ROOT).contains("daily")
}

fun Context.isReleaseCandidateBuild(): Boolean {
  return getVersionName().lowercase(Locale.ROOT).contains("rc")
}
