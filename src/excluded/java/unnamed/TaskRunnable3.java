/*
 * A Runnable that does one of three jobs, chosen by kind, on the owner and payload given at
 * construction. Kind 0 hands the payload to the owner, kind 1 sets thread priority and an optional
 * StrictMode policy and then runs the payload, and any other kind delivers a player message. The
 * owner and payload are cast without checks, so they must match the chosen kind.
 */
package unnamed;

import android.os.StrictMode;

import androidx.media3.exoplayer.ExoPlaybackException;

public final class TaskRunnable3 implements Runnable {
    /**
     * Picks the branch in run: 0, 1, or anything else for message delivery.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public TaskRunnable3(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                androidx.camera.core.impl.lpt6 config = (androidx.camera.core.impl.lpt6) payload;
                ((androidx.camera.core.impl.lpt6.CoM3) owner).C(config);
                break;
            }
            case 1: {
                NamedThreadFactory6 factory = (NamedThreadFactory6) owner;
                // Priority and policy are applied to the running thread before the wrapped work
                // starts, so that work runs under the factory's settings.
                android.os.Process.setThreadPriority(factory.priority);
                StrictMode.ThreadPolicy policy = factory.threadPolicy;
                // With no policy set, the thread keeps whatever StrictMode policy it already has.
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                ((Runnable) payload).run();
                break;
            }
            default: {
                androidx.media3.exoplayer.LpT8 message = (androidx.media3.exoplayer.LpT8) payload;
                androidx.media3.exoplayer.lpT2 internal = (androidx.media3.exoplayer.lpT2) owner;
                // getClass here only forces a NullPointerException when owner is null.
                internal.getClass();
                try {
                    synchronized (message) {
                    }
                    try {
                        message.C.t(message.L, message.F);
                    } finally {
                        // Code(true) runs in finally, so it is called whether delivery succeeds or
                        // throws.
                        message.Code(true);
                    }
                } catch (ExoPlaybackException e2) {
                    ByteBuffer2.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e2);
                    throw new RuntimeException(e2);
                }
            }
        }
    }
}
