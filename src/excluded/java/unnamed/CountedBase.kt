/*
 * Declares an open class that hands its size straight to SizedOutput.
 */
package unnamed

open class CountedBase(size: Int) : SizedOutput(size)
