/*
 * Logs MediaPlayer errors with their what and extra codes, then returns true so the player treats
 * the error as handled.
 */
package unnamed;

import android.media.MediaPlayer;

public final class VideoPlayerErrorListener implements MediaPlayer.OnErrorListener {

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, final int what, final int extra) {
        Logger.INSTANCE.log(StringHelper.concat(what, extra, "Video player error, what = ", " extra = "));
        return true;
    }

}
