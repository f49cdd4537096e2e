/*
 * Each call returns deferredDependency20's value, cast to TextValue6.
 */
package unnamed

internal class ServiceLazyGetter(private val components: AppComponents) : () -> TextValue6 {
    override fun invoke(): TextValue6 {
        return components.deferredDependency20.value as TextValue6
    }
}
