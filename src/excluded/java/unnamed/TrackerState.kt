/*
 * Declares mutable, nullable properties for a handle, a snapshot, limits and an index range.
 */
package unnamed

interface TrackerState {

    var handle: Handle?

    var snapshot: Snapshot?

    var limit: Int?

    var priority: Int?

    var startIndex: Int?

    var endIndex: Int?
}
