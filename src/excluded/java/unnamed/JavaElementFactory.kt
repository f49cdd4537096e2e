/*
 * Wraps a Java model element, which must cast to RuntimeJavaElement, in a holder whose text is the
 * appendClassLabel output for the wrapper class with ': ', then the element.
 */
package unnamed

object JavaElementFactory {

    fun wrap(javaElement: JavaModelElement): JavaElementWrapper =
        JavaElementWrapper(javaElement as RuntimeJavaElement)

    class JavaElementWrapper(override val javaElement: RuntimeJavaElement) : JavaElementHolder {

        override fun toString(): String {
            val builder = StringBuilder()
            appendClassLabel(JavaElementWrapper::class.java, builder, ": ")
            return builder.append(javaElement).toString()
        }
    }
}
