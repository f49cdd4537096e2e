/*
 * Models JVM types as object, array or primitive variants, with one shared instance per primitive
 * kind. Each type renders as a descriptor through toString.
 */
package unnamed

abstract class Type2 {

    /**
     * These are the shared instances. Constructing a PrimitiveType directly gives a distinct
     * object that is not equal to them.
     */
    companion object {
        @JvmField
        val BOOLEAN_TYPE: PrimitiveType = PrimitiveType(PrimitiveKind.BOOLEAN)
        @JvmField
        val CHAR_TYPE: PrimitiveType = PrimitiveType(PrimitiveKind.CHAR)
        @JvmField
        val BYTE_TYPE: PrimitiveType = PrimitiveType(PrimitiveKind.BYTE)
        @JvmField
        val SHORT_TYPE: PrimitiveType = PrimitiveType(PrimitiveKind.SHORT)
        @JvmField
        val INT_TYPE: PrimitiveType = PrimitiveType(PrimitiveKind.INT)
        @JvmField
        val FLOAT_TYPE: PrimitiveType = PrimitiveType(PrimitiveKind.FLOAT)
        @JvmField
        val LONG_TYPE: PrimitiveType = PrimitiveType(PrimitiveKind.LONG)
        @JvmField
        val DOUBLE_TYPE: PrimitiveType = PrimitiveType(PrimitiveKind.DOUBLE)
    }

    class ObjectType(val internalName: String) : Type2()

    class ArrayType(val elementType: Type2) : Type2()

    class PrimitiveType(val sort: PrimitiveKind) : Type2()

    /**
     * The descriptor is built anew on every call; nothing is cached.
     */
    override fun toString(): String = TypeDescriptorParser.toDescriptor(this)
}
