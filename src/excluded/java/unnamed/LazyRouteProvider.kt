package unnamed

/**
 * Function returning the owner's indexedItemsValue, read afresh on each call.
 */
class LazyRouteProvider(val owner: AppComponents) :
    Function0<IndexedItemsValue> {
    override fun invoke(): IndexedItemsValue {
        return with(owner) { indexedItemsValue }
    }
}
