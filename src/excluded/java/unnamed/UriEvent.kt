package unnamed

import android.net.Uri

/**
 * @property uri 资源 uri
 */
class UriEvent(val uri: Uri) : ContentEvent.Picked()
