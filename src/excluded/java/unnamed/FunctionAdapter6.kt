/*
 * Puts a one-argument lambda and a two-argument lambda behind Invocable and forwards invokeUnary
 * and invokeBinary to them unchanged. Both constructor arguments must be BaseLambda instances,
 * because the field initializers cast them and throw ClassCastException otherwise.
 */
package unnamed

class FunctionAdapter6(
    binaryFunction: Invokable2<in Predicate3, Any?, Any?>,
    unaryFunction: Invokable1<Any?, Any?>
) : Invocable<Any?, Any?> {

    val binaryFunction: BaseLambda = binaryFunction as BaseLambda
    val unaryFunction: BaseLambda = unaryFunction as BaseLambda

    @Suppress("UNCHECKED_CAST")
    override fun invokeUnary(arg: Any?): Any? {
        return (unaryFunction as Invokable1<Any?, Any?>).invoke(arg)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeBinary(uf: Predicate3?, arg2: Any?): Any? {
        return (binaryFunction as Invokable2<Predicate3?, Any?, Any?>).invoke(uf, arg2)
    }
}
