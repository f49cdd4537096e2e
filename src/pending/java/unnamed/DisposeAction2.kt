/*
 * Disposing runs the wrapped callback, once for each dispose call.
 */
package unnamed

class DisposeAction2(val action: DisposeCallback): Disposable {
    override fun dispose() = action.callback.invoke()
}
