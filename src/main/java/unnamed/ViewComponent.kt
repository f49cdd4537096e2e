// Written from its callers: ViewExtensions' setOnClick/setVisible take it as their receiver and cast it to a View, and
// ClusterZonesViewHolder calls setOnClick on uilib Cells. GUESS: the uilib list cells (ListCellView) are the components.
package unnamed

/** A view of the UI kit that the short click and visibility extensions of ViewExtensions apply to. */
interface ViewComponent
