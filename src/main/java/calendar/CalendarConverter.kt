package calendar

/**
 * Conversions from the Gregorian calendar to the Solar Hijri one.
 */
object CalendarConverter {

    /**
     * The Solar Hijri year that begins (at Nowruz, in March) within the given Gregorian year,
     * e.g. 2024 gives 1403.
     */
    fun convertYear(gregorianYear: Int): Int = gregorianYear - 621
}
