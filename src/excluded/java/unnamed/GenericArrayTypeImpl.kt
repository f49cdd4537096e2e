/*
 * Array type whose component is elementType; any GenericArrayType with an equal component counts
 * as equal, and hashCode follows the component's hash.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

class GenericArrayTypeImpl(private val elementType: Type) : GenericArrayType, Type {

    override fun getGenericComponentType(): Type = elementType

    override fun getTypeName(): String = "${typeToString(elementType)}[]"

    override fun equals(other: Any?) = other is GenericArrayType && elementType == other.genericComponentType

    override fun hashCode(): Int = elementType.hashCode()

    override fun toString(): String = typeName
}
