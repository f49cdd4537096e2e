/*
 * Runnable that holds a type code, a target and an argument, and on run casts both to the types
 * that code expects before doing one of six actions: rendering article content, writing a batch,
 * notifying listeners, enqueuing into a drain queue, creating a surface or delivering a frame. If
 * the objects passed do not match the type, the casts throw ClassCastException.
 */
package unnamed;

import android.view.Surface;

import io.intercom.android.sdk.databinding.IntercomFragmentHelpCenterArticleBinding;
import io.intercom.android.sdk.helpcenter.articles.ArticleFragment$renderContent$1$2;

import java.util.ArrayList;
import java.util.List;

public final class DispatchTask2 implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public DispatchTask2(Object obj, int type, Object argument) {
        this.type = type;
        this.target = obj;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Any type outside 0 to 4 falls to the default frame case.
        switch (this.type) {
            case 0:
                ArticleFragment$renderContent$1$2.C((IntercomFragmentHelpCenterArticleBinding) this.target, (ArticleFragment$renderContent$1$2) this.argument);
                return;
            case 1:
                ArrayList arrayList = (ArrayList) this.argument;
                BatchWriter batchWriter = (BatchWriter) this.target;
                Releasable releasable = batchWriter.releasable;
                try {
                    batchWriter.writeBatch(arrayList);
                    return;
                } finally {
                    releasable.release();
                }
            case 2:
                for (ValueListener2 listener : (List<ValueListener2>) this.target) {
                    // The tracker's value is read again for each listener in turn.
                    listener.accept(((ConstraintTracker) this.argument).value);
                }
                return;
            case 3:
                DrainQueue drainQueue = (DrainQueue) this.target;
                H01.F(drainQueue, "");
                Runnable runnable = (Runnable) this.argument;
                H01.F(runnable, "$runnable");
                // offer returns false when the queue cannot take the runnable, which raises the
                // exception below instead of silently dropping it.
                if (drainQueue.queue.offer(runnable)) {
                    drainQueue.drain();
                    return;
                }
                throw new IllegalStateException("cannot enqueue any more runnables");
            case 4:
                Fetcher fetcher = (Fetcher) this.target;
                DisplayParams displayParams = fetcher.displayParams;
                SurfaceProvider surfaceProvider = (SurfaceProvider) this.argument;
                Surface createSurface = surfaceProvider.createSurface(displayParams, new SurfaceCallback(fetcher, surfaceProvider));
                // The handler is told about the new surface before the surface is recorded in
                // surfaces under its provider.
                fetcher.surfaceHandler.onSurfaceReady(createSurface);
                fetcher.surfaces.put(surfaceProvider, createSurface);
                return;
            default:
                androidx.camera.core.cOm6 com6 = (androidx.camera.core.cOm6) this.target;
                // getClass throws NullPointerException on a null target before the callback runs.
                com6.getClass();
                ((FrameSurface.Callback) this.argument).onFrame(com6);
                return;
        }
    }
}
