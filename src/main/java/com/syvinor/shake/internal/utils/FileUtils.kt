/*
 * Groups file and content-URI helpers: copying streams into files, reading the size and display
 * name of a content URI, MIME types, bitmap loading, existence checks and recursive deletion. The
 * copy, query and bitmap helpers catch exceptions and log them through Logger2.logDebugWithError.
 * They then return false, 0, null or a path-based name instead of throwing. copyUriToFile and
 * copyFile share the same 1024-byte read-write loop with nested finally blocks, so both streams
 * are closed on every exit.
 */
package com.syvinor.shake.internal.utils

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

@Suppress("BlockingMethodInNonBlockingContext", "unused")
object FileUtils {
    /**
     * Returns current time in milliseconds
     */
    @JvmStatic
    fun now(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Get mime type of uri
     */
    @JvmStatic
    fun getUriMimeType(application: Application, uri: Uri?): String? {
        val contentResolver = application.contentResolver
        // uri must be non-null, as the !! throws otherwise. The resolver returns null for a type
        // it cannot tell.
        return contentResolver.getType(uri!!)
    }

    /**
     * Stream the contents of a uri into a file
     */
    fun copyUriToFile(app: Application, uri: Uri, outputFile: File): Boolean {
        return try {
            // FileOutputStream truncates an existing file, so its old content is replaced rather
            // than appended to.
            if (!outputFile.exists()) {
                outputFile.createNewFile()
            }
            val input: InputStream?
            val output: OutputStream
            app.contentResolver.openInputStream(uri).also { input = it }
            try {
                FileOutputStream(outputFile).also { output = it }
                try {
                    val buf = ByteArray(1024)
                    var len: Int
                    // A 2500-byte source is copied as 1024, 1024 and 452 bytes, and read returns
                    // -1 at the end, which stops the loop. A null input stream makes input!!
                    // throw, which the outer catch turns into false.
                    while (input!!.read(buf).also { len = it } > 0) {
                        output.write(buf, 0, len)
                    }
                } finally {
                    // The inner finally closes output before the outer one closes input, even when
                    // a read or write throws.
                    output.close()
                }
            } finally {
                input?.close()
            }
            true
        } catch (e: Exception) {
            Logger2.logDebugWithError("Failed to copy uri", e)
            false
        }
    }

    /**
     * Get uri content size
     */
    @JvmStatic
    fun getContentSize(context: Context, uri: Uri): Long {
        var fileSize: Long = 0
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            try {
                context.contentResolver.query(uri, null, null, null, null)
                    .use { cursor ->
                        if (cursor?.moveToFirst() == true) {
                            val index = cursor.getColumnIndex(OpenableColumns.SIZE)
                            if (index >= 0) {
                                fileSize = cursor.getLong(index)
                            }
                        }
                    }
            } catch (e: Exception) {
                Logger2.logDebugWithError("Failed fetching file size", e)
            }
        }
        return fileSize
    }

    /**
     * Get uri file name
     */
    @JvmStatic
    fun getDisplayName(context: Context, uri: Uri): String? {
        var fileName: String? = null
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            try {
                context.contentResolver.query(uri, null, null, null, null)
                    .use { cursor ->
                        fileName = if (cursor?.moveToFirst() == true) {
                            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            if (index >= 0) {
                                cursor.getString(index)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
            } catch (e: Exception) {
                Logger2.logDebugWithError("Failed fetching file name", e)
            }
        }
        // When no name was found, the last segment of the URI path is used, so /docs/report.pdf
        // gives report.pdf. A URI with no path makes the !! throw here, outside the try.
        if (fileName == null) {
            fileName = uri.path
            val cut = fileName!!.lastIndexOf('/')
            if (cut != -1) {
                fileName = fileName!!.substring(cut + 1)
            }
        }
        return fileName
    }

    /**
     * Get file extension
     */
    @JvmStatic
    fun getFileExtension(file: File): String {
        // This is the text after the last dot of the name, so clip.mp4 gives mp4, and a name with
        // no dot gives an empty string.
        return file.extension
    }

    /**
     * Get file mime type
     */
    @JvmStatic
    fun getFileMimeType(file: File): String? {
        val extension = getFileExtension(file)
        // An empty or unknown extension gives null.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }

    /**
     * Load a bitmap from the provided file path.
     */
    @JvmStatic
    fun decodeBitmap(filePath: String?): Bitmap? {
        return try {
            // decodeFile returns null when the file cannot be decoded, and the catch maps thrown
            // exceptions to null.
            BitmapFactory.decodeFile(filePath)
        } catch (e: Exception) {
            Logger2.logDebugWithError("Failed loading image from storage", e)
            null
        }
    }

    /**
     * Check if a file exists at the given path.
     */
    @JvmStatic
    fun fileExists(path: String): Boolean {
        return try {
            val file = File(path)
            file.exists()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Copies a file from [src] to [dst]. If [dst] already exists, it will be
     * overwritten. Optionally deletes the source file after copying.
     *
     * Returns true if the operation was successful.
     */
    @JvmStatic
    fun copyFile(src: File, dst: File, deleteSrc: Boolean = false): Boolean {
        return try {
            // File equality compares paths, so copying onto the same path returns true without
            // touching the file.
            if (src == dst) {
                return true
            }
            if (!dst.exists()) {
                dst.createNewFile()
            }

            val input: InputStream
            val output: OutputStream
            FileInputStream(src).also { input = it }
            try {
                FileOutputStream(dst).also { output = it }
                try {
                    val buf = ByteArray(1024)
                    var len: Int
                    while (input.read(buf).also { len = it } > 0) {
                        output.write(buf, 0, len)
                    }
                } finally {
                    output.close()
                }
            } finally {
                input.close()
            }

            // The source is removed only after both streams closed without error, and the result
            // of delete is not checked.
            if (deleteSrc) {
                src.delete()
            }
            true
        } catch (e: Exception) {
            Logger2.logDebugWithError("Failed copying file", e)
            false
        }
    }

    /**
     * Recursively deletes directory or file.
     */
    @JvmStatic
    fun deleteRecursively(file: File?, keepRoot: Boolean): Boolean {
        if (file == null) {
            return true
        }

        if (!file.exists()) {
            return true
        }

        // Children are deleted depth-first with keepRoot false. The first child that fails stops
        // the walk and returns false, leaving later entries in place.
        if (file.isDirectory) {
            file.list()?.forEach {
                if (!deleteRecursively(File(file, it), false)) return false
            }
        }
        // With keepRoot true, a directory is emptied but kept and a plain file is left untouched,
        // so dir/a.txt is deleted but dir stays.
        return if (keepRoot) true else file.delete()
    }

}
