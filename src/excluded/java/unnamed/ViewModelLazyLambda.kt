/*
 * Zero-argument function that returns owner's deferredDependency35 value on each invocation.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ViewModelLazyLambda(
    @JvmField val owner: AppComponents,
  ) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = owner.deferredDependency35.value
  }
