/*
 * Turns a color property reference into a ValueSupplier5 that reads the property on every getValue
 * call. Equality and hash follow the wrapped reference, so two wrappers of the same property
 * compare equal.
 */
package unnamed

import kotlin.jvm.internal.FunctionAdapter
import kotlin.reflect.KProperty0

class ColorStateWrapper(private val state: KProperty0<Color>) : ValueSupplier5,
    FunctionAdapter {
    override fun getValue(): Color {
        return state.get()
    }
    override fun getFunctionDelegate(): Function<*> {
        return state
    }

    override fun equals(other: Any?): Boolean {
        return other is ValueSupplier5 && other is FunctionAdapter && state == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }
}
