/*
 * Sealed CodedValue over String; StringValue carries a plain string as its value.
 */
package unnamed

sealed class ValueWrapper3 : CodedValue<String> {

    class StringValue(override val value: String) : ValueWrapper3()
}
