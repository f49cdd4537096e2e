/*
 * Packs three unrelated two-argument operations into one Function2 chosen by kind. The companion
 * holds one shared instance per kind: setting a release block, merging tagged entries and setting
 * a list scale.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ViewInteropLambda(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind besides 0 and 1 takes the scale branch, which is where SET_SCALE with kind 2
        // lands.
        when (kind) {
            0 -> {
                val node = p1 as ConfigEvent
                val releaseBlock = p2 as ReleaseCallback
                androidx.compose.ui.viewinterop.cON.Z(node).setReleaseBlock(releaseBlock)
                return Unit
            }
            1 -> {
                // For example, first with tag A and a null value merged with second holding tag B
                // and value 5 gives tag A and value 5.
                val first = p1 as TaggedEntry<*>?
                val second = p2 as TaggedEntry<*>
                // Each part comes from the first entry when it has one, else from the second.
                return TaggedEntry(first?.tag ?: second.tag, first?.value ?: second.value)
            }
            else -> {
                val state = p1 as ListState
                // Any Number is accepted and narrowed, so an Int 2 becomes 2.0f.
                state.scale = (p2 as Number).toFloat()
                // The state is flagged dirty before notifyChanged runs.
                state.dirty = true
                state.notifyChanged()
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val SET_RELEASE_BLOCK = ViewInteropLambda(2, 0)

        @JvmField
        val MERGE_ENTRIES = ViewInteropLambda(2, 1)

        @JvmField
        val SET_SCALE = ViewInteropLambda(2, 2)
    }
}
