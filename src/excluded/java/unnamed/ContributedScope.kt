/*
 * Gives a scope whose lookups all return empty results or null. The name sets from C and Z are
 * built by calling B with Ja0.j or Ja0.k and an always-true name filter, then collecting the name
 * of each NamedDescriptor result. B returns an empty result here, so C and Z give empty sets
 * unless a subclass overrides B.
 */
package unnamed

abstract class ContributedScope : qo1 {
    
    override fun B(
        kindFilter: Ja0,
        nameFilter: Function1<Tv1, Boolean>
    ): Collection<Member2?> {
        return EmptyResult.instance
    }

    override fun C(): Set<Tv1> {
        val descriptors = B(
            Ja0.j,
            AnnotationTargetFilter.ALWAYS_TRUE
        )
        val set = mutableSetOf<Tv1>()
        for (descriptor in descriptors) {
            // Results that are not NamedDescriptor are skipped, and duplicate names collapse into
            // one set entry.
            if (descriptor is NamedDescriptor) {
                val name = descriptor.name
                set.add(name)
            }
        }

        return set
    }

    override fun Code(
        name: Tv1,
        location: ez1?
    ): Collection<Nothing> {
        return EmptyResult.instance
    }

    override fun F(name: Tv1, location: qj1): ResultHolder2? =
        null

    override fun L(
        name: Tv1,
        location: qj1?
    ): Collection<NamedDescriptor> {
        return EmptyResult.instance
    }

    override fun Z(): Set<Tv1> {
        val descriptors = B(
            Ja0.k,
            AnnotationTargetFilter.ALWAYS_TRUE
        )
        val set = mutableSetOf<Tv1>()
        for (descriptor in descriptors) {
            if (descriptor is NamedDescriptor) {
                val name = descriptor.name
                set.add(name)
            }
        }

        return set
    }

    override fun a(): Set<Tv1>? = null

}
