/*
 * Holds a delivery day and a month key as strings and turns them into a yyyy-MM-dd date string,
 * inferring the year from today's date.
 */
package com.soltezo.app.work

import com.squareup.moshi.JsonClass
import java.text.SimpleDateFormat
import java.util.Calendar

@JsonClass(generateAdapter = true)
data class DeliveredDateDetail(
    val dayNum: String = "",
    val monthCMSKey: String = ""
) {
    /**
     * Starts from the current date in the default zone; for example, in November the key
     * cms.stapp.feb with dayNum 3 gives February 3 of next year.
     */
    fun toIsoDate(isFutureShipment: Boolean = false): String {
        val cal = Calendar.getInstance()
        var shipmentDeliveredMonth = mapOf(
            "cms.stapp.jan" to Calendar.JANUARY,
            "cms.stapp.feb" to Calendar.FEBRUARY,
            "cms.stapp.mar" to Calendar.MARCH,
            "cms.stapp.apr" to Calendar.APRIL,
            "cms.stapp.may" to Calendar.MAY,
            "cms.stapp.jun" to Calendar.JUNE,
            "cms.stapp.jul" to Calendar.JULY,
            "cms.stapp.aug" to Calendar.AUGUST,
            "cms.stapp.sep" to Calendar.SEPTEMBER,
            "cms.stapp.oct" to Calendar.OCTOBER,
            "cms.stapp.nov" to Calendar.NOVEMBER,
            "cms.stapp.dec" to Calendar.DECEMBER
        )
        // An unknown month key leaves the current month and year unchanged, so only the day is
        // replaced.
        shipmentDeliveredMonth[monthCMSKey]?.let {
            // A month before the current one is moved to next year unless isFutureShipment is set
            if (it < cal.get(Calendar.MONTH) && !isFutureShipment) {
                cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) + 1)
            }
            cal.set(Calendar.MONTH, it)
        }
        // A dayNum that is not a decimal integer makes toInt throw NumberFormatException.
        cal.set(Calendar.DAY_OF_MONTH, dayNum.toInt())
        // The pattern is formatted in the default locale.
        return SimpleDateFormat("yyyy-MM-dd").format(cal.time)
    }
}
