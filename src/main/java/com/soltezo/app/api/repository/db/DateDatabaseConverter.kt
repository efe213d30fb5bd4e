/*
 * Maps a Date to epoch milliseconds and back for Room, passing null through unchanged in both
 * directions.
 */
package com.soltezo.app.api.repository.db

import androidx.room.TypeConverter
import java.util.Date

object DateDatabaseConverter {

  @TypeConverter
  @JvmStatic
  fun fromDate(date: Date?): Long? = date?.time

  @TypeConverter
  @JvmStatic
  fun toDate(long: Long?): Date? = long?.run { Date(long) }
}
