/*
 * Each invocation reads owner.deferredDependency30.value and casts it to StringValue4.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class OwnerGetter(@JvmField val owner: AppComponents) : Lambda(0), Function0<StringValue4> {
    override fun invoke(): StringValue4 =
        this.owner.deferredDependency30.value as StringValue4
}
