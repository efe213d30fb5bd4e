package com.syvinor.shake.internal

internal class ShakeLogger
