/*
 * Three states: success, loading, or failure carrying its Throwable.
 */
package unnamed

sealed class Result4 {
    override fun toString(): String {
        return this::class.getSimpleClassName()
    }

    object Success : Result4()

    object Loading : Result4()

    data class Failed(val error: Throwable) : Result4()
}
