package com.soltezo.app.extensions

/**
 * SimpleDateFormat patterns used by humanReadable. "dd" pads the day to two digits, while "d" does
 * not.
 */
enum class HumanReadableDateFormats(val pattern: String) {
    FULL_DOW("EEEE"), // Thursday
    SHORT_DOW_MON_DAY_YEAR("EEE, MMM dd, yyyy"), //  Thu, May 07, 2020
    ALL_SHORT_DOW_MON_DAY_YEAR("EEE, MMM d, yyyy"), //  Thu, May 7, 2020
    SHORT_MONTH_DAY("MMM d"), //  May 7
    SHORT_DOW_MONTH_DAY("EEE, MMM d"), //  Thu, May 7
    SHORT_MONTH_DAY_TIME("MMM d, h:mm a"), //  Jun 5, 3:00 pm
    SHORT_DOW_MONTH_DAY_TIME("EEE, MMM d h:mm a"), //  Thu, May 7 3:00 pm
    SHORT_MONTH_DAY_YEAR("MMM dd, yyyy"), //  May 07, 2020
    NUMERIC_YEAR_MONTH_DAY("yyyy-MM-dd"), //  2014-06-04
    YEAR("yyyy"), //  2020
    TIME("h:mm a"); //  3:00 pm
}
