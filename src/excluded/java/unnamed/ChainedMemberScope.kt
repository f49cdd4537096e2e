/*
 * Combines the scopes of several upper bounds into one resolution scope and reduces what lookups
 * through it return. The factory collects each bound's scope, merges the list and, when more than
 * one scope remains, wraps the combined result in this class. Lookups then pass the superclass
 * results through mergeClusters with an ordering for each kind.
 */
package unnamed

/**
 * Scope that wraps a combined scope and reduces the descriptors it returns.
 *
 * @param scope the wrapped scope
 */
public class ChainedMemberScope(
    override val scope: ResolutionScope,
) : MemberScopeBase() {
    public companion object Factory {
        public fun create(message: String, types: Collection<UpperBound>) : ResolutionScope {
            val scopes = types
                .sizeOrDefault(10)
                .let { ArrayList<ResolutionScope>(it) }
            types
                .mapTo(scopes) { t ->
                    t.scope
                }

            val merged = scopes
                .merge()

            // For example, scopes that merge to a single entry give that entry unwrapped, while
            // three remaining entries become an ErrorScope.
            val resultScope = when (merged.count) {
                0 -> ResolutionScope.EMPTY
                1 -> merged[0]
                else -> ErrorScope(message, merged.toTypedArray())
            }
            // This uses the same count test as the when above, so empty and single-scope results
            // are returned bare.
            return if (merged.count > 1) ChainedMemberScope(resultScope) else resultScope
        }
    }

    public override fun getContributedDescriptors(kindFilter: DescriptorKindFilter, nameFilter: Function1<MemberName, Boolean>) : Collection<MemberDescriptor> {

        val descriptors = super.getContributedDescriptors(kindFilter, nameFilter)

        // Classes are reduced separately and placed before all other descriptors
        val classes = ArrayList<MemberDescriptor>()

        val others = ArrayList<MemberDescriptor>()
        // Splitting keeps the order of the superclass result within each group.
        descriptors.forEach { descriptor ->
            if (descriptor is ClassDescriptor) {
                classes.add(descriptor)
            } else {
                others.add(descriptor)
            }
        }

        val filteredClasses = mergeClusters(classes, ClassOrdering)

        // Non-class descriptors pass through unreduced, after the classes.
        return concat(filteredClasses, others)
    }

    public override fun getContributedFunctions(name: MemberName, location: LookupLocation) : Collection<SimpleFunctionDescriptor> {
        return mergeClusters(super.getContributedFunctions(name, location), FunctionOrdering)
    }

    public override fun getContributedVariables(name: MemberName, location: PropertyLookupLocation) : Collection<PropertyDescriptor> {
        val variables = super.getContributedVariables(name, location)
        return mergeClusters(variables, PropertyOrdering)
    }
}
