/*
 * Property accessor registered as totalHoursAbs on RatingSettings, whose get and set call
 * getMinRating and setMinRating.
 */
package unnamed

object TotalHoursAbsProperty : PropertyAccessor5(
    RatingSettings::class.java,
    "totalHoursAbs",
    "getTotalHoursAbs()Ljava/lang/Integer;",
    0
) {
    /**
     * A null value is passed through, and a value that is not an Int fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RatingSettings).setMinRating(value as Int?)
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as RatingSettings).getMinRating()
    }
}
