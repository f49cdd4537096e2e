/*
 * Wraps a live annotation object for the l62/L11 contract, exposing its type and its element
 * values, and treats two wrappers as equal only when they hold the same annotation instance.
 */
package unnamed

internal class AnnotationInstance(val annotation: Annotation) : l62(),
    L11 {

    override fun B(): LM = W52.C(annotation.annotationClass.java)

    /**
     * Invokes every declared element method reflectively and wraps each result by its runtime
     * kind: enum, nested annotation, array, class, or any other value.
     */
    override fun L(): ArrayList<Any> = annotation.annotationClass.java.declaredMethods.mapTo(arrayListOf()) {
        val value = it.invoke(annotation)!!
        val name = Tv1.d(it.name)
        val clz: Class<*> = value::class.java

        if (Enum::class.java.isAssignableFrom(clz)) m62(name, value as Enum<*>)
        else if (value is Annotation) Z52(name, value)
        else if (value is Array<*>) a62(name, value)
        else if (value is Class<*>) i62(name, value)
        else o62(name, value)
    }

    override fun equals(other: Any?): Boolean {
        val annotation1 = (other as? AnnotationInstance)?.annotation
        return annotation === annotation1
    }

    override fun hashCode(): Int {
        return System.identityHashCode(annotation)
    }

    override fun q(): h62 = h62(annotation.annotationClass.java)

    override fun toString(): String {
        val c = this::class.java

        return buildString {
            append(c.simpleName)
            append(": ")
            append(annotation)
        }
    }
}
