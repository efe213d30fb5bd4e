/*
 * Wraps plain file I/O: writing a list of lines or a single text, reading all lines back, and
 * deleting a file. Both writers open the file without append, so each write replaces its contents.
 */
package com.syvinor.shake.internal.helpers

import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.PrintWriter

internal class FileHelper {

    fun writeLines(data: List<String?>, file: File) {
        if (!file.exists()) file.createNewFile()
        val fOut = FileOutputStream(file)
        val pw = PrintWriter(fOut)
        // A null entry is printed as the text "null".
        for (log in data) {
            pw.println(log)
        }
        // Closing the PrintWriter flushes its buffer and also closes fOut.
        pw.close()
        fOut.flush()
        fOut.close()
    }

    // Reads all lines of the file, or none if it does not exist
    fun readLines(file: File): List<String> {
        if (!file.exists()) {
            return ArrayList()
        }

        val list: MutableList<String> = ArrayList()

        val fileReader = FileReader(file)
        val bufferedReader = BufferedReader(fileReader)
        var line: String? = ""
        // readLine returns lines without their separators and returns null at end of file, which
        // ends the loop.
        while (bufferedReader.readLine().also { line = it } != null) {
            list.add(line!!)
        }
        bufferedReader.close()
        return list
    }

    fun writeText(data: String, file: File) {
        if (!file.exists()) file.createNewFile()
        val fOut = FileOutputStream(file)
        val pw = PrintWriter(fOut)
        // println adds a line separator after the text.
        pw.println(data)
        pw.close()
        fOut.flush()
        fOut.close()
    }

    fun deleteFile(file: File) {
        if (file.exists()) {
            file.delete()
        }
    }
}
