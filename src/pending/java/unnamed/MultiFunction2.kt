/*
 * Dispatches on kind to one of three unrelated functions, each casting value and target to the
 * types its branch expects. Kind 0 builds the function descriptors a Java member scope offers for
 * a name, keeping only the most specific function among those that share a signature key. Kind 1
 * calls a store function with the first list element as its store. Any other kind adds two
 * parameters and a return type with fixed qualifiers to a function enhancement builder.
 */
package unnamed

class MultiFunction2(
    val kind: Int,
    val target: Any?
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val name = value as Name
                val scope = target as JavaMemberScope
                // Copied into a LinkedHashSet so that declared order is kept and entries can be
                // replaced.
                val functions = LinkedHashSet(scope.declaredFunctions.invoke(name) as Collection<FunctionDescriptor>)
                // Among functions sharing a signature key only the most specific ones are kept
                val groups = LinkedHashMap<String, MutableList<FunctionDescriptor>>()
                for (function in functions) {
                    // Functions whose keys match fall into one group, e.g. two overloads with the
                    // same key form a group of 2.
                    val key = signatureKey(function, 2)
                    groups.getOrPut(key) { ArrayList() }.add(function)
                }
                for (group in groups.values) {
                    if (group.size != 1) {
                        // Groups of one are left as they are; larger groups are replaced by their
                        // most specific members, which move to the end of the set.
                        val mostSpecific = selectMostSpecific(group, DescriptorSelector)
                        functions.removeAll(group)
                        functions.addAll(mostSpecific)
                    }
                }
                scope.collectFunctions(functions, name)
                val context = scope.context
                // The reduced set is enhanced in the scope's context and returned as a list.
                context.components.signatureEnhancement.enhance(context, functions).toList()
            }
            1 -> {
                // Only the first element is used, and it must be a store.
                val list = value as List<*>
                (target as StoreFunction).invoke(list[0] as Store<ApplicationState, IAction>)
            }
            else -> {
                val function = value as SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder
                val type = target as String
                // target serves as the type string for both parameters and for the return type.
                function.parameter(type, PARAMETER_QUALIFIERS)
                function.parameter(type, PARAMETER_QUALIFIERS)
                function.returns(type, RETURN_QUALIFIERS)
                Unit
            }
        }
    }
}
