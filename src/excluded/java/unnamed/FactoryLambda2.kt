/*
 * An effect factory that builds a new DisposeAction from the stored mutable value, the constant 1
 * and the pointer source on each invoke, without using the scope.
 */
package unnamed

class FactoryLambda2(
    private val mutable: MutableValue<Action.TimedAction>,
    private val source: PointerInputSource
) : (EffectScope) -> DisposeAction {
    override fun invoke(scope: EffectScope): DisposeAction {
        return DisposeAction(mutable, 1, source)
    }
}
