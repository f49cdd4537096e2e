package unnamed

/**
 * Contravariant in both types; keys and values in an update may be null.
 */
public fun interface Observer2<in Key, in Value> {
    /**
     * Function to notify observer about [update] dict.
     */
    public fun onUpdate(update: KeyValueUpdate<Key?, Value?>)
}
