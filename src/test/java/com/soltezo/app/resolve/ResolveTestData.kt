package com.soltezo.app.resolve

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.soltezo.app.composeNodes
import com.soltezo.app.waitUntil

internal fun findView(v: View, match: (View) -> Boolean): View? = when {
    v.visibility != View.VISIBLE -> null
    match(v) -> v
    v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findView(v.getChildAt(it), match) }
    else -> null
}

/** Taps the visible, enabled view showing [text], or the nearest clickable view around it (a row's card). */
internal fun tap(root: View, text: String) {
    val shows = { v: View -> v is TextView && v.isEnabled && v.text?.toString() == text }
    waitUntil(what = text) { findView(root, shows) != null }
    generateSequence(findView(root, shows)) { it.parent as? View }.firstNotNullOf { findView(it) { v -> v.hasOnClickListeners() } }.performClick()
}

/** Taps the Compose element showing [text] (or the clickable just before it, as a checkbox before its label). */
internal fun tapCompose(root: View, text: String) = composeNode(root, text, SemanticsActions.OnClick).action!!()

/** Types [value] into the Compose text field whose placeholder shows [placeholder]. */
internal fun typeCompose(root: View, placeholder: String, value: String) =
    composeNode(root, placeholder, SemanticsActions.SetText).action!!(AnnotatedString(value))

/** Whether a Compose element shows text starting with [text]. */
internal fun composeShows(root: View, text: String) = composeNodes(root).any { it.shows(text) }

private fun SemanticsNode.shows(text: String) = config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(text) }

private fun <T : Function<Boolean>> composeNode(root: View, text: String, key: SemanticsPropertyKey<AccessibilityAction<T>>): AccessibilityAction<T> {
    waitUntil(what = text) { composeShows(root, text) }
    val nodes = composeNodes(root)
    return nodes.take(nodes.indexOfFirst { it.shows(text) } + 1).last { key in it.config }.config[key]
}
