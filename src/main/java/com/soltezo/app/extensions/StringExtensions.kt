/*
 * Holds String and CharSequence helpers for image URL rewriting, text casing, input checks, date
 * parsing, and Snackbar or Toast messages. Only addUrlOptimizationTags keeps state: savedWidth,
 * which is shared by every call in the process.
 */
package com.soltezo.app.extensions

import android.content.Context
import android.util.Patterns
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.text.Regex

/**
 * Holds the last non-null width given to addUrlOptimizationTags; later calls with a null width
 * reuse it.
 */
private var savedWidth: Int? = null

fun String.addUrlOptimizationTags(width: Int?): String {
  if (width != null) {
    savedWidth = width
  }
  val newUrl = savedWidth?.let {
    // Snap the width to a coarse step and request a 1.5 pixel ratio
    // so images stay sharp on high-density screens.
    val dpr = 1.5
    // After adding 24, integer division floors the width to hundreds, then 75 is added. For
    // example, 1050 becomes 1074, then 1000, then 1075, and 330 gives 375.
    val roundedWidth = ((it + 24) / 100 * 100) + 75
    this.replace("/upload/", "/upload/f_auto,q_auto,w_$roundedWidth,dpr_$dpr/")
  } ?: this.replace("/upload/", "/upload/f_auto,q_auto/")

  return newUrl
}

fun String.capitalize(locale: Locale = Locale.getDefault()): String {
  // Only a lowercase first character changes, so an empty string comes back unchanged.
  return replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
}

fun CharSequence.isValidEmail() =
  this.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun CharSequence.isValidPassword(): Boolean {
  // Check if Alphabet exist
  if (this.length < 10) return false
  // Together with the checks below, a valid password needs at least 10 characters, a letter, a
  // digit and one of the listed symbols.
  if (this.filter { it.isLetter() }.isEmpty()) return false

  // Check if Numeric exist
  if (this.filter { it.isDigit() }.isEmpty()) return false

  // Check Special Character
  val regexPattern = Regex(
    ".*[\\!\\@\\#\\$\\%\\^\\&\\*\\(\\)\\,\\.\\?\\\"\\:\\{\\}\\|\\<\\>\\`\\~\\;\\:\\+\\=\\-\\_\\'\\[\\]\\\\\\/].*"
  )
  return regexPattern.matches(this)
}

fun String?.isValidURL(): Boolean = !this.isNullOrEmpty() && this.startsWith("http")

fun String.isoToDate(pattern: String): Date? =
  try {
    // An invalid pattern throws IllegalArgumentException instead of returning null. parse reads
    // from the start of the string and can leave trailing text unread.
    SimpleDateFormat(pattern, Locale.getDefault()).parse(this)
  } catch (e: ParseException) {
    null
  }

fun String.snackbar(view: View, action: (() -> Unit)? = null) {
  val snackbar = Snackbar.make(view, this, Snackbar.LENGTH_SHORT)
  // When an action is given, the Snackbar gets an OK button that runs it.
  if (action != null) snackbar.setAction(android.R.string.ok) { action() }
  snackbar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_SLIDE
  snackbar.show()
}

fun String.toast(context: Context?) {
  Toast.makeText(context, this, Toast.LENGTH_SHORT).show()
}

/**
 * These two swap receiver and argument, so a Context or View can show a message directly.
 */
fun Context?.toast(message: String) = message.toast(this)

fun View.snackbar(message: String) = message.snackbar(this)

/** Capitalises the first letter of each word: "name descending" becomes "Name Descending". */
fun String.titlize(): String = split(" ").joinToString(" ") { it.capitalize() }
