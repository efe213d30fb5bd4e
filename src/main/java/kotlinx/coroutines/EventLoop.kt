package kotlinx.coroutines

import androidx.compose.ui.modifier.ProvidableModifierLocal
import com.google.common.base.Predicate
import com.soltezo.app.EmailConnectionNavGraphDirections.ActionToEmailConnectionNavGraph
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption

/**
 * Returns the index of the lowest set bit in [value], or -1 if no bit is set.
 */
fun lowestBitOf(value: Long): Int {
    var bits = value
    var index: Int
    if ((bits and 0xffffffffL) == 0L) {
        index = 32
        // The sign-filled upper bits from shr are never inspected, because the lowest set bit now
        // lies in the low 32 bits.
        bits = bits shr 32
    } else {
        index = 0
    }
    if ((bits and 0xffffL) == 0L) {
        index += 16
        bits = bits shr 16
    }
    if ((bits and 0xffL) == 0L) {
        index += 8
        bits = bits shr 8
    }
    if ((bits and 0xfL) == 0L) {
        index += 4
        bits = bits shr 4
    }
    // The lowest set bit, if any, is now in the low four bits; none set means the value was 0. For
    // 0x100, step 76 adds 8, then bit 0 is set, giving 8.
    if ((bits and 1L) == 0L) {
        if ((bits and 2L) != 0L) {
            index++
        } else if ((bits and 4L) != 0L) {
            index += 2
        } else if ((bits and 8L) != 0L) {
            index += 3
        } else {
            index = -1
        }
    }
    return index
}

fun actionToEmailConnectionNavGraph(
    connectionSource: ConnectionSource,
    email: String = "",
    deeplinkVerificationCode: String = "",
    deeplinkEmailId: String = "",
    successSource: String = "",
    openVariableOnboarding: OpenVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN,
): ActionToEmailConnectionNavGraph = ActionToEmailConnectionNavGraph(
    connectionSource,
    email,
    deeplinkVerificationCode,
    deeplinkEmailId,
    successSource,
    openVariableOnboarding,
)

/**
 * Searches the specified array of ints for the specified [key] value using the binary search algorithm.
 * The array **must be sorted** in ascending order prior to making this call.
 *
 * If the array contains the key, either of multiple elements with the specified [key] can be returned.
 *
 * @return the index of the found element if the array contains the element;
 *  otherwise, `-insertion point - 1`, where the insertion point is the index at which
 *  the element would be inserted to keep the array sorted.
 */
inline fun IntArray.binarySearch(key: Int): Int {
    var fromIdx = 0
    var toIdx = this.size - 1
    while (fromIdx <= toIdx) {
        // ushr keeps the midpoint non-negative even if the index sum overflows Int.
        val mid = (fromIdx + toIdx).ushr(1)
        val midVal = this[mid]

        when {
            key > midVal -> fromIdx = mid + 1
            key < midVal -> toIdx = mid - 1
            else -> return mid
        }
    }
    // An empty array gives -1; [1, 3, 5] with key 4 ends with fromIdx 2 and returns -3.
    return (-fromIdx - 1)
}

/**
 * Creates a [ProvidableModifierLocal] whose default value is produced by [defaultFactory].
 */
public fun <T> modifierLocalOf(defaultFactory: () -> T): ProvidableModifierLocal<T> =
    ProvidableModifierLocal(defaultFactory)

/**
 * Removes every element after index [end] that matches [predicate], then removes
 * all elements in the range [start] until [end].
 */
fun <T> MutableList<T>.slowRemoveIfForRemainingElements(
    predicate: Predicate<T>,
    start: Int,
    end: Int,
) {
    // Walking backwards means a removal never shifts indices still to visit. Running before the
    // range removal keeps start and end pointing at the same elements. The element at end is
    // neither tested nor removed.
    for (j in size - 1 downTo end + 1) {
        val candidate = get(j)
        if (predicate.apply(candidate)) {
            removeAt(j)
        }
    }
    for (j in end - 1 downTo start) {
        removeAt(j)
    }
}
