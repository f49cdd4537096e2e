package unnamed

import java.util.ArrayList
import java.util.LinkedHashSet

object CollectionUtils3 {
    /**
     * @return the union of both collections, reusing [collection1] when it is a [LinkedHashSet].
     */
    fun <T> union(collection1: Collection<T>?, collection: Collection<T>): Collection<T>? {
        // An empty second collection returns the first unchanged, even when it is null.
        if (collection.isEmpty()) {
            return collection1
        }

        if (collection1 == null) {
            return collection
        }

        // A LinkedHashSet argument is changed in place, so the caller's set gains the new
        // elements.
        return if (collection1 is LinkedHashSet<T>) {
            collection1.also { it.addAll(collection) }
        } else {
            // Other collections are copied into a set, so duplicates are dropped.
            collection1.toMutableSet().also { it.addAll(collection) }
        }
    }

    /** Currently only remove useless empty scopes.
     * @return mutable set of scopes */
    fun filterScopes(list: ArrayList<Any?>): ScopeSet<Any?> {
        val scopes = ScopeSet<Any?>()
        list.forEach {
            val scope = it as ResolutionScope?
            if (scope != null && scope !== ResolutionScope.Empty) {
                scopes.add(it)
            }
        }
        return scopes
    }
}
