/*
 * Returns the language tag of the first entry in the default locale list. It falls back to the JVM
 * default locale when the list is empty or its first entry is null.
 */
package com.soltezo.app.extensions

import androidx.core.os.LocaleListCompat
import java.util.Locale

fun Locale.safelyGetCurrentLocale(): String {
  val currentLocale = LocaleListCompat.getDefault().run {
    when {
      isEmpty -> Locale.getDefault().toLanguageTag()
      else -> get(0)?.toLanguageTag() ?: Locale.getDefault().toLanguageTag()
    }
  }
  return currentLocale
}
