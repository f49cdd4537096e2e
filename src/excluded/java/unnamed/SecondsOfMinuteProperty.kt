/*
 * Property accessor registered as secondsOfMinute on RatingSettings, whose get and set call
 * getRating and setRating.
 */
package unnamed

object SecondsOfMinuteProperty : PropertyAccessor5(
    RatingSettings::class.java,
    "secondsOfMinute",
    "getSecondsOfMinute()Ljava/lang/Integer;",
    0
) {
    /**
     * A null value is passed through, and a value that is not an Int fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RatingSettings).setRating(value as Int?)
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as RatingSettings).getRating()
    }
}
