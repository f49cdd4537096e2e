/*
 * Declares a marker interface that adds nothing to ContinuationHelper.
 */
package unnamed

interface HandledMarker : ContinuationHelper
