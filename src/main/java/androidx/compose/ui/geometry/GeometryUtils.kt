/*
 * Provides three separate helpers: a UTF-8 scanner that, when a byte range ends partway through a
 * character, returns a packed state of the unfinished bytes instead of failing; a factory for a
 * preferences DataStore delegate on an IO coroutine scope; and a Float formatter that rounds half
 * up to one decimal. partialIsValidUtf8 calls the three-argument incompleteStateFor when too few
 * bytes remain for a three- or four-byte sequence, and that in turn calls the two-byte form.
 */
package androidx.compose.ui.geometry

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.`PreferenceDataStoreDelegateKt$preferencesDataStore$1`
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import androidx.datastore.preferences.core.Preferences

import com.soltezo.app.settings.repositories.inject.`SettingsDataStoreModule$provideUserDataStore$1`

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import kotlin.math.max
import kotlin.math.pow

/**
 * Packs a lead byte and one continuation byte into one Int, with the second byte shifted up 8
 * bits, or returns -1 if either byte cannot belong to the sequence.
 */
fun incompleteStateFor(b1: Int, b2: Int): Int = if (b1 > -12 || b2 > -65) -1 else b1 xor (b2 shl 8)

// Packs the trailing bytes of an unfinished UTF-8 sequence into a state, or -1 if they can't start a valid one
fun incompleteStateFor(index: Int, limit: Int, bytes: ByteArray): Int {
    // index must sit just past the lead byte, so index - 1 holds the lead and limit - index counts
    // the 0 to 2 bytes after it; any other count throws AssertionError.
    val b1 = bytes[index - 1].toInt()
    return when (limit - index) {
        0 -> if (b1 > -12) -1 else b1
        1 -> incompleteStateFor(b1, bytes[index].toInt())
        2 -> {
            val b2 = bytes[index].toInt()
            val b3 = bytes[index + 1].toInt()
            if (b1 > -12 || b2 > -65 || b3 > -65) -1 else b1 xor (b2 shl 8) xor (b3 shl 16)
        }
        else -> throw AssertionError()
    }
}

// Returns 0 for complete valid UTF-8, -1 for malformed input, otherwise the state of a trailing unfinished sequence
fun partialIsValidUtf8(start: Int, limit: Int, bytes: ByteArray): Int {
    // An empty range (start == limit) returns 0, and so does a range of only ASCII bytes.
    var index = start
    // Skip the leading ASCII bytes
    while (index < limit && bytes[index] >= 0) {
        index++
    }
    if (index >= limit) {
        return 0
    }
    while (index < limit) {
        val byte1 = bytes[index++].toInt()
        if (byte1 < 0) {
            if (byte1 < -32) {
                // Two-byte sequence
                if (index >= limit) {
                    return byte1
                }
                // The index++ runs only if the lead passes its test, because || short-circuits;
                // once -1 is returned the position no longer matters.
                if (byte1 < -62 || bytes[index++] > -65) {
                    return -1
                }
            } else if (byte1 < -16) {
                // Three-byte sequence
                if (index >= limit - 1) {
                    // For example, a three-byte lead as the very last byte leaves index == limit,
                    // so incompleteStateFor sees zero trailing bytes and returns the lead itself
                    // as the state.
                    return incompleteStateFor(index, limit, bytes)
                }
                val byte2 = bytes[index++].toInt()
                // The two lead-specific tests reject overlong encodings and surrogate code points,
                // as UTF-8 requires.
                if (byte2 > -65 ||
                    (byte1 == -32 && byte2 < -96) ||
                    (byte1 == -19 && byte2 >= -96) ||
                    bytes[index++] > -65
                ) {
                    return -1
                }
            } else {
                // Four-byte sequence
                if (index >= limit - 2) {
                    return incompleteStateFor(index, limit, bytes)
                }
                val byte2 = bytes[index++].toInt()
                // The shifted sum checks the lead and second byte together in one expression and
                // rejects pairs outside the four-byte range.
                if (byte2 > -65 ||
                    (((byte1 shl 28) + (byte2 + 112)) shr 30) != 0 ||
                    bytes[index++] > -65 ||
                    bytes[index++] > -65
                ) {
                    return -1
                }
            }
        }
    }
    return 0
}

fun `preferencesDataStore$default`(
    name: String,
    provideMigrations: `SettingsDataStoreModule$provideUserDataStore$1`?,
    defaultsMask: Int
): PreferenceDataStoreSingletonDelegate {
    var produceMigrations: ((Context) -> List<DataMigration<Preferences>>)? = provideMigrations
    // Bit 4 selects the default migrations producer
    if ((defaultsMask and 4) != 0) {
        produceMigrations = `PreferenceDataStoreDelegateKt$preferencesDataStore$1`.INSTANCE
    }
    // SupervisorJob stops one failing child coroutine from cancelling the other coroutines in the
    // scope.
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    // With bit 4 clear, provideMigrations must be non-null or the !! throws.
    return PreferenceDataStoreSingletonDelegate(name, produceMigrations!!, scope)
}

fun Float.toStringAsFixed(): String {
    // numFractionDigits is always 1, so factor is 10: 2.36f gives 23.6, n = 23, remainder about
    // 0.6, so 24 / 10 returns "2.4".
    val numFractionDigits = max(1, 0)
    val factor = 10.0.pow(numFractionDigits.toDouble()).toFloat()
    val normalizedValue = this * factor
    val n = normalizedValue.toInt()
    val remainder = normalizedValue - n
    val result = if (remainder >= 0.5f) (n + 1).toFloat() / factor else n.toFloat() / factor
    return if (numFractionDigits > 0) result.toString() else result.toInt().toString()
}
