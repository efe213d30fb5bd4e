package com.syvinor.shake.internal

/** Marks a field whose value is kept out of logs and reports. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Sensitive
