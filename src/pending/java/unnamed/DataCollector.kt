package unnamed

import kotlinx.coroutines.flow.FlowCollector

class DataCollector<T>(@JvmField val owner: FavoriteCatalogView) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each emitted value must be a ViewStackEntry, otherwise the cast throws.
        this.owner.viewStack.push(value as ViewStackEntry, null)
    }
}
