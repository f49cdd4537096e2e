/*
 * Narrows ViewContainer's view to the specific View subtype T.
 */
package unnamed

import android.view.View

interface ViewProvider3<T : View> : ViewContainer {
    override val view: T
}
