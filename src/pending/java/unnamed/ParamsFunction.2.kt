package unnamed

// The rest of ParamsFunction (src/main): its case 1 (ProxyFunction is in no file) and its last case (Nested.Scope and
// defaultQualifier are in no file). Nothing builds ParamsFunction with a type other than 0.
class ParamsFunction(private val type: Int, private val state: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (type) {
        1 -> {
            val store = (p1 as List<*>)[0]
            (state as ProxyFunction<ParentFactory, *>).invoke(store as ParentFactory)
        }

        else -> {
            val receiver = p1 as Nested.Scope
            receiver.annotate(state as String, *arrayOf(defaultQualifier))
            Unit
        }
    }
}
