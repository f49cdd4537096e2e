/*
 * Runs one of two deferred calls chosen by kind, casting its two stored objects to the types that
 * call needs.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class TaskRunnable5 implements Runnable {

    public final int kind;
    public final Object data1;
    public final Object data2;

    /**
     * The kind is the middle argument, between the two data objects.
     */
    public TaskRunnable5(Object data1, int kind, Object data2) {
        this.kind = kind;
        this.data1 = data1;
        this.data2 = data2;
    }

    @Override
    public final void run() {
        // Kind 0 hands data2, as decoder stats, to the player reached through data1; any other
        // kind passes both objects to FirebaseMessaging.L.
        switch (kind) {
            case 0: {
                androidx.media3.exoplayer.audio.cON dispatcher = (androidx.media3.exoplayer.audio.cON) data1;
                int sdkInt = PlatformUtil.SDK_INT;
                androidx.media3.exoplayer.cOm6 player = dispatcher.Code.this$0;
                player.l.b0((DecoderStats) data2);
                break;
            }
            default:
                FirebaseMessaging.L((FirebaseMessaging) data1, (PendingTaskSource) data2);
        }
    }
}
