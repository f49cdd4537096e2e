/*
 * Sends each string either to the parent writer or to writeRawString, depending on forceDelegate.
 */
package unnamed

class DispatchingSink(
    output: StringAccumulator,
    val forceDelegate: Boolean
) : JsonWriter2(output) {
    override fun writeString(value: String) {
        if (forceDelegate) super.writeString(value)
        else writeRawString(value)
    }
}
