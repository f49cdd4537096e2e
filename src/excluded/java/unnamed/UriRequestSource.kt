/*
 * Source tied to a Uri that builds a Request and turns one list of items into another.
 */
package unnamed

import android.net.Uri

interface UriRequestSource {

    val uri: Uri

    fun getRequest(): Request

    fun process(list: ArrayList<Any?>): ArrayList<Any?>
}
