/*
 * A function reference that, when invoked, clears userInputNeeded in the view model's UI state.
 */
package com.soltezo.app.ui.armorPiercer

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update

class ClearUserInputNeededReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        (receiver as ArmorPiercerViewModel)._uiState.update {
            it.copy(
                userInputNeeded = null
            )
        }
    }
}
