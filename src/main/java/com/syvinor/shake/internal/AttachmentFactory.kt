/*
 * Builds Attachment models from file paths and content URIs. A URI is copied into the attachments
 * directory, image copies are re-saved through BitmapSaver, and the URI's MIME type then picks the
 * image, video or plain-file builder. Each path builder returns null for a missing file, and the
 * image builder also copies the file into the drawings directory.
 */
package com.syvinor.shake.internal

import android.app.Application
import android.net.Uri
import android.webkit.MimeTypeMap
import com.syvinor.shake.internal.domain.models.Attachment
import com.syvinor.shake.internal.utils.BitmapSaver
import com.syvinor.shake.internal.utils.FileUtils
import java.io.File

internal class AttachmentFactory(
    private val application: Application,
    private val filesProvider: StorageDirectories
) {

    private val mimeTypeMap: MimeTypeMap = MimeTypeMap.getSingleton()

    /**
     * Copies the file under its own name into the drawings directory, creating that directory
     * first if it is absent.
     */
    private fun copyToCache(originalPath: String): File {
        val cacheDir = filesProvider.getDrawingsDir()
        if (!cacheDir.exists()) {
            cacheDir.mkdir()
        }

        val originalFile = File(originalPath)
        val resultFile = File(cacheDir, originalFile.name)

        FileUtils.copyFile(originalFile, resultFile)
        return resultFile
    }

    fun fromImagePath(filePath: String): Attachment? {
        if (!FileUtils.fileExists(filePath)) {
            return null
        }

        val file = File(filePath)
        val name = file.nameWithoutExtension
        val extension = file.extension

        // MimeTypeMap yields null for an unknown extension, so the type falls back to an empty
        // string; for "photo.png" this gives name "photo", extension "png" and type "image/png".
        val mimeType = mimeTypeMap.getMimeTypeFromExtension(extension) ?: ""

        val cacheFile = copyToCache(filePath)
        val cachePath = cacheFile.absolutePath

        // Both the original path and the drawings-directory copy are kept, whereas the file and
        // video builders pass the same path twice.
        return Attachment(filePath, cachePath, name, extension, mimeType)
    }

    fun fromFilePath(filePath: String): Attachment? {
        if (!FileUtils.fileExists(filePath)) {
            return null
        }

        val file = File(filePath)
        val name = file.nameWithoutExtension
        val extension = file.extension

        val mimeType = mimeTypeMap.getMimeTypeFromExtension(extension) ?: ""

        return Attachment(filePath, filePath, name, extension, mimeType)
    }

    fun fromVideoPath(filePath: String): Attachment? {
        if (!FileUtils.fileExists(filePath)) {
            return null
        }

        val file = File(filePath)
        val name = file.nameWithoutExtension
        val extension = file.extension

        val mimeType = mimeTypeMap.getMimeTypeFromExtension(extension) ?: ""

        return Attachment(filePath, filePath, name, extension, mimeType)
    }

    private fun copyUriToFile(uri: Uri): File {
        // Taking the name of the display name keeps only its last segment, so the copy lands
        // directly in the attachments directory.
        val fileName = File(FileUtils.getDisplayName(application, uri) ?: "").name
        val outputFile = File(filesProvider.getAttachmentsDir(), fileName)
        FileUtils.copyUriToFile(application, uri, outputFile)

        val mimeType = FileUtils.getUriMimeType(application, uri)
        if (mimeType?.startsWith("image") == true) {
            compressImage(outputFile)
        }

        return outputFile
    }

    fun fromUri(uri: Uri): Attachment? {
        val filePath = copyUriToFile(uri).absolutePath
        val mimeType = FileUtils.getUriMimeType(application, uri) ?: ""

        // The URI's MIME type, not the copy's extension, picks the builder, so an image gets
        // copied a second time by fromImagePath.
        return when {
            mimeType.startsWith("image") -> fromImagePath(filePath)
            mimeType.startsWith("video") -> fromVideoPath(filePath)
            else -> fromFilePath(filePath)
        }
    }

    private fun compressImage(file: File) {
        try {
            val bitmap = BitmapSaver.decodeScaled(file.absolutePath, 800, 600)
            BitmapSaver.save(bitmap, file, 100)
        } catch (ignored: Exception) {
        }
    }
}
