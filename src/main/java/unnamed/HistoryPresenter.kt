// Written from its callers: RideHistorySection (builds it over the ride mapper; its present is bound through
// HistoryStateMapper, which reads the mapper as holder).
package unnamed

/** Presents the order history state to the history view: holds the mapper of each order to its row. */
class HistoryPresenter(val holder: RideItemMapper)
