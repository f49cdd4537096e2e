/*
 * Turns every content change into a Unit passed to changeSink.g, whatever its uri or selfChange
 * flag.
 */
package unnamed

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

class ContentChangeObserver(
    val changeSink: ox,
    handler: Handler?,
) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        changeSink.g(Unit)
    }
}
