/*
 * Holds two eagerly created shared instances, exposed to Java as static fields.
 */
package unnamed

object SharedInstances2 {
    @JvmField
    val firstSingleton = CardNonceHandler()

    @JvmField
    val secondSingleton = SecondSingleton()
}
