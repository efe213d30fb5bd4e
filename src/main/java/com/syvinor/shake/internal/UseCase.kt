package com.syvinor.shake.internal

abstract class UseCase<in P, out R> {
    abstract fun execute(params: P? = null): R

    fun run(params: P? = null): R = execute(params)

    operator fun invoke(params: P? = null): R = execute(params)
}

abstract class SuspendUseCase<in P, out R> {
    abstract suspend fun execute(params: P? = null): R

    suspend fun run(params: P? = null): R = execute(params)
}
