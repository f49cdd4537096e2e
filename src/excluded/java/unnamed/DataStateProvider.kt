/*
 * Each invocation reads viewModel.deferredDependency12.value anew, returning its current
 * DataState.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class DataStateProvider(@JvmField val viewModel: AppComponents) : Lambda<DataState>(0), () -> DataState {

    override fun invoke(): DataState {
        return viewModel.deferredDependency12.value
    }
}
