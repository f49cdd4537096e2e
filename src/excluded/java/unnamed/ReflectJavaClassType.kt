package unnamed

import java.lang.reflect.Type

/**
 * Type backed by a Java [Class]; `void` has no primitive kind.
 */
internal class ReflectJavaClassType(private val reflectedClass: Class<*>) : AbstractReflectAnnotated(),
    ClassifierType {

    /**
     * Always reports no annotations, whatever the reflected class carries.
     */
    override val annotations: Collection<AnnotationInstance> = emptyList()

    override fun getConstructor(): PrimitiveKind? {
        return if (reflectedClass == Void.TYPE) null else PrimitiveDescriptor.get(reflectedClass.name).kind
    }

    override val reflectElement: Type
        get() = reflectedClass
}
