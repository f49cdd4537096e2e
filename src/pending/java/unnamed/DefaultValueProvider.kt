/*
 * Factory callback that returns the DefaultValue object on every call.
 */
package unnamed

object DefaultValueProvider : () -> DefaultValue {
    override fun invoke() = DefaultValue
}
