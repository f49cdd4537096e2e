/*
 * Declares lookups by Name for a class, constructors and a property, plus three name sets;
 * EmptyClassResolver answers single lookups with null and collection lookups with the fixed values
 * ok0.C and xk0.C.
 */
package unnamed

interface ClassResolver3 {
    object EmptyClassResolver : ClassResolver3 {
        override fun findClass(name: Name): B21? = null
        override fun findConstructors(name: Name): Collection<s21> = ok0.C
        override fun findProperty(name: Name): l21? = null
        override fun getClassifierNames(): Set<Name> = xk0.C
        override fun getFunctionNames(): Set<Name> = xk0.C
        override fun getPropertyNames(): Set<Name> = xk0.C
    }

    fun findClass(name: Name): B21?
    fun findConstructors(name: Name): Collection<s21>
    fun findProperty(name: Name): l21?
    fun getClassifierNames(): Set<Name>
    fun getFunctionNames(): Set<Name>
    fun getPropertyNames(): Set<Name>
}
