package com.syvinor.shake.report

import java.io.File

data class ShakeFile(val name: String, val path: String) {
    val file: File get() = File(path)
}
