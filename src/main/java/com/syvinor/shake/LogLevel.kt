package com.syvinor.shake

enum class LogLevel { DEBUG, INFO, WARN, ERROR }
