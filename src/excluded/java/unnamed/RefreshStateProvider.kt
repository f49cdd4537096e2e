/*
 * Returns the last event in the presenter's event snapshot when it is an Insert of kind REFRESH.
 * If the last event is of another type or kind, it returns null.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class RefreshStateProvider(
    private val owner: ParentedStore<*>
) : Lambda(0), Function0<LoadEvent.Insert?> {
    override fun invoke(): LoadEvent.Insert? {
        val state = CollectionUtils.lastOrNull(owner.presenter.state.events.snapshot()) as? LoadEvent.Insert
        return if (
            state?.kind === LoadKind.REFRESH
        ) { state } else { null }
    }
}
