/*
 * Describes a LocalDateTime format: structure returns the spec, fromIntermediate joins the parsed
 * date and time parts into an ArrivalTime, and emptyIntermediate returns the shared default. The
 * nested Builder turns each field call into a directive and adds it to its FormatStructureBuilder.
 * It casts date and time directives to FormatDirective<Any> so they all go to the same builder.
 */
package unnamed

import java.time.LocalDateTime

class LocalDateTimeMapper(val spec: FormatSpec<Any>) : FormatBase() {

    override fun structure(): FormatSpec<Any> = spec

    override fun fromIntermediate(intermediate: Intermediate): Any {
        // Throws ClassCastException when the intermediate is not DateTimeParts; the date and the
        // time are converted separately and then combined.
        val valueWrapper = intermediate as DateTimeParts
        val dateWrapper = valueWrapper.date.toDate()
        val date = dateWrapper.date
        val padding = valueWrapper.time.toTime()
        // padding is the result of toTime, so its time field supplies the clock part of the
        // LocalDateTime.
        val dateTime = LocalDateTime.of(date, padding.time)
        return ArrivalTime(dateTime)
    }

    override fun emptyIntermediate(): Intermediate = IntermediateDefaults.EMPTY

    class Builder(val builder: FormatStructureBuilder) :
        FormatBuilder, FormatBuilders.WithTime, DateTimeBuilder, FormatBuilders.WithDate {

        override fun hour(padding: Padding) {
            addTimeDirective(BasicDirective(HourDirective(padding)))
        }

        override fun actualBuilder(): FormatStructureBuilder = builder

        override fun minute(padding: Padding) {
            addTimeDirective(BasicDirective(MinuteDirective(padding)))
        }

        override fun year(padding: Padding) {
            addDateDirective(BasicDirective(YearDirective(padding)))
        }

        @Suppress("UNCHECKED_CAST")
        override fun addTimeDirective(directive: FormatDirective<in TimeFields>) {
            addDirective(directive as FormatDirective<Any>)
        }

        override fun monthNumber(padding: Padding) {
            addDateDirective(BasicDirective(MonthDirective(padding)))
        }

        override fun appendTime(format: TimeFormat) {
            addTimeDirective(format.directive)
        }

        override fun appendDate(format: ValueFormat<DateValue>) {
            // A date format of any other ValueFormat type is ignored and adds no directive.
            if (format is DateValueFormat) {
                addDateDirective(format.directive)
            }
        }

        override fun dayOfMonth(padding: Padding) {
            addDateDirective(BasicDirective(DayDirective(padding)))
        }

        override fun createEmpty(): FormatBuilder {
            // Uses a new FormatStructureBuilder, so directives added to the returned builder do
            // not reach this one.
            return Builder(FormatStructureBuilder(0))
        }

        override fun second(padding: Padding) {
            addTimeDirective(BasicDirective(SecondDirective(padding)))
        }

        @Suppress("UNCHECKED_CAST")
        fun addDateDirective(directive: FormatDirective<in DateFields>) {
            addDirective(directive as FormatDirective<Any>)
        }

        /**
         * Every field method ends here, and each call adds one directive to builder.
         */
        fun addDirective(directive: FormatDirective<Any>) {
            builder.add(directive)
        }
    }
}
