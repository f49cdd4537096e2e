/*
 * Runnable that runs one of several small jobs chosen by kind, casting target and argument to the
 * types that kind expects. Kind 0 reports whether a batch writer's index holds its session key.
 * Kind 1 attaches a back-press dispatcher to an activity. Kind 2 invokes a block with an input.
 * Kind 3 provides a texture-backed Surface for a frame request. Kind 4 applies a SeekMap2 to an
 * LpT8. Kind 5 hands a pending period to a callback. Any other kind drops an activity from
 * frame-metrics tracking.
 */
package unnamed;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;

import androidx.activity.OnBackPressedDispatcher;
import androidx.core.app.FrameMetricsAggregator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Fixes kind 2, so run invokes the block with the input.
     */
    public RunnableTask(wE0 block, Object input) {
        this.kind = 2;
        this.target = (c91) block;
        this.argument = input;
    }

    /**
     * target and argument must match the types that kind casts to in run, or run throws
     * ClassCastException.
     */
    public RunnableTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final BatchWriter batchWriter = (BatchWriter) this.target;
                final Callback3.Listener listener = (Callback3.Listener) this.argument;
                final WriterSession session = batchWriter.session;
                // Without a session the listener gets false rather than a key lookup.
                if (session == null) {
                    listener.onResult(false);
                }
                else {
                    final String key = BatchWriter.keyOf(session);
                    listener.onResult(batchWriter.index.has(key));
                }
                return;
            }
            case 1: {
                final BaseActivity2 baseActivity2 = (BaseActivity2) this.target;
                final OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher) this.argument;
                H01.F(baseActivity2, "");
                H01.F(onBackPressedDispatcher, "$dispatcher");
                baseActivity2.addObserverForBackInvoker(onBackPressedDispatcher);
                return;
            }
            case 2: {
                final c91 block = (c91) this.target;
                H01.F(block, "$block");
                ((wE0) block).invoke(this.argument);
                return;
            }
            case 3: {
                final Fetcher fetcher = (Fetcher) this.target;
                // Incremented before any check or allocation below, so it counts the request even
                // if a later step throws.
                ++fetcher.pendingFrames;
                final FrameSurfaceRequest request = (FrameSurfaceRequest) this.argument;
                final RenderContext context = fetcher.context;
                GlHelper.checkFlag(context.state, true);
                GlHelper.checkHandle(context.handle);
                final boolean primary = request.primary;
                // The request's primary flag picks both which texture id backs the new
                // SurfaceTexture and which fetcher field stores it.
                final int textureId = primary ? context.primaryTextureId : context.secondaryTextureId;
                final SurfaceTexture texture = new SurfaceTexture(textureId);
                final Size size = request.size;
                // Sets the buffer to the requested size; for example, 1280x720 gives a 1280 by 720
                // default buffer.
                texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                final Surface surface = new Surface(texture);
                final TextureReleaser textureReleaser = new TextureReleaser(fetcher, texture, surface);
                request.provide(surface, fetcher.executor, textureReleaser);
                if (primary) {
                    fetcher.primaryTexture = texture;
                }
                else {
                    fetcher.secondaryTexture = texture;
                    // Only the secondary texture registers the fetcher as frame listener, with
                    // callbacks posted on fetcher.handler.
                    texture.setOnFrameAvailableListener(fetcher, fetcher.handler);
                }
                return;
            }
            case 4: {
                final androidx.media3.exoplayer.source.LpT8 period = (androidx.media3.exoplayer.source.LpT8) this.target;
                final StreamHeaders headers = period.n;
                final SeekMap2 seekMap = (SeekMap2) this.argument;
                // When n is set, a NonSeekable built with -9223372036854775807, which is
                // Long.MIN_VALUE + 1, is stored in place of the given seek map.
                period.v = headers == null ? seekMap : new SeekMap2.NonSeekable(-9223372036854775807L);
                period.w = seekMap.getDurationUs();
                // True only when E is false and the duration equals -9223372036854775807; y then
                // becomes 7 instead of 1.
                final boolean unknownDuration = !period.E && seekMap.getDurationUs() == -9223372036854775807L;
                period.x = unknownDuration;
                period.y = unknownDuration ? 7 : 1;
                if (period.r) {
                    final long durationUs = period.w;
                    final boolean seekable = seekMap.isSeekable();
                    final boolean live = period.x;
                    // If r is already set, c.p receives seekability, the x flag and the duration;
                    // otherwise r() is called.
                    period.c.p(seekable, live, durationUs);
                }
                else {
                    period.r();
                }
                return;
            }
            case 5: {
                final PeriodDispatcher dispatcher = (PeriodDispatcher) this.target;
                final PendingPeriod pendingPeriod = (PendingPeriod) this.argument;
                dispatcher.getClass();
                synchronized (pendingPeriod) {}
                final androidx.media3.exoplayer.cOm6.com9 callback = dispatcher.callback;
                final int sdkInt = PlatformInfo.sdkInt;
                callback.this$0.l.Z(pendingPeriod);
                return;
            }
            // Reached for kind 6 and any other unlisted value.
            default: {
                final FrameMetricsAggregator.cON metrics = ((io.sentry.android.core.cON) this.target).C.C;
                final ArrayList<WeakReference<Activity>> references = metrics.Z;
                final Iterator<WeakReference<Activity>> iterator = references.iterator();
                final Activity activity = (Activity) this.argument;
                while (iterator.hasNext()) {
                    final WeakReference<Activity> reference = iterator.next();
                    if (reference.get() == activity) {
                        // Removes only the first matching reference; breaking right after removal
                        // also avoids continuing the iterator over a changed list.
                        references.remove(reference);
                        break;
                    }
                }
                // The listener L is removed from the activity's window even if no matching
                // reference was found.
                activity.getWindow().removeOnFrameMetricsAvailableListener(metrics.L);
                return;
            }
        }
    }
}
