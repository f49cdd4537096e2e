/*
 * Filters content by key through a PredicateMap built from the providers and the optional filter.
 * Content and dispose are forwarded to an inner holder kept in a state flow that starts as null.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class ContentHolder(filter: ContentFilter?, providers: Map<String, List<Any?>>?) :
    ContentFilter, ComposableHolder {
    private val wrapped: PredicateMap =
        PredicateMap(providers, ContentPredicate(filter))
    private val state: FlowBuilder<ComposableHolder?> = stateFlow(null, StatePolicies.defaultPolicy)
    private val seen = mutableSetOf<Any?>()

    override fun isAllowed(key: Any?): Boolean = wrapped.C(key)

    override fun resolve(index: () -> Any?, name: String): ContentFilter.Resolution =
        wrapped.Code(index, name)

    override fun getValues(name: String): Any? = wrapped.Z(name)

    @Composable
    override fun Content(items: Any?, serviceRelationInfo: ComposableContent) {
        val holder = state.value
        // requireNotNull throws IllegalArgumentException here if no inner holder has been stored
        // yet.
        requireNotNull(holder) { "null wrappedHolder" }
        holder.Content(items, serviceRelationInfo)

        // Keyed on this holder and items, so a new remover is built only when either of them
        // changes.
        val remover = remember(this, items) { CollectionRemover(this, items) }

        disposableEffect(items, remover)
    }

    override fun dispose(value: Any?) {
        val holder = state.value
        requireNotNull(holder) { "null wrappedHolder" }
        holder.dispose(value)
    }
}
