/*
 * Functional interface, so a lambda can receive the title, status, subtitle and action.
 */
package unnamed

internal fun interface ResultCallback10 {

    fun onResult(
        title: String,
        status: Boolean,
        subtitle: String,
        action: (Any?) -> Any?,
    )
}
