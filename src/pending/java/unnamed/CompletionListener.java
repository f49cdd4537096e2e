/*
 * Completion listener that runs the owning player's onReady callback when playback finishes and
 * does nothing if that callback is null. It reads the field at completion time, so a callback
 * assigned later is still used.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final AbstractVideoPlayer owner;

    public CompletionListener(AbstractVideoPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Function0<Unit> completion = this.owner.onReady;
        if (completion != null) {
            completion.invoke();
        }
    }
}
