/*
 * A ValueWriter2 that also exposes a millisecond time and an index.
 */
package unnamed

interface TimestampedValue2 : ValueWriter2 {

    val timeMillis: Long

    val index: Int
}
