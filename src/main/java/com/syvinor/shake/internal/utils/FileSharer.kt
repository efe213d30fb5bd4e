package com.syvinor.shake.internal.utils

import android.content.Context
import android.content.Intent
import java.io.File

/** Shares a file with another app through the send chooser. */
internal object FileSharer {
    @JvmStatic
    fun share(context: Context, file: File) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_STREAM, FileProviderUtils.getUriForFile(context, file))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, file.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    fun shareFile(context: Context, file: File) = share(context, file)
}
