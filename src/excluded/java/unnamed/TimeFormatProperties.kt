package unnamed

object TimeFormatProperties {
    val hourField = NumberedResourceKey(PropertyLookup2(TimeFormatBuilder::hour), 0, 23)
    val minuteField = NumberedResourceKey(PropertyLookup2(TimeFormatBuilder::minute), 0, 59)
    /**
     * Only seconds and the fraction have defaults, 0 and a zero DecimalFraction; hour and minute
     * have none.
     */
    val secondField = NumberedResourceKey(PropertyLookup2(TimeFormatBuilder::second), 0, 59, defaultValue = 0)
    val fractionOfSecondField = NamedPropertyRef(PropertyLookup2(TimeFormatBuilder::fractionOfSecond), defaultValue = DecimalFraction(0, 9))

    init {
        // The am/pm properties get no field of their own; only their names are resolved.
        (TimeFormatBuilder::amPm).name
        (TimeFormatBuilder::hourOfAmPm).name
    }
}
