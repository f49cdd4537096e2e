/*
 * Returns owner's stringValueDependency value cast to StringValueItem each time it is invoked.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class StringValueItemProvider(val owner: AppComponents) : Lambda<StringValueItem>(0), Function0<StringValueItem> {
    override fun invoke(): StringValueItem = owner.stringValueDependency.value as StringValueItem
}
