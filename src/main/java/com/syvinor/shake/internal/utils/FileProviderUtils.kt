package com.syvinor.shake.internal.utils

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** Content uris for the SDK's files, through the FileProvider the app declares. */
internal object FileProviderUtils {
    @JvmStatic
    fun getUriForFile(context: Context, file: File): Uri {
        val providers = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers
        val authority = providers?.firstOrNull { it.name == FileProvider::class.java.name }?.authority
            ?: (context.packageName + ".fileprovider")
        return FileProvider.getUriForFile(context, authority, file)
    }
}
