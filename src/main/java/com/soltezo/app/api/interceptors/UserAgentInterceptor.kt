/*
 * Stamps each outgoing request with a User-Agent built from the app version and with a Client-Info
 * header. Client-Info is the Gson JSON of ClientInfo, with the platform fixed to Android, encoded
 * as Base64 without line wraps. It is computed once at construction and reused for every request.
 */
package com.soltezo.app.api.interceptors

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(
  private val appVersion: String,
  private val osVersion: Int,
  private val manufacturer: String,
  var locale: String
) : Interceptor {

  /**
   * Must stay declared above clientInfo: property initializers run in order, and
   * generateClientInfo reads this flag during construction.
   */
  private val maskClientInfo = true
  private val userAgent = "Route/Android/v$appVersion"

  /**
   * Changing locale alone leaves the header as it was; the new locale is sent only after this is
   * reassigned from generateClientInfo().
   */
  var clientInfo: String = generateClientInfo()

  fun generateClientInfo(): String {
    val clientInfoObj = ClientInfo(
      appVersion = appVersion,
      osVersion = osVersion,
      manufacturer = manufacturer,
      locale = locale,
    )
    val clientInfoStr = Gson().toJson(clientInfoObj)
    return if (maskClientInfo) {
      Base64.encodeToString(clientInfoStr.toByteArray(), Base64.NO_WRAP)
    } else {
      clientInfoStr
    }
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    // header() replaces any User-Agent or Client-Info the request already had, rather than adding
    // a second value.
    val request = chain
      .request()
      .newBuilder()
      .header("User-Agent", userAgent)
      .header("Client-Info", clientInfo)
      .build()

    return chain.proceed(request)
  }

  data class ClientInfo(
    @SerializedName("app_version") val appVersion: String,
    @SerializedName("platform") val platform: String = "Android",
    @SerializedName("os_version") val osVersion: Int,
    @SerializedName("manufacturer") val manufacturer: String,
    @SerializedName("locale") val locale: String,
  )
}
