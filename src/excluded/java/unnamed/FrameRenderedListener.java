/*
 * Forwards a codec's frame-rendered events to a frame listener, posting them through the
 * listener's handler on older platforms and calling the listener directly otherwise.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    public final androidx.media3.exoplayer.mediacodec.cON renderer;
    public final VideoFrameRenderer.FrameListener callback;

    public FrameRenderedListener(androidx.media3.exoplayer.mediacodec.cON renderer, VideoFrameRenderer.FrameListener callback) {
        this.renderer = renderer;
        this.callback = callback;
    }

    @Override
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        VideoFrameRenderer.FrameListener listener = this.callback;
        // Below API 30 the event goes onto the listener's handler queue, placed ahead of any
        // pending messages, rather than being handled on the calling thread.
        if (PlatformUtil.SDK_INT < 30) {
            Handler handler = listener.handler;
            // A Message carries only two int arguments, so the 64-bit time is split in two: for
            // 0x100000005 high is 1 and low is 5, and the receiver must join them back.
            int high = (int)(presentationTimeUs >> 32);
            int low = (int)presentationTimeUs;
            Message message = Message.obtain(handler, 0, high, low);
            handler.sendMessageAtFrontOfQueue(message);
        } else {
            listener.handleFrameRendered(presentationTimeUs);
        }
    }
}
