/*
 * Reads the JVM's available processor count once, when the object first loads.
 */
package unnamed

object ProcessorInfo {

    @JvmField
    val processorCount = Runtime.getRuntime().availableProcessors()
}
