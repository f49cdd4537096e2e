/*
 * Attaches a suppressed exception to a cause through reflection, looking up
 * Throwable.addSuppressed once and doing nothing when it is absent.
 */
package unnamed

import java.lang.reflect.Method

internal open class SuppressionHelper {

    open fun addSuppressed(
        cause: Throwable,
        exception: Throwable,
    ) {
        val method = AddSuppressedMethodHolder.addSuppressedMethod

        if (method != null) {
            method.invoke(cause, exception)
        }
    }

    /**
     * As a Kotlin object it is initialized only once, on first access, so the reflective lookup is
     * not repeated.
     */
    private object AddSuppressedMethodHolder {
        @JvmField
        val addSuppressedMethod: Method? = run {
            val throwableClass = Throwable::class.java
            val methods = throwableClass.methods

            // Matches the public addSuppressed taking exactly one Throwable; null if none.
            val addSuppressedMethod: Method? =
                methods.firstOrNull { method ->
                    method.name == "addSuppressed" &&
                        method.parameterTypes.let { it.size == 1 && it[0] == Throwable::class.java }
                }

            methods.firstOrNull { method -> method.name == "getSuppressed" }

            addSuppressedMethod
        }
    }
}
