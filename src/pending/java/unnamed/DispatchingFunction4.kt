/*
 * A single function object whose behavior depends on variant. With 0, it passes the argument
 * list's first element, cast to ReduxStore, to the captured AppModule2. With 1, it pairs the
 * captured module with an FqName. Any other variant annotates a builder with the captured string
 * and returns Unit.
 */
package unnamed

class DispatchingFunction4(
    val variant: Int,
    val captured: Any?
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (variant) {
            0 -> {
                (captured as AppModule2).invoke((arg as List<Any?>).get(0)
                        as ReduxStore)
            }
            1 -> {
                FqNamePair(
                    (captured as ModuleHolder).module, (arg as FqName),
                )
            }
            else -> {
                (arg as DslBuilder.Scope.Builder).annotate(
                    captured as String,
                    arrayOf<CallableArg>(
                        AnnotationConstants.first,
                        AnnotationConstants.second
                    )
                )
                Unit
            }
        }
    }
}
