/*
 * Compose helpers: a shift for packing values into an int, a check between invalidation scopes,
 * and two ways to remember a ComposableLambdaHolder in the composer. Both remember methods create
 * the holder on the first composition and pass the newest block to it later. Only the keyed one
 * wraps this in its own movable group.
 */
package unnamed

import androidx.compose.runtime.Composer

object ComposeLambdaHelper {
    val LAMBDA_KEY: Any = Any()

    /**
     * Shifts i left by (mask % 10) * 3 + 1 bits. For example, i = 1 and mask = 12 give a shift of
     * 7, which is 128.
     */
    fun hasMutations(i: Int, mask: Int): Int =
        i shl (mask % 10 * 3 + 1)

    /**
     * Returns true when this is null, or when both are [ScopedInvalidatable] and this one is not
     * tracked, equals [other] or has the same owner.
     */
    infix fun Invalidatable?.compare(other: Invalidatable?): Boolean {
        // A null receiver passes whatever other is.
        if (this != null) {
            if (this is ScopedInvalidatable && other is ScopedInvalidatable) {
                if (!isTracked() || this == other || owner == other.owner) {
                    return true
                }
            }
            return false
        }
        return true
    }

    fun rememberComposableLambdaNoKey(key: Int, block: ResultCallback2, composer: Composer): ComposableLambdaHolder {
        var rememberedValue = composer.rememberedValue()
        if (rememberedValue === Composer.Empty) {
            rememberedValue = ComposableLambdaHolder(true, key, block)
            composer.updateRememberedValue(rememberedValue)
        }
        val holder = rememberedValue as ComposableLambdaHolder
        // The block is refreshed on every call, also right after creation.
        holder.update(block)
        return holder
    }

    fun rememberComposableLambda(key: Int, block: ResultCallback2, composer: Composer): ComposableLambdaHolder {
        // The rotated key plus LAMBDA_KEY mark a movable group, so the stored holder follows this
        // call when siblings reorder. Every start must meet endMovableGroup below.
        composer.startMovableGroup(Integer.rotateLeft(key, 1), LAMBDA_KEY)
        val rememberedValue = composer.rememberedValue()
        val holder: ComposableLambdaHolder
        if (rememberedValue === Composer.Empty) {
            holder = ComposableLambdaHolder(true, key, block)
            composer.updateRememberedValue(holder)
        } else {
            holder = rememberedValue as ComposableLambdaHolder
            holder.update(block)
        }
        composer.endMovableGroup()
        return holder
    }
}
