/*
 * Content node that also exposes its visual attributes, an enabled state and a content
 * description.
 */
package unnamed

interface ContentItem : ContentNode {
    fun getBorder(): ScaleFunction

    fun getAlpha(): Float

    fun getShape(): ColorFilterWrapper

    fun isEnabled(): Boolean

    fun getSize(): MotionSpec

    fun getColor(): ColorSource

    fun getContentDescription(): String
}
