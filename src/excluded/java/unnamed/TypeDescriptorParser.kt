/*
 * Converts between JVM type descriptor strings and Type2 values. parse reads exactly one
 * descriptor and recurses once per array dimension. toDescriptor writes one back, so "[I" and
 * "Ljava/lang/String;" round-trip.
 */
package unnamed

object TypeDescriptorParser {
    fun parse(representation: String): Type2 {
        // An empty string throws here.
        val first = representation[0]
        // Primitive kinds match on their descriptor's first character before any other case is
        // tried.
        val primitive = PrimitiveKind.values().find { it.descriptor[0] == first }
        if (primitive != null)
            return Type2.PrimitiveType(primitive)
        return when (first) {
            'V' -> Type2.PrimitiveType(null)
            '[' -> Type2.ArrayType(parse(representation.substring(1)))
            'L' -> {
                val endIndex = representation.indexOf(';')
                // The name is everything between the first and last characters, so the input must
                // be a single descriptor ending in ';'.
                Type2.ObjectType(representation.substring(1, representation.length - 1))
            }
            else -> Type2.ObjectType(representation.substring(1, representation.length - 1))
        }
    }

    fun objectType(internalName: String): Type2.ObjectType = Type2.ObjectType(internalName)

    fun toDescriptor(type: Type2): String = when (type) {
        is Type2.PrimitiveType -> type.sort?.descriptor ?: "V"
        is Type2.ArrayType -> "[${toDescriptor(type.elementType)}"
        is Type2.ObjectType -> "L${type.internalName};"
    }
}
