package unnamed

/**
 * Fills a [ValueStore] with the float value 1, the [key] text and an action that invokes [callback].
 */
class ApplyPreferenceAction(
    private val callback: () -> Unit,
    private val key: String,
) : (ValueStore) -> Unit {
    override fun invoke(store: ValueStore) {
        store.value(StoreKeys.floatKey, 1.0F)
        BuilderUtils2.putString(store, key)
        // callback runs when the stored action is invoked, not when the store is filled.
        BuilderUtils2.putAction(store) { callback() }
    }
}
