package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class DataCollector<T>(@JvmField val owner: FavoriteCatalogView) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each emitted value must be the picker's ContentState, otherwise the cast throws.
        this.owner.viewStack.push(value as ContentState, null)
    }
}
