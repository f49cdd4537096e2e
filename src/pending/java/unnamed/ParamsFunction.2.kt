package unnamed

// The rest of ParamsFunction (src/main): its last case, a lambda of kotlin-reflect's predefined signature enhancements
// (Nested.Scope is SignatureEnhancementBuilder's FunctionEnhancementBuilder, annotate its parameter, defaultQualifier a
// JavaTypeQualifiers constant private to that file). SignatureEnhancementBuilder is file-private in kotlin-reflect, so no
// app file can name it. Nothing builds ParamsFunction with a type above 1.
class ParamsFunction(private val type: Int, private val state: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (type) {
        else -> {
            val receiver = p1 as Nested.Scope
            receiver.annotate(state as String, *arrayOf(defaultQualifier))
            Unit
        }
    }
}
