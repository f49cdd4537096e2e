/*
 * Each call returns deferredDependency25's value, cast to StringValue2.
 */
package unnamed

internal class LazyHolderGetter(private val components: AppComponents) : () -> StringValue2 {
    override fun invoke(): StringValue2 {
        return components.deferredDependency25.value as StringValue2
    }
}
