/*
 * Casts its input to cP, which throws for any other type or null, and wraps oP(data) in eR2 with
 * nP.C.
 */
package unnamed

object ScreenFactory : c91(1), wE0<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        val data = input as cP
        val screen = oP(data)
        return eR2(nP.C, screen)
    }
}
