/*
 * One class serves four unrelated callback interfaces. target and operation are cast to whatever
 * the called method expects, and kind only selects the branch inside C. onAnimationStart queues a
 * PipelineTask on the main thread executor, onCancel ends an animator and may log, and onResult
 * forwards the response to PushManager.Code. An instance works only through the method whose casts
 * match its stored objects; the other methods throw ClassCastException.
 */
package unnamed;

import android.animation.Animator;
import android.util.Log;

import com.sendbird.android.internal.network.client.ResponseHandler;
import com.sendbird.android.internal.user.PushDeviceInfo;
import com.sendbird.android.internal.user.PushManager;
import com.sendbird.android.internal.utils.Response;

import java.util.concurrent.atomic.AtomicReference;

public final class MultiCallbackHandler2 implements FutureAdapter.Attacher, CancelSignal.CancelCallback, ResponseHandler, io.sentry.auX.lPt7 {

    public final int kind;
    public final Object target;
    public final Object operation;

    public MultiCallbackHandler2(Object target, int kind, Object operation) {
        this.kind = kind;
        this.target = target;
        this.operation = operation;
    }

    @Override
    public void C(final TransactionHandle it) {
        // Kind 3 compares it with target itself. Every other kind compares it with field a of
        // target, cast to lPt7.
        switch (kind) {
            case 3: {
                // This is an identity comparison, not equals.
                if (it == (TransactionHandle) target) {
                    final io.sentry.cOm6 scope = (io.sentry.cOm6) operation;
                    scope.L();
                }
                break;
            }
            default:
                if (it == ((io.sentry.android.core.internal.gestures.lPt7) target).a) {
                    ((io.sentry.cOm6) operation).L();
                }
                break;
        }
    }

    @Override
    public Object onAnimationStart(FutureAdapter.ResultSink completer) {
        final FlashControl.ScreenFlashTask task = (FlashControl.ScreenFlashTask) target;
        // The completer is passed on to the task and is not completed here.
        CameraExecutors.mainThreadExecutor().execute(new PipelineTask(task, (AtomicReference) operation, completer, 1));
        return "OnScreenFlashStart";
    }

    @Override
    public void onCancel() {
        androidx.fragment.app.lPt5.com9 fragmentOperation = (androidx.fragment.app.lPt5.com9) this.operation;
        // The operation is checked before the animator is ended.
        ParamChecks.checkNotNull(fragmentOperation, "$operation");
        Animator animator = (Animator) target;
        animator.end();
        // Level 2 is Log.VERBOSE, so the message is built only when verbose logging is enabled for
        // the tag.
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animator from operation " + fragmentOperation + " has been canceled.");
        }
    }

    @Override
    public void onResult(Response response) {
        PushDeviceInfo info = (PushDeviceInfo) this.operation;
        PushManager.Code((PushManager) this.target, info, response);
    }

}
