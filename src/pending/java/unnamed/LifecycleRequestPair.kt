/*
 * Pairs a LifecycleCoroutineScope with an ObjectListHolder, both exposed as Java fields.
 */
package unnamed

import androidx.lifecycle.LifecycleCoroutineScope

class LifecycleRequestPair(
    @JvmField val lifecycle: LifecycleCoroutineScope,
    @JvmField val holder: ObjectListHolder
)
