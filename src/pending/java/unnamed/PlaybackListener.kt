/*
 * Modifier node with cue and timestamp callbacks that do nothing by default.
 */
package unnamed

interface PlaybackListener : ModifierNode {
    fun onCue(cue: ReadyState) {}

    fun onTimestamp(timestamp: Long) {}
}
