/*
 * Each invocation reads owner.deferredDependency01.value and casts it to PlainText.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SheetStateGetter(@JvmField val owner: AppComponents) : Lambda(0), Function0<PlainText> {
    override fun invoke(): PlainText =
        this.owner.deferredDependency01.value as PlainText
}
