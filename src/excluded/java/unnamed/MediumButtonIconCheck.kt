/*
 * Throws IllegalStateException from invokeSuspend when the icon is null.
 */
package unnamed

internal class MediumButtonIconCheck(private val icon: IconSpec?) {

    fun invokeSuspend() {
        check(icon != null) {
            "Show icon enabled, but no icon provided."
        }
    }
}
