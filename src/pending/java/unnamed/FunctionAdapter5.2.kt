package unnamed

import java.io.Serializable

// The rest of FunctionAdapter5 (src/main): its last case, a lambda of kotlin-reflect's predefined signature
// enhancements (SchemaDsl.Builder.FunctionBuilder is SignatureEnhancementBuilder's FunctionEnhancementBuilder, argument
// its parameter, AnnotationConstants.DEFAULT a JavaTypeQualifiers constant private to that file). SignatureEnhancementBuilder
// is file-private in kotlin-reflect, so no app file can name it. Nothing builds FunctionAdapter5 with an index above 1.
class FunctionAdapter5(val capture: Serializable, val i: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (i) {
        else -> {
            val function = p0 as SchemaDsl.Builder.FunctionBuilder
            val name: String = capture as String
            function.argument(name, arrayOf(AnnotationConstants.DEFAULT))
            Unit
        }
    }
}
