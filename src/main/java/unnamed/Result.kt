/*
 * Wraps a raw value that is either a success payload or a Failure holding an exception. Equality,
 * hashing and printing all go through that value, and the companion helpers work on raw values
 * without a wrapper.
 */
package unnamed

import java.io.Serializable

/**
 * Holds a value or an exception.
 */
internal class Result<out T>(
    val value: Any?,
) : Serializable {
    companion object {
        /**
         * Any non-Failure value, including null, yields null.
         */
        fun exceptionOrNull(value: Any?): Throwable? = (value as? Failure)?.exception

        fun describe(value: Any?): String = when (value) {
            is Failure -> value.toString()     // "Failure($exception)"
            else -> "Success($value)"
        }
    }

    override fun equals(other: Any?): Boolean = other is Result<*> && value == other.value

    override fun hashCode() = (value?.hashCode() ?: 0)

    override fun toString(): String = describe(value)

    class Failure(val exception: Throwable) : Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
}
