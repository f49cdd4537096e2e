package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * One shared StoreValue, starting at StoreValue.Default, held in an AtomicReference so reads and
 * replacements are atomic.
 */
object StateStore {
    @JvmField
    val state: AtomicReference<StoreValue> = AtomicReference(StoreValue.Default)
}
