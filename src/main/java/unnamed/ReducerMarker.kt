/*
 * Marker interface that adds no members to ContinuationHelper.
 */
package unnamed

interface ReducerMarker : ContinuationHelper
