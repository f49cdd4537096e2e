/*
 * Resolves an enum entry reference to a type. transform looks up classId in the module and returns
 * its default type only when that class is an enum class. Otherwise it returns an ERROR_ENUM_TYPE
 * error naming the class and entry.
 */
package unnamed

/**
 * Represents an enum entry of some enum class.
 */
internal class EnumValueDescriptor(
    val classId: JavaClassMapping,
    val entryName: Key2
) : ValueHolder5<Pair2<JavaClassMapping, Key2>>(Pair2(classId, entryName)) {
    override fun transform(module: TypeDescriptor): UpperBound {
        return DescriptorLookup.findClassDescriptor(module, classId)
            ?.takeIf { KindChecks.isKind(it, ClassKind.ENUM_CLASS) }
            ?.getDefaultType()
            ?: ErrorTypes.createError(
                ErrorKind.ERROR_ENUM_TYPE,
                "$classId",
                entryName.name
            )
    }

    override fun toString(): String = "${classId.asString()}.$entryName"
}
