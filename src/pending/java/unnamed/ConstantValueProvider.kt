/*
 * Resolver that returns the same Size2 for any scope; equality and hash follow that value.
 */
package unnamed

class ConstantValueProvider(private val value: Size2) : ResultResolver {
    override fun getResult(scope: ResolverScope): Any = value

    override fun equals(other: Any?): Boolean = value == (other as? ConstantValueProvider)?.value
    override fun hashCode() = value.hashCode()
}
