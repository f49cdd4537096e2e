/*
 * Defines a releasable handle and a factory contract for it; the companion holds one shared
 * ResultDispatch.Factory instance.
 */
package unnamed

interface Disposable {
    fun release()

    interface DisposableFactory {
        fun create(
            drawableProvider: DrawableProvider,
            iconSource: IconSource
        ): Disposable

        companion object {
            val factory: ResultDispatch.Factory = ResultDispatch.Factory()
        }
    }
}
