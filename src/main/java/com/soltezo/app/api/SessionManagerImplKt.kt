@file:JvmName("SessionManagerImplKt")

package com.soltezo.app.api

import java.security.MessageDigest

// hex-encodes the SHA-256 digest of the string and keeps the first 10 characters
internal fun String.firstCharsFromHash(): String {
    val bytes = MessageDigest.getInstance("SHA-256").digest(toByteArray())
    // Each byte becomes two hex digits, so 10 characters cover the first 5 of 32 bytes.
    return bytes.fold("") { str, it -> str + "%02x".format(it) }.take(10)
}
