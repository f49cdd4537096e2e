/*
 * Combines a date part and a time part by delegation; copy rebuilds from each part's copy().
 */
package unnamed

class DateTimeHolder(
    val date: DateHolder = DateHolder(null, null, null, null),
    val time: TimeHolder = TimeHolder()
) : FieldCopyable<DateTimeHolder>, DateFields by date, TimeFields by time {

    override fun copy(): DateTimeHolder = DateTimeHolder(date.copy(), time.copy())
}
