/*
 * Describes a type parameter owner that can also report its upper bounds.
 */
package unnamed

interface TypeParameterInfo : TypeParameterOwner {
    fun getUpperBounds(): Collection<TypeBound>
}
