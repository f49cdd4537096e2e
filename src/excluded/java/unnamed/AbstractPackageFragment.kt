/*
 * Base class for a package fragment owned by a module. It gives the shared declaration base the
 * last segment of its qualified name, or the root name for the root package, and it reports no
 * source.
 */
package unnamed

abstract class AbstractPackageFragment(
    module: ModuleDescriptor,
    fqName: QualifiedName
) : NamedDeclarationBase(
    module,
    AnnotationSet.EMPTY,
    if (fqName.path.isRoot()) QualifiedNamePath.ROOT_NAME else fqName.path.shortName(),
    SourceMarker.NO_SOURCE
),
    PackageFragment {
    private val fqName: QualifiedName = fqName
    private val description = "package $fqName of $module"

    final override fun getFqName(): QualifiedName = this.fqName

    final override fun <R : Any?, D : Any?> accept(visitor: DeclarationVisitor<R, D>?, data: D): R =
        visitor!!.visitPackageFragment(this, data)

    override fun getSource(): SourceMarker = SourceMarker.NO_SOURCE

    override fun toString(): String = this.description

    /**
     * The container is the module passed to the base constructor, which is why this cast holds.
     */
    final override fun getContainingDeclaration(): ModuleDescriptor =
        super.getContainingDeclaration() as ModuleDescriptor
}
