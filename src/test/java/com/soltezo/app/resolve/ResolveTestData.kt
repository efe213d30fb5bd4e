package com.soltezo.app.resolve

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.soltezo.app.waitUntil

internal fun findView(v: View, match: (View) -> Boolean): View? = when {
    v.visibility != View.VISIBLE -> null
    match(v) -> v
    v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findView(v.getChildAt(it), match) }
    else -> null
}

/** Taps the visible view showing [text], or the nearest clickable view around it (a row's card). */
internal fun tap(root: View, text: String) {
    val shows = { v: View -> v is TextView && v.text?.toString() == text }
    waitUntil(what = text) { findView(root, shows) != null }
    generateSequence(findView(root, shows)) { it.parent as? View }.firstNotNullOf { findView(it) { v -> v.hasOnClickListeners() } }.performClick()
}

/** Taps the Compose element showing [text] (or the clickable just before it, as a checkbox before its label). */
internal fun tapCompose(root: View, text: String) {
    fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }
    fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
    fun all() = roots(root).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
    fun shows(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(text) }
    waitUntil(what = text) { all().any(::shows) }
    val nodes = all()
    nodes.take(nodes.indexOfFirst(::shows) + 1).last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
}
