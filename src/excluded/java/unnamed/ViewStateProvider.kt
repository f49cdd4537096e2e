/*
 * Each invocation returns the current value of viewModel.deferredDependency02 as a StringSignal.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class ViewStateProvider(@JvmField val viewModel: AppComponents) : Lambda<StringSignal>(0), () -> StringSignal {

    override fun invoke(): StringSignal = viewModel.deferredDependency02.value

}
