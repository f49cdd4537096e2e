/*
 * No-argument function object that does nothing and returns Unit.
 */
package unnamed

object EmptyAction : NoArgFunction {
    override fun invoke(): Any? = Unit
}
