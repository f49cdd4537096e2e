/*
 * Holds a nullable request source and three nullable string arguments, all fixed at construction.
 */
package unnamed

class RequestArgs(
    val source: RequestSource?,
    val first: String?,
    val second: String?,
    val third: String?,
)
