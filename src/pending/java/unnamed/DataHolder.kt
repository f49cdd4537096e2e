/*
 * Mutable holder of six fields that start as zero or null.
 */
package unnamed

internal class DataHolder {
    var duration: Long = 0
    var source: M91? = null
    var density: fa0? = null
    var value: Any? = null
    var mode: QK2? = null
    var listener: vC0.cON? = null
}
