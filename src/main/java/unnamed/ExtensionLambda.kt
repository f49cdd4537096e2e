/*
 * When invoked, runs the fallback, but only if conflict is true.
 */
package unnamed

internal class ExtensionLambda(
    val fallback: () -> Unit,
    val conflict: Boolean
) : () -> Unit {

    override fun invoke() {
        if (conflict) {
            fallback()
        }
    }
}
