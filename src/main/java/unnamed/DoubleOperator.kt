/*
 * Functional interface turning one Double into another, usable as a Kotlin lambda.
 */
package unnamed

fun interface DoubleOperator{
    fun apply(v:Double):Double
}
