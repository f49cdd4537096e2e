/*
 * A one-argument composable lambda that, when invoked with an optional scope, shows a title taken
 * from the list defaults' third config.
 */
package unnamed

class OptionalValueConfigurer(arity: Int) : ComposableLambda(
    arity
), Function1<ViewSpec.OptionalScope, Unit> {

    override fun invoke(scope: ViewSpec.OptionalScope) {
        scope.showTitle(ListViewDefaults.thirdConfig.value as ListViewContract)
    }

    companion object {
        val INSTANCE = OptionalValueConfigurer(1)
    }
}
