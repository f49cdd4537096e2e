package unnamed

import android.graphics.Bitmap

interface ImageRequestCallbacks {
    val result: Any?
    val isLoaded: Boolean
    /**
     * Listener setters for one request; setSizeListener alone takes a Pair2 instead of a
     * function.
     */
    fun setCompleteListener(callback: () -> Unit)
    fun setErrorListener(callback: (Throwable) -> Unit)
    fun setSuccessListener(callback: (Bitmap) -> Unit)
    fun setPercentListener(callback: (Float) -> Unit)
    fun setSizeListener(callback: Pair2<Int, Int>) // ValuePair<Int, Int> is Pair2 (ImageSizeUpdater passes a Pair2)
    fun setProgressListener(callback: (Int, Int) -> Unit)
    fun cancel()
    fun retry()
}
