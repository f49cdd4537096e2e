/*
 * Bridges MediaPlayer completion to the SoundPlayer it holds, calling onPlaybackComplete when
 * playback finishes.
 */
package unnamed;

import android.media.MediaPlayer;

public final class CompletionListener2 implements MediaPlayer.OnCompletionListener {
    public final SoundPlayer target;

    public CompletionListener2(SoundPlayer target) {
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        target.onPlaybackComplete();
    }
}
