/*
 * Combines Callable3 and ResultCallback2 for R, re-declaring isSuspend from a supertype.
 */
package unnamed

interface FunctionMetadata<out R> : Callable3<R>, ResultCallback2<R> {
    val isOperator: Boolean
    val isInfix: Boolean
    val isExternal: Boolean
    val isInline: Boolean
    override val isSuspend: Boolean
}
