/*
 * Tests whether two type references are equivalent. The companion holds a shared type checker and
 * a fallback instance.
 */
package unnamed

interface TypeEquivalence {
    fun isEquivalent(first: TypeRef, second: TypeRef): Boolean

    companion object Instances {
        val typeChecker: DefaultTypeChecker = DefaultTypeChecker()
        val fallback: AppendHelperLite = AppendHelperLite()
    }
}
