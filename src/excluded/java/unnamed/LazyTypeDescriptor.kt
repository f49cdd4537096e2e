/*
 * Describes an annotation reference whose type is computed once, on first access, through the
 * storage manager. Its source info and first argument come from the optional instance l, falling
 * back to NO_SOURCE and null without it, and allValueArguments is always empty.
 */
package unnamed

open class LazyTypeDescriptor(
    c: ScopeHolder,
    l: Instance?,
    final override val fqName: QualifiedName
) : ResourceRef {

    final override val sourceElement: SourceInfo =
        if (l != null) c.components.sourceFactory.sourceFor(l) else SourceInfo.NO_SOURCE

    // Computed lazily through the storage manager on first access
    final override val type: SimpleTypeModel by LazyStorage.LockedValue(
        c.components.storageManager,
        AnnotationTypeComputation(c, this),
        0
    )

    val firstArgument: AnnotationArgument? =
        if (l != null) ListUtils.pickFirst(l.arguments) as AnnotationArgument? else null

    final override val isError: Boolean = false

    override val allValueArguments: Map<ArgumentName, ArgumentValue<*>>
        get() = emptyMap()
}
