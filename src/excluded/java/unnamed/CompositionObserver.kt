/*
 * Defines the contract a composition observer must fulfil. Abstract members cover setting,
 * clearing, inserting and removing content at composition nodes, registering state records,
 * overriding providers, and reporting activity, depth, disposal and pending changes. Open members
 * are optional hooks whose defaults do nothing, return null or return Defaults3.DEFAULT.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.coroutines.CoroutineContext

internal abstract class CompositionObserver {
    public abstract fun setContent(
        parent: CompositionNode,
        content: ComposableContent
    )

    public abstract fun register(
        old: ComposeStateRecord
    )

    public abstract fun clearContent(
        at: CompositionNode
    )

    abstract val isActive: Boolean

    abstract val depth: Int

    abstract fun insertFrom(
        at: CompositionNode
    )

    public open fun onComposition(
        composer: Composer
    ) {}

    /**
     * Each read returns Defaults3.DEFAULT unless a subclass overrides the getter.
     */
    public open val defaultProvider: DefaultedMap<*, *> get() = Defaults3.DEFAULT

    public open fun onActivated() {}

    abstract fun hasPendingChanges(): Boolean

    abstract val isDisposed: Boolean

    abstract val compositionData: CoroutineContext

    abstract fun removeFromParent(
        at: CompositionNode
    )

    public abstract fun overrideProvider(
        r: ComposeStateRecord,
        v: ProvidedValue
    )

    public open fun onAbandonedObjects(set: Set<Any>) {}

    public open fun onCompositionChange(
        scope: androidx.compose.runtime.cON
    ) {}

    /**
     * Returns null for every record unless a subclass overrides it.
     */
    public open fun findProvider(at: ComposeStateRecord): ProvidedValue? = null

    public open fun onDeactivated() {}
}
