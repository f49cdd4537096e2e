/*
 * Reference to QueryConfig.loadFunction taking two arguments: invoke casts them to the QueryConfig
 * receiver and the ProtoBufFunction, then returns what loadFunction returns. INSTANCE holds the
 * name and JVM signature.
 */
package unnamed

class LoadFunctionReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference2(arity, owner, name, signature, flags), TwoArgFunction {

    override fun invoke(p0: Any?, p1: Any?): Any? {
        // An argument of the wrong type throws ClassCastException.
        val loader = p0 as QueryConfig
        val proto = p1 as ProtoBufFunction
        return loader.loadFunction(proto)
    }

    companion object {
        @JvmField
        val INSTANCE = LoadFunctionReference(
            2,
            QueryConfig::class.java,
            "loadFunction",
            "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;",
            0
        )
    }
}
