/*
 * Holds the suspended state of ScrollCaptureHandler.onScrollCaptureImageRequest between
 * resumptions. On resuming, it stores the result and sets the sign bit of bitField. It then calls
 * that method again with null arguments and itself, carrying the saved owner, request, session and
 * index.
 */
package unnamed

import android.view.ScrollCaptureSession

@ContinuationMetadata(
    c = "androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback",
    f = "ComposeScrollCaptureCallback.android.kt",
    l = [129, 132],
    m = "onScrollCaptureImageRequest"
)
public final class OnScrollCaptureImageContinuation(val outer: ScrollCaptureHandler, completion: InterceptableContinuation) : InterceptableContinuation(completion) {
    var label: Int = 0
    var owner: ScrollCaptureHandler? = null
    var request: PixelRect? = null
    var scrollCaptureSession: ScrollCaptureSession? = null
    var index: Int = 0
    var result: Any? = null
    var bitField: Int = 0

    override fun invokeSuspend(output: Any?): Any? {
        this.result = output
        this.bitField = this.bitField or Integer.MIN_VALUE
        return outer.onScrollCaptureImageRequest(null, null, this)
    }
}
