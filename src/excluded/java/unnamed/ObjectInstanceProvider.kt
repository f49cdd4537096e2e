package unnamed

import java.lang.reflect.Field

/**
 * Gives the singleton for an object declaration, or null for any other class kind.
 */
class ObjectInstanceProvider(
    private val classData: ClassData,
    private val kClassImpl: KClassImpl<*>
) : Function0<Any?> {
    override fun invoke(): Any? {
        val descriptor: ClassDescriptor = classData.descriptor
        return if (descriptor.classKind == ClassKind.OBJECT) {
            val field: Field = when {
                // Intrinsic companions fall through to the INSTANCE field lookup.
                descriptor.isCompanionObject && !isIntrinsicCompanionObject(descriptor) -> {
                    // A companion object is held in a static field of its enclosing class
                    kClassImpl.jClass.enclosingClass.getDeclaredField(descriptor.name.asString())
                }
                else -> {
                    // Getting INSTANCE field of the class-object
                    kClassImpl.jClass.getDeclaredField("INSTANCE")
                }
            }

            // The field is static, so no receiver is passed.
            field.get(null) as Any
        } else {
            null
        }
    }
}
