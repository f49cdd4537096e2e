/*
 * Callback taking one VerificationParams subtype; a lambda can implement it.
 */
package unnamed

fun interface ResultCallback9<P : VerificationParams> {
    fun accept(value: P)
}
