/*
 * A dispose handle whose dispose does nothing, for when nothing needs releasing.
 */
package unnamed

public class EmptyDisposable() : DisposeHandle {

	override fun dispose() {}
}
