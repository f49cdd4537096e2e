/*
 * Keeps the holder's playing flag in step with each incoming state and starts or stops playback to
 * match. Nothing runs unless isComplete differs from the current flag.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlaybackStateObserver(
    private val stateHolder: Presenter,
    private val autoStart: Boolean,
    private val wasPlaying: Boolean,
    private val playerRef: StateHolder5,
    private val scope: InputValue,
    private val clock: Settings3,
    private val notifier: PositionMapping,
    private val completion: StopHandler,
    private val coroutineScope: CoroutineScope,
    private val sink: RequestSink
) : Function1<Any?, Unit> {
    override fun invoke(state: Any?) {
        val command = state as BooleanState2
        val be = stateHolder
        if (be.isPlaying() != command.isComplete()) {
            be.playingState.value = command.isComplete()
            // Start needs all three conditions: now playing, autoStart set and wasPlaying false.
            // Any other case, including a switch to not playing, calls stop.
            if (be.isPlaying() && autoStart && !wasPlaying) {
                PlaybackControl.start(playerRef, be, scope, clock, notifier)
            } else {
                PlaybackControl.stop(be)
            }
            if (command.isComplete()) {
                val originalState = be.lastState()
                if (originalState != null) {
                    // On completion a PlaybackSync is launched with the saved lastState, or
                    // skipped when none is saved. A switch to not complete instead calls
                    // onStop(null).
                    coroutineScope.launch(
                        block = PlaybackSync(sink, scope, be, originalState, notifier)
                    )
                }
            }
            if (!command.isComplete()) {
                completion.onStop(null)
            }
        }
    }
}
