/*
 * Supplies a fresh, default-constructed Typography2 on each invocation.
 */
package unnamed

object DefaultStylesFactory : Function0<Typography2> {
    override fun invoke(): Typography2 = Typography2()
}
