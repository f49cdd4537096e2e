/*
 * Handles each surface by passing it unchanged to the delegate's onResult.
 */
package unnamed

class ResultForwarder(private val delegate: ResultListener2) : SurfaceHandler {
    override fun handle(drawScope: MapSurface) {
        delegate.onResult(drawScope)
    }
}
