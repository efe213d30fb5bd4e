/*
 * Collapses a nullable Boolean to a plain one, treating null as false.
 */
package com.soltezo.app.extensions

fun Boolean?.orFalse(): Boolean = this ?: false
