/*
 * Opens a URL through an ACTION_VIEW intent from the given context, turning a missing handler
 * activity into IllegalArgumentException that keeps the original cause.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

class UrlOpener(private val context: Context): UrlLauncher {
    override fun open(url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            throw IllegalArgumentException("Can't open $url.", e)
        }
    }
}
