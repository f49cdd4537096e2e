/*
 * Property accessor registered as minutesOfHour on RatingSettings, whose get and set call
 * getMaxRating and setMaxRating.
 */
package unnamed

object MinutesOfHourProperty : PropertyAccessor5(
    RatingSettings::class.java,
    "minutesOfHour",
    "getMinutesOfHour()Ljava/lang/Integer;",
    0
) {
    /**
     * A null value is passed through, and a value that is not an Int fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RatingSettings).setMaxRating(value as Int?)
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as RatingSettings).getMaxRating()
    }
}
