package unnamed

import java.io.Serializable

// The rest of FunctionAdapter5 (src/main): its case 1 (a store handed to AsParentFunction3, which holds a reference, not
// an invoke) and its last case (SchemaDsl.Builder.FunctionBuilder and AnnotationConstants are in no file). Nothing
// builds FunctionAdapter5 with an index other than 0.
class FunctionAdapter5(val capture: Serializable, val i: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (i) {
        1 -> {
            val args = p0 as List<*>
            val store: Store<*, *> = args[0] as Store<*, *>
            capture as AsParentFunction3
            capture.invoke(store)
        }
        else -> {
            val function = p0 as SchemaDsl.Builder.FunctionBuilder
            val name: String = capture as String
            function.argument(name, arrayOf(AnnotationConstants.DEFAULT))
            Unit
        }
    }
}
