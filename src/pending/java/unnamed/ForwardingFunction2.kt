/*
 * Each call casts the receiver to FieldLookup, throwing ClassCastException otherwise, and returns
 * resolve(value).
 */
package unnamed

internal class ForwardingFunction2(
    private val receiver: Any
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return (receiver as FieldLookup).resolve(value)
    }

}
