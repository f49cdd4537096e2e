/*
 * Bundles a scope, options and two three-argument functions. Both functions are cast to
 * FunctionReferenceBase, so other function kinds fail at construction; the getters cast them back
 * to typed functions.
 */
package unnamed

class ScopeHolder2<Q>(
    val scope: ox,
    firstFunction: Function3<*, *, *, *>,
    secondFunction: Function3<*, *, *, *>,
    val options: TripleFactory,
) {
    private val firstFunction = firstFunction as FunctionReferenceBase
    private val secondFunction = secondFunction as FunctionReferenceBase

    fun getSecondFunction() =
        secondFunction as Function3<Any?, Any?, Any?, Any?>

    fun getFirstFunction() =
        firstFunction as Function3<Any?, FlowEmitter<*>, Any?, Unit>
}
