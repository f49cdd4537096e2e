/*
 * Indexes the members that jClass exposes into name-keyed maps built once at construction, and
 * answers ClassResolver3 lookups from those maps. Sealed subclasses that pass functionFilter are
 * grouped into a list per name, so members sharing a name all survive. Functions and nested
 * classes that pass propertyFilter are keyed one per name, so a later entry with the same name
 * replaces an earlier one.
 */
package unnamed

class ClassMemberIndex(
    val jClass: CardDescriptorSource,
    val propertyFilter: (MemberDescriptor) -> Boolean,
) : ClassResolver3 {
    val functionFilter = MemberFilter(1, this)

    val functionsByName: Map<Name, List<OptionsSource>> =
        jClass.getSealedSubclasses().asSequence().filter(functionFilter).groupBy { it.getName() }
    val fieldsByName: Map<Name, TextLayoutHolder2> =
        jClass.getFunctions().asSequence().filter(propertyFilter).associateBy { it.getName() }
    val classesByName: Map<Name, ProvidesNavigator> =
        jClass.getNestedClasses().filter(propertyFilter).associateBy { it.getName() }

    override fun getFunctionNames(): Set<Name> {
        // Recomputes from jClass rather than reading functionsByName. The LinkedHashSet keeps
        // first-seen order and drops repeated names.
        val names: Sequence<Name> = jClass.getSealedSubclasses()
            .asSequence()
            .filter(functionFilter)
            .map(MemberDescriptor::getName)

        return names.toCollection(LinkedHashSet())
    }

    override fun getPropertyNames(): Set<Name> =
        jClass.getFunctions().asSequence().filter(propertyFilter).map(MemberDescriptor::getName).toCollection(LinkedHashSet())

    override fun findNestedClass(name: Name): ProvidesNavigator? {
        return classesByName[name]
    }

    override fun getClassifierNames(): Set<Name> {
        return classesByName.keys
    }

    override fun findProperty(name: Name): TextLayoutHolder2? {
        return this.fieldsByName[name]
    }

    override fun findConstructors(name: Name): Collection<OptionsSource> {
        return functionsByName[name] ?: emptyList()
    }
}
