/*
 * Each call returns deferredDependency10's value, cast to StringValue6.
 */
package unnamed

internal class LazyStateGetter(private val components: AppComponents) : () -> StringValue6 {
    override fun invoke(): StringValue6 {
        return components.deferredDependency10.value as StringValue6
    }
}
