/*
 * A single-method source that hands out a ProvidedResult on each call.
 */
package unnamed

interface ResultProvider3 {

    fun provide(): ProvidedResult
}
