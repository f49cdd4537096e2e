/*
 * Runtime-retained annotation naming a BindingAdapter class, which defaults to BindingAdapter
 * itself.
 */
package unnamed

import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.TYPE
)
@MustBeDocumented
annotation class Binding(
    val with: KClass<out BindingAdapter<*>> = BindingAdapter::class
)
