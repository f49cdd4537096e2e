package unnamed

import androidx.lifecycle.auX

/**
 * Both fields are fixed at construction.
 */
class LifecycleRequestPair(
    @JvmField val lifecycle: auX,
    @JvmField val holder: ObjectListHolder
)
