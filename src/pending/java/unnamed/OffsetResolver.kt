/*
 * Maps a Long offset in a measure context to EnvelopeData, or to null.
 */
package unnamed

interface OffsetResolver {
    fun resolve(measureScope: MeasureContext, offset: Long): EnvelopeData?
}
