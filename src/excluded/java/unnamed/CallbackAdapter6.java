/*
 * One adapter class serves several callback interfaces. kind picks the branch in attachCompleter,
 * and each interface method casts target to the one type it needs, so an instance only works for
 * the methods that match what target holds.
 */
package unnamed;

import android.graphics.ColorSpace;

public final class CallbackAdapter6 implements Callback3.Resolver, DoubleOperator, Listeners.Event2, SuccessListener {
    public final int kind;
    public final Object target;

    @Override // unnamed.Callback3.Resolver
    public Object attachCompleter(Callback3.Completer con) {
        // Kinds 0, 1 and 5 hand the completer to camera or capture objects, and every other kind,
        // including 2 to 4, stores it on a settable future. Each branch returns a fixed string,
        // and the last one appends the target's hash code.
        switch (this.kind) {
            case 0:
                CaptureSession captureSession = (CaptureSession) this.target;
                // getClass throws a NullPointerException here when target is null, before the task
                // is built.
                captureSession.getClass();
                captureSession.config.execute(new CaptureSessionTask(captureSession, 0, con));
                return "addCaptureRequestOptions";
            case 1:
                ((CapturePipeline.TorchTask) this.target).cameraControl.torchControl.enableTorch(con, true);
                return "TorchOn";
            case 5:
                ((CallbackCompleter) this.target).failCallback = con;
                return "CaptureCompleteFuture";
            default:
                ((HandlerLoader.Settable) this.target).completer = con;
                return "SettableFuture hashCode: " + this.target.hashCode();
        }
    }

    @Override // unnamed.DoubleOperator
    public double applyAsDouble(double d) {
        return ((ColorSpace.Rgb) ((ColorSpace) this.target)).getEotf().applyAsDouble(d);
    }

    @Override // unnamed.SuccessListener
    public void onSuccess(Object obj) {
        ((ResultHandler) this.target).invoke(obj);
    }

    @Override // unnamed.Listeners.Event2
    public void invoke(Object obj) {
        ((ProgressBuilder.Listener) obj).onMetadataChanged((PlayerMetadata) this.target);
    }

    public CallbackAdapter6(int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }
}
