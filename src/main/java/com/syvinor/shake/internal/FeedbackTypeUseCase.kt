/*
 * Returns the stored feedback type from the store, ignoring any params.
 */
package com.syvinor.shake.internal

internal class FeedbackTypeUseCase(
    private val feedbackTypeStorage: ArchivedStore<Int>
) : UseCase<Unit, Int>() {

    override fun execute(params: Unit?) = feedbackTypeStorage.get()
}
