package com.syvinor.shake.internal.utils

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

internal object NetworkUtils {
    @Suppress("DEPRECATION")
    fun getNetworkType(context: Context): Int {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val info = manager?.activeNetworkInfo ?: return 0
        return if (info.isConnected) info.type + 1 else 0
    }

    fun isConnected(context: Context): Boolean = getNetworkType(context) != 0

    fun toMultipartPart(file: File): MultipartBody.Part =
        MultipartBody.Part.createFormData("file", file.name, file.asRequestBody())
}
