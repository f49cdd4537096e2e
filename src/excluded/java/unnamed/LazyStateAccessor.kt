/*
 * Each call returns the current value of holder's deferredDependency01.
 */
package unnamed

class LazyStateAccessor(val holder: AppComponents) : Function0<PlainText> {
    override operator fun invoke() = holder.deferredDependency01.value
}
