package unnamed

import android.net.Uri

/** How a browser payment came back: status 1 returned through the app's scheme (with its link), 2 cancelled. */
data class BrowserReturnResult(
    val status: Int,
    val request: PaymentClientHolder.Request,
    val deepLinkUrl: Uri? = null,
)
