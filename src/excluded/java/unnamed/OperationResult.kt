/*
 * Wraps an untyped result where a Failure instance marks failure and its Cancelled subclass also
 * carries an optional exception. getOrNull returns null for every Failure, including Cancelled,
 * while exceptionOrNull returns an exception only for Cancelled.
 */
package unnamed

@JvmInline
value class OperationResult<T>(
    val value: Any?
) {
    fun getOrNull(): Any? =
        if (value is Failure) null else value

    fun exceptionOrNull(): Throwable? =
        if (value is Cancelled) value.exception else null

    override fun toString(): String =
        if (value is Cancelled) value.toString() else "Value($value)"

    class Cancelled(@JvmField val exception: Throwable?) : Failure() {
        override fun equals(other: Any?): Boolean =
            other is Cancelled && exception == other.exception

        /**
         * A null exception hashes to 0 through Kotlin's nullable hashCode.
         */
        override fun hashCode(): Int =
            exception.hashCode()

        override fun toString(): String = "Closed($exception)"
    }

    open class Failure {
        override fun toString(): String = "Failed"
    }

    companion object {
        @JvmField
        val Failed = Failure()
    }
}
