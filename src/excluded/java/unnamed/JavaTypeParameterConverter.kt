/*
 * Converts a Java type parameter description to a resolved parameter; the nested object always
 * returns null.
 */
package unnamed

interface JavaTypeParameterConverter {
    fun convertJavaTypeParameter(javaTypeParameter: TypeParameterInfo): ResolvedParameter?

    object NullJavaTypeParameterConverter : JavaTypeParameterConverter {
        override fun convertJavaTypeParameter(javaTypeParameter: TypeParameterInfo): ResolvedParameter? {
            return null
        }
    }
}
