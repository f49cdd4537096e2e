/*
 * Base for suspend lambdas that reports a fixed arity and, while it has no completion, renders
 * itself as a lambda.
 */
package unnamed

abstract class SuspendLambdaBase(
    @JvmField val arity: Int,
    completion: Continuation2<Any?>?
) : RestrictedContinuation(completion), ArityFunction<Any?> {
    final override fun getArity(): Int = arity

    final override fun toString(): String {
        if (completion == null) {
            return ReflectionSupport.factory.renderLambdaToString(this)
        }

        return super.toString()
    }
}
