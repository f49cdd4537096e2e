/*
 * An AbstractVideoPlayer on a TextureView whose getVideoRes returns the surfaceIndex given at
 * construction.
 */
package unnamed

import android.view.TextureView

class TextureViewHolder(
    view: TextureView,
    activity: BaseActivity,
    private val surfaceIndex: Int,
) : AbstractVideoPlayer(view, activity) {
    override fun getVideoRes() = surfaceIndex
}
