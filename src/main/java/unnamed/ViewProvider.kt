/*
 * Contract for anything that can hand back its Android View.
 */
package unnamed

import android.view.View

interface ViewProvider {
    fun getView(): View
}
