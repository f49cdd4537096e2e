/*
 * Day-of-week name directive; equality and hashing compare only the underlying name lists.
 */
package unnamed

class DayOfWeekNameKey(val names: DayOfWeekNames) :
	NamedFieldFormatDirective<DateFieldContainer>(DateFields.dayOfWeek, names.names, "dayOfWeekName") {
	override fun equals(other: Any?) = other is DayOfWeekNameKey && names.names == other.names.names
	override fun hashCode() = names.names.hashCode()
}
