package unnamed

/**
 * Function whose [kind] selects the behaviour: kinds 0 and 1 hand the store at index 0 of the
 * argument list to [payload]; any other kind declares the function named [payload] on the given scope.
 */
class StoreMappingFunction(val kind: Int, val payload: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The argument must be a non-empty list; any other input fails with a cast or
                // index exception instead of returning null.
                val list = p1 as List<*>
                val store = list[0] as ReduxStore
                (payload as StoreHandler)(store)
            }
            1 -> {
                val list = p1 as List<*>
                val parentStore = list[0] as ParentFactory
                (payload as EventDispatcher2)(parentStore)
            }
            else -> {
                val scope = p1 as DslBuilder.Scope.FunctionScope
                // The declared function always takes exactly two parameters of the default type
                // and returns a boolean.
                val parameterTypes = Array<ParameterType>(2) {
                    ParameterTypes.DEFAULT
                }
                scope.addParameter(payload as String, parameterTypes)
                scope.returns(ValueType.BOOLEAN)
                Unit
            }
        }
    }
}
