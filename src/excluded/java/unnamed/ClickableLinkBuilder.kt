/*
 * Calls terminate with url, then override with a block that runs onClick and returns true.
 */
package unnamed

class ClickableLinkBuilder(val onClick: () -> Unit, val url: String) : Function1<ComposeScope, Unit> {
    override fun invoke(p1: ComposeScope) {
        p1.terminate(url)
        p1.override {
            onClick()
            true
        }
    }
}
