/*
 * Wraps the two hosts in a function that ignores its effect scope and returns a new
 * ListenerDisposable over them.
 */
package unnamed

class InnerRowLambda(
    val host: AnimatedStateHost<Any>,
    val rowHost: AnimatedStateHost<Any>.InnerRowAnimatedStateHost<Any, Any>
) : BaseLambda(1),
    Function1<EffectScope, ListenerDisposable> {

    override fun invoke(
        scope: EffectScope,
    ): ListenerDisposable {
        return ListenerDisposable(host, rowHost)
    }
}
