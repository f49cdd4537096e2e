/*
 * Pairs a fixed source and index with a value that can be reassigned.
 */
package unnamed

class IndexedValue3(val source: ValueSource, val index: Int, var value: Any?)
