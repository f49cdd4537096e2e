/*
 * The query surface of a type: named member and property lookups under filters, its supertype
 * list, typed services, and a sameness test.
 */
package unnamed

interface TypeDescriptor : Supplier3 {

    fun getMembers(name: QualifiedName, nameFilter: (Key2) -> Boolean): Collection<QualifiedName>

    fun getContainer(): BuiltIns

    fun <T> getService(kind: PayloadHelper): T

    fun getSupertypes(): List<TypeDescriptor>

    fun getPropertyDescriptor(name: QualifiedName): PackageScopeView

    fun isSameAs(other: TypeDescriptor): Boolean
}
