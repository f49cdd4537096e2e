/*
 * Builds the future for a single camera capture request. B accepts exactly one capture config and
 * creates a future from its two int arguments. It then chains three steps onto that future: a
 * StartupCrashMarker step, a ProcessStep bound to this processor and the config list, and an
 * ErrorHandler tied to the original future. The chained result is wrapped in a CombinedListFuture.
 */
package unnamed;

import androidx.camera.core.impl.CameraControlInternal;

import java.util.ArrayList;
import java.util.Collections;

public final class CaptureProcessorImpl extends androidx.camera.core.impl.Lpt3 {
    public final CallbackAdapter3 callback;

    public CaptureProcessorImpl(CameraControlInternal cameraControlInternal, CallbackAdapter3 callbackAdapter3) {
        super(cameraControlInternal);
        this.callback = callbackAdapter3;
    }

    @Override // androidx.camera.core.impl.Lpt3
    public final ListenableFuture B(ArrayList list, int i, int i2) {
        // A list of any other size, including an empty list, fails this check before any future is
        // created.
        MathUtils2.checkArgumentWithMessage(list.size() == 1, "Only support one capture config.");
        ListenableFuture future = FutureFactory.create(i, i2);
        FutureWrapper futureWrapperOf = FutureWrapper.of(future);
        StartupCrashMarker startupCrashMarker = new StartupCrashMarker(future);
        AsyncIOExecutor asyncIOExecutor = MathUtils2.getExecutor();
        // Every chained step and the combined future run on executors from
        // MathUtils2.getExecutor(). The combined list holds only the last link of the chain.
        return new CombinedListFuture(new ArrayList<>(Collections.singletonList(FutureUtils.chainFuture(FutureUtils.chainFuture(FutureUtils.chainFuture(futureWrapperOf, startupCrashMarker, asyncIOExecutor), new ProcessStep(this, list), MathUtils2.getExecutor()), new ErrorHandler(5, future), MathUtils2.getExecutor()))), true, MathUtils2.getExecutor());
    }
}
