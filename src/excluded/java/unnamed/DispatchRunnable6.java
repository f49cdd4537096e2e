/*
 * Runs one of five actions chosen by kind, using the owner and value passed to the constructor.
 * Each branch casts both fields to the types it expects, so a mismatched pair throws
 * ClassCastException when run. Kind 0 queues a task and kind 1 hands a surface to a consumer.
 * Kinds 2 and 3 call static helpers, and any other kind takes the bitmap and image view path.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.Surface;
import android.widget.ImageView;

import androidx.core.util.Consumer;

import com.sendbird.android.internal.utils.TimeoutLock;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchRunnable6 implements Runnable {
    public final int kind;
    public final Object $this;
    public final Object $task;

    public DispatchRunnable6(Object owner, int kind, Object value) {
        this.kind = kind;
        this.$this = owner;
        this.$task = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TaskQueue3 queue = (TaskQueue3) this.$this;
                Task task = (Task) this.$task;
                // The handle is prepared before the task enters the queue list, so a throw from
                // prepare leaves the task out of the queue.
                task.handle.prepare();
                queue.tasks.add(task);
                return;
            case 1:
                SurfaceResult result = new SurfaceResult(4, (Surface) this.$task);
                ((Consumer) this.$this).accept(result);
                return;
            case 2:
                AtomicBoolean $pendingRefresh = (AtomicBoolean) this.$task;
                TimeoutLock.C((TimeoutLock) this.$this, $pendingRefresh);
                return;
            case 3:
                io.sentry.protocol.cOM5 user = (io.sentry.protocol.cOM5) this.$task;
                io.sentry.cache.com9.Z(((io.sentry.cache.lpT2) this.$this).C, user, ".scope-cache", "user.json");
                return;
            default:
                bo.app.vp.a((Bitmap) this.$this, (ImageView) this.$task);
                return;
        }
    }
}
