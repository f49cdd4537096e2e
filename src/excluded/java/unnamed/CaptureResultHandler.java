/*
 * Serves two roles over one shared target and int mode. As an async transform, it treats the
 * target as a CapturePipeline.Stage, raises its wait limit when the mode and result call for it,
 * and forwards each TotalCaptureResult to the stage's subtask. As a listener event, it passes the
 * target, as a StateSnapshot, with the mode to onContentChanged.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public final class CaptureResultHandler implements AsyncTransform, ListenerSet3.Event2 {

    public final Object target;

    public CaptureResultHandler(int type, Object impl) {
        this.target = impl;
        this.mode = type;
    }

    public final int mode;

    @Override
    public ResultFuture apply(Object object) {
        TotalCaptureResult result = (TotalCaptureResult) object;
        CapturePipeline.Stage stage = (CapturePipeline.Stage) target;

        stage.getClass();

        if (CapturePipeline.needsLongWait(mode, result)) {
            stage.waitLimit = CapturePipeline.Stage.LONG_WAIT_LIMIT;
        }
        return stage.subTask.onResult(result);
    }

    @Override
    public void invoke(Object object) {
        ((ProgressBuilder.Listener) object).onContentChanged(((StateSnapshot) target), mode);
    }

}
