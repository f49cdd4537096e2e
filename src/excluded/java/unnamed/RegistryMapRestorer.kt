/*
 * Restore half of SAVER: wraps the restored map, unchecked, in a new SaveableHolder.
 */
package unnamed

object RegistryMapRestorer : (Any) -> SaveableHolder {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any): SaveableHolder {
        return SaveableHolder(value as MutableMap<Any, Map<String, List<Any?>>>)
    }
}
