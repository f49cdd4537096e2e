/*
 * A function reference whose invoke casts its argument to K92 and passes its C field, with the
 * receiver cast to ServicesMiddleware, to ServicesMiddleware.handleResult.
 */
package unnamed

class ResultHandlerReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        val obj =
            (result as K92).C
        ServicesMiddleware.handleResult(
            receiver as ServicesMiddleware,
            obj,
        )
    }

}
