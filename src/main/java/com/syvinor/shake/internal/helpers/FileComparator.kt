package com.syvinor.shake.internal.helpers

import java.io.File

/** Orders recording segments oldest first: by modification time, then by name. */
class FileComparator : Comparator<File> {
    override fun compare(first: File, second: File): Int =
        compareValuesBy(first, second, File::lastModified, File::getName)
}
