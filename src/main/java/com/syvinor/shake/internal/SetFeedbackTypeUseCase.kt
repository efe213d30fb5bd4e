/*
 * Stores a chosen feedback type id in an ArchivedStore; execute passes its params straight to
 * storeFeedbackType.
 */
package com.syvinor.shake.internal

/**
 * Use case to set feedback type id
 */

internal typealias SetFeedbackTypeParams = SetFeedbackTypeUseCase.Params

internal class SetFeedbackTypeUseCase(
    private val feedbackTypeStorage: ArchivedStore<Int>,
) : UseCase<SetFeedbackTypeParams, Unit>() {

    data class Params(val feedbackTypeId: Int)

    override fun execute(params: SetFeedbackTypeParams?) {
        storeFeedbackType(params)
    }

    fun storeFeedbackType(params: Params?) {
        // Null params are ignored, so nothing is written to the store.
        params?.let {
            val feedbackTypeId = params.feedbackTypeId
            feedbackTypeStorage.set(feedbackTypeId)
        }
    }
}
