/*
 * Forwards each MediaPlayer size change to the target player by passing the texture view's current
 * width and height, along with the new video width and height, to applyAspectScale.
 */
package unnamed;

import android.media.MediaPlayer;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final AbstractVideoPlayer target;

    public VideoSizeListener(AbstractVideoPlayer videoPlayer) {
        this.target = videoPlayer;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        AbstractVideoPlayer videoPlayer = this.target;
        videoPlayer.applyAspectScale(videoPlayer.textureView.getWidth(), videoPlayer.textureView.getHeight(), width, height);
    }
}
