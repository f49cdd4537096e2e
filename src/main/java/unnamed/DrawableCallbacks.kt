/*
 * Optional hooks for three stages of a drawable load, each defaulting to doing nothing.
 */
package unnamed

import android.graphics.drawable.Drawable

interface DrawableCallbacks {

    fun onStart(drawable: Drawable?) {}

    fun onSuccess(drawable: Drawable?) {}

    fun onError(drawable: Drawable?) {}
}
