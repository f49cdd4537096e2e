/*
 * Holds a value given for a provider, flagged as override or scoped.
 */
package unnamed

import androidx.compose.runtime.composeRuntimeError

class ProvidedValue<T>(
    val owner: StateRecordResolver,
    value: T?,
    val isOverride: Boolean,
    val provider: ValueProvider<T>,
    val isScoped: Boolean
) {
    var isAvailable = true
    val value: T? = value
    /**
     * Overrides give null; otherwise a null value raises a runtime error.
     */
    fun resolveValue(): T? {
        if (isOverride) return null
        return value ?: composeRuntimeError("Unexpected form of a provided value")
    }
}
