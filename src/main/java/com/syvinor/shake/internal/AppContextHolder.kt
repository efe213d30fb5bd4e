/*
 * Declares a class whose constructor takes a Context without storing it as a property.
 */
package com.syvinor.shake.internal

import android.content.Context

internal class AppContextHolder(context: Context)
