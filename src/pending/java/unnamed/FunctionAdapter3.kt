/*
 * Runs one of three unrelated operations chosen by index, casting argument and target to the types
 * that branch expects.
 */
package unnamed

import android.content.Context

public class FunctionAdapter3(public val index: Int, public val target: Any?) : Function1<Any?, Any?> {

    override fun invoke(argument: Any?): Any? {
        // Index 0 and any index other than 1 read only the first list element; a mismatched
        // argument or target type throws ClassCastException.
        when (this.index) {
            0 -> {
                val list = argument as List<*>
                return (this.target as ContextFactory).invoke(list[0] as Context)
            }
            1 -> {
                val typeRefiner = argument as TypeRefiner
                val constructor = this.target as IntersectionConstructor
                // Stays false when there are no types to refine, in which case the constructor is reused as is
                var changed = false
                val refinedTypes = constructor.types.map {
                    // Set inside map, so it turns true as soon as one type is mapped.
                    changed = true
                    it.refine(typeRefiner)
                }
                var refined: IntersectionConstructor? = null
                if (changed) {
                    val alternative = constructor.alternativeType?.refine(typeRefiner)
                    // The refined types pass through a temporary constructor and only its types
                    // list is reused.
                    refined = IntersectionConstructor(IntersectionConstructor(refinedTypes).types)
                    refined.alternativeType = alternative
                }
                // Without any refinement the original constructor builds the type.
                return (refined ?: constructor).createType()
            }
            else -> {
                val list = argument as List<*>
                return (this.target as AsParentFunction).invoke(list[0] as Store<*, *>)
            }
        }
    }
}
