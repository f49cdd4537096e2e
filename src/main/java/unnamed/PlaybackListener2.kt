/*
 * Playback callbacks in which only onSeek and onTick carry a Long position.
 */
package unnamed

interface PlaybackListener2 {
    fun onSeek(position: Long)
    fun onStart()
    fun onTick(position: Long)
    fun onEnd()
    fun onStop()
    fun onCancel()
}
