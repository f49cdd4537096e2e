/*
 * Base for holders that choose a value holder for a provided value, with subclasses supplying
 * provide; resolve keeps an existing holder only when its kind fits how the value is supplied, and
 * otherwise builds a fresh one.
 */
package unnamed

abstract class StateRecordResolver<T>(defaultFactory: () -> T) : StateHolder4<T>(defaultFactory) {

    abstract fun provide(value: T): ProvidedValue<T>

    /**
     * Reuses [by] when it can hold the value of [b], otherwise creates a new holder for it.
     */
    fun resolve(b: ProvidedValue<T>, by: ValueKey<T>?): ValueKey<T> {
        val valueState = if (by != null) {
            when (by) {
                is DynamicValueHolder -> {
                    @Suppress("UNCHECKED_CAST")
                    val holder = by as DynamicValueHolder<T>
                    // A dynamic holder is kept only for scoped values, and its state is
                    // overwritten in place rather than replaced.
                    if (b.isScoped) {
                        holder.state.value = b.getValue()
                        by
                    } else {
                        null
                    }
                }
                is ComputedValueHolder -> {
                    if (by.compute == null) {
                        by
                    } else {
                        null
                    }
                }
                is StaticValueHolder -> {
                    @Suppress("UNCHECKED_CAST")
                    val holder = by as StaticValueHolder<T>
                    // Static holders are dropped for scoped values and for values that are both
                    // unavailable and null; otherwise they are kept only when the new value equals
                    // the held one.
                    if ((!b.isAvailable && b.value == null) || b.isScoped) {
                        null
                    } else {
                        val value = b.getValue()
                        if (value != holder.value) {
                            null
                        } else {
                            by
                        }
                    }
                }
                else -> null
            }
        } else {
            null
        }
        return valueState ?: when {
            b.isScoped -> {
                // Scoped values get a mutable state whose policy is the provider, or
                // ByteCodec.Default when that is null.
                val composableMutationPolicy = b.provider ?: ByteCodec.Default
                DynamicValueHolder(
                    newMutableState(b.value, composableMutationPolicy)
                )
            }
            else -> {
                StaticValueHolder(b.getValue())
            }
        }
    }
}
