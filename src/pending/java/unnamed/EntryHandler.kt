/*
 * StackEntry callback that sets both flags to true before it passes the entry, the fixed dispatch
 * flag and the state stack to handler.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class EntryHandler(
    @JvmField val hasFirst: BooleanHolder,
    @JvmField val hasSecond: BooleanHolder,
    @JvmField val handler: StackEntryHandler,
    @JvmField val dispatch: Boolean,
    @JvmField val callback: ArrayStack<StackEntryState>
) : Lambda<Unit>(1), Function1<StackEntry, Unit> {
    override fun invoke(entry: StackEntry) {
        // Set before handle runs, so both flags are already true if it throws.
        this.hasFirst.value = true
        this.hasSecond.value = true
        this.handler.handle(entry, this.dispatch, this.callback)
    }
}
