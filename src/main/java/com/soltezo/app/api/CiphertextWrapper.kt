/*
 * Pairs encrypted bytes with the initialization vector needed to decrypt them.
 */
package com.soltezo.app.api

data class CiphertextWrapper(
    val ciphertext: ByteArray,
    val initializationVector: ByteArray
)
