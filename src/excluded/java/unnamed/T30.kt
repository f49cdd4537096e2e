/*
 * Mutable date-time split into date, time and offset part objects plus a nullable zone string.
 * Each getter and setter of the holder interfaces reads or writes one field of one part, and copy,
 * equals and hashCode cover all four components.
 */
package unnamed

class MutableDateTime(
        val date: DateParts,
        val time: TimeParts,
        val offset: OffsetParts,
        var zone: String?,
) : DateFieldsHolder, TimeFieldsHolder, OffsetFieldsHolder, Copyable {

    /**
     * Date and offset fields start null and there is no zone; the time part takes whatever
     * TimeParts' no-argument constructor gives.
     */
    constructor() : this(DateParts(null, null, null, null), TimeParts(), OffsetParts(null, null, null, null), null)

    override fun setDateMonth(value: Int?) = with(date) { month = value }

    /**
     * Date and time use their own copy(); the offset is rebuilt from its four values, so offset
     * setters on the result leave this instance's offset untouched. The zone string is shared.
     */
    override fun copy() = MutableDateTime(
            date.copy(),
            time.copy(),
            OffsetParts(offset.isNegative, offset.hours, offset.minutes, offset.seconds),
            zone,
    )

    override fun setFraction(value: Fraction?) = with(time) { fraction = value }

    override fun setMinute(value: Int?) = with(time) { minute = value }

    override fun getOffsetHours(): Int? = offset.hours

    override fun getZoneRule() = time.zoneRule

    override fun getOffsetSeconds(): Int? = offset.seconds

    override fun getSecond(): Int? = time.second

    override fun setSecond(value: Int?) = with(time) { second = value }

    override fun getDateYear(): Int? = date.year

    override fun setDateDay(value: Int?) = with(date) { day = value }

    override fun equals(other: Any?): Boolean {
        if (other is MutableDateTime) {
            if (other.date == date && other.time == time && other.offset == offset && other.zone == zone) {
                return true
            }
        }
        return false
    }

    override fun getFraction() = time.fraction

    override fun getMinute(): Int? = time.minute

    override fun getDateMonthValue(): Int? = date.monthValue

    /**
     * Xors the three part hashes with the zone's hash, where a null zone contributes 0. Equal
     * objects hash alike because equals compares the same four components.
     */
    override fun hashCode(): Int {
        val partsHash = date.hashCode() xor time.hashCode() xor offset.hashCode()
        return (zone?.hashCode() ?: 0) xor partsHash
    }

    /**
     * The zone rule is stored on the time part, separate from the zone field.
     */
    override fun setZoneRule(value: ZoneRule?) = with(time) { zoneRule = value }

    override fun setDateYear(value: Int?) = with(date) { year = value }

    override fun getOffsetMinutes(): Int? = offset.minutes

    override fun getDateDay(): Int? = date.day

    override fun getDateMonth(): Int? = date.month

    override fun setTimeSecond(value: Int?) = with(time) { timeSecond = value }

    override fun setDateMonthValue(value: Int?) = with(date) { monthValue = value }

    override fun getTimeSecond(): Int? = time.timeSecond

    override fun isNegative(): Boolean? = offset.isNegative

    override fun setNegative(value: Boolean?) = with(offset) { isNegative = value }

    override fun getTimeFraction(): Int? = time.timeFraction

    override fun setOffsetMinutes(value: Int?) = with(offset) { minutes = value }

    override fun setTimeFraction(value: Int?) = with(time) { timeFraction = value }

    override fun setOffsetHours(value: Int?) = with(offset) { hours = value }

    override fun setOffsetSeconds(value: Int?) = with(offset) { seconds = value }
}
