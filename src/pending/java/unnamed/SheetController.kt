/*
 * Asks its host for a sheet built from its style, elevation and dismissible flag when attached,
 * and again on each refresh, storing the result in sheet. Both builds run inside
 * observeSnapshotReads with this node.
 */
package unnamed

class SheetController(
    @JvmField val host: PointerInputSource,
    @JvmField val dismissible: Boolean,
    @JvmField val elevation: Float,
    @JvmField val style: SheetStyle
) : DelegatingNodeBase(),
    Refreshable,
    Keyed2 {
    @JvmField
    var sheet: SheetNode? = null

    override fun onAttach() {
        observeSnapshotReads(this) {
            sheet = host.createSheet(style, elevation, dismissible)
        }
    }

    override fun refresh() {
        observeSnapshotReads(this) {
            sheet = host.createSheet(style, elevation, dismissible)
        }
    }
}
