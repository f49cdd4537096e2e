/*
 * When the media player is prepared, runs the owner's listener if one is set, then pauses playback
 * if the owner is marked paused.
 */
package unnamed;

import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayer mediaPlayer;
    public final AbstractVideoPlayer owner;

    public PreparedListener(AbstractVideoPlayer owner, MediaPlayer mediaPlayer) {
        this.owner = owner;
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        AbstractVideoPlayer player = this.owner;
        ThunkTask thunkTask = player.listener;
        if (thunkTask != null) {
            thunkTask.invoke();
        }
        if (player.isPaused) {
            // Pauses the player given at construction, not the callback's argument.
            this.mediaPlayer.pause();
        }
    }
}
