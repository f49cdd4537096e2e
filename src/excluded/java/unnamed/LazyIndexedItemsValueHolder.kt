/*
 * Returns the current value of AppComponents.lazyIndexedItemsValue each time it is invoked.
 */
package unnamed

class LazyIndexedItemsValueHolder(val owner: AppComponents) : Function0<IndexedItemsValue> {
    override operator fun invoke(): IndexedItemsValue = owner.lazyIndexedItemsValue.value
}
