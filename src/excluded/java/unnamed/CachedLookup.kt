/*
 * Returns this owner's entry from LookupCache, or a freshly created value on a miss.
 */
package unnamed

fun LookupOwner.resolveCached(): ResolvedValue {
    return LookupCache.entries[this] ?: ResolvedValueFactory.create(this)
}
