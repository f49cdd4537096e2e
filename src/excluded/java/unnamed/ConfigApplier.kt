/*
 * Copies the constructor's five references into a ConfigHolder when invoked, then fills the
 * manager, selection manager and layout-result fields from the holder's current session, or sets
 * all three to null when there is no session.
 */
package unnamed

class ConfigApplier(
    val state: FieldState,
    val holder: TextInputSessionHolder,
    val source: ResizeDragListener,
    val ownerInfo: OwnerInfo,
    val layoutDirection : LayoutDirectionSource
) : Function1<ConfigHolder, Unit> {

    override fun invoke(o: ConfigHolder) {
        val config : ConfigHolder = o
        // The session is read once, so the three session-derived fields below all come from the
        // same session.
        val session = holder.session
        config.state = state
        config.source = source
        config.ownerInfo = ownerInfo
        config.layoutDirection = layoutDirection
        config.manager = session?.state
        config.selectionManager = session?.selectionManager
        config.layoutResultState = if (session != null) {
            CompositionLocalReader.readCompositionLocal(session, CompositionLocals.sizeSpec) as SizeSpec
        } else {
            null
        }
    }
}
