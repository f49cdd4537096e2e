/*
 * Starts from a copy of the holder's saved values, then replaces each active entry's key with its
 * current values, or removes the key when there are none.
 */
package unnamed

object RegistryMapSaver : (SaveContext, SaveableHolder) -> Any? {
    override fun invoke(saverScope: SaveContext, saveableHolder: SaveableHolder): Any? {
        val map = saveableHolder.savedValues.toMutableMap()
        saveableHolder.registry.values.forEach { metadata ->
            if (metadata.active) {
                val valuesMap = metadata.values.saveValues()
                if (valuesMap.isEmpty()) {
                    map.remove(metadata.key)
                } else {
                    map[metadata.key] = valuesMap
                }
            }
        }
        // Returns null, not an empty map, when no key has values.
        return if (map.isEmpty()) {
            null
        } else {
            map
        }
    }
}
