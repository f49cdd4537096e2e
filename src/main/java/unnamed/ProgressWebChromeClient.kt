/*
 * Drives a horizontal progress bar from a WebView's load progress and invokes an optional callback
 * when a page title arrives.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.ixratia.uilib.components.WheelyHorizontalProgressBar

class ProgressWebChromeClient(val progressBar: WheelyHorizontalProgressBar) : WebChromeClient() {
    
    val titleCallback: (() -> Unit)? = null

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // The bar stays visible until loading completes, then it is hidden
        val (progress, visibility) = when {
            // Example: 45 becomes 0.45 and the bar stays shown, 100 or more resets it to zero and
            // hides it, and negatives show it empty.
            newProgress < 0 -> 0f to View.VISIBLE
            newProgress >= 100 -> 0f to View.GONE
            else -> (newProgress / 100.0f) to View.VISIBLE
        }
        progressBar.progress = progress
        progressBar.visibility = visibility
    }

    /**
     * Supplies a blank 10 by 10 bitmap as the video poster.
     */
    override fun getDefaultVideoPoster(): Bitmap {
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        titleCallback?.invoke()
    }
}
