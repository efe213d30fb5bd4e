/*
 * A serializable pair of an integer code and its display text.
 */
package com.syvinor.shake.internal

import java.io.Serializable

internal class DialogTextItem(val code: Int, val text: String) : Serializable
