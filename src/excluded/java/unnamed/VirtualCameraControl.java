/*
 * Camera handle placed in front of a base camera handle and a set of child controls. Calls that
 * add, apply, update or remove a request must come from the main thread, and they go to the child
 * control set. Camera state comes straight from the base handle. The internal control and info
 * objects are wrappers built once in the constructor around the base handle's own ones.
 * Capture-option changes throw UnsupportedOperationException, and flash is always reported off.
 */
package unnamed;

import androidx.camera.core.impl.CameraControlInternal;

import java.util.ArrayList;

public final class VirtualCameraControl implements CameraHandle {
    public final CameraHandle mBaseCameraControl;
    public final ChildrenControlSet mChildrenControlSet;
    public final CaptureProcessorImpl mCameraControlInternal;
    public final VirtualCameraInfo mCameraInfoInternal;

    public VirtualCameraControl(CameraHandle cameraHandle, ChildrenControlSet childrenControlSet, CallbackAdapter callbackAdapter) {
        this.mBaseCameraControl = cameraHandle;
        this.mChildrenControlSet = childrenControlSet;
        // Built once from the base handle's control and the callback adapter;
        // getCameraControlInternal hands out this wrapper, not the base control.
        this.mCameraControlInternal = new CaptureProcessorImpl(cameraHandle.getCameraControlInternal(), callbackAdapter);
        this.mCameraInfoInternal = new VirtualCameraInfo(cameraHandle.getCameraInfoInternal());
    }

    @Override
    public final void addCaptureOptions(ArrayList arrayList) {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public final void addRequest(XU2Request request) {
        // Main-thread access is checked before the child set is touched; the other request methods
        // run the same check.
        ThreadChecks.checkMainThread();
        this.mChildrenControlSet.addRequest(request);
    }

    @Override
    public final void applyRequest(XU2Request request) {
        ThreadChecks.checkMainThread();
        this.mChildrenControlSet.applyRequest(request);
    }

    @Override
    public final CameraControlInternal getCameraControlInternal() {
        return this.mCameraControlInternal;
    }

    @Override
    public final CameraInfoHandle getCameraInfoInternal() {
        return this.mCameraInfoInternal;
    }

    @Override
    public final StateObservable<CameraHandle.State> getCameraStateLiveData() {
        // State is not tracked here; observers see the base camera's own state.
        return this.mBaseCameraControl.getCameraStateLiveData();
    }

    @Override
    public final boolean isFlashEnabled() {
        // Always false, whatever the base camera's flash state.
        return false;
    }

    @Override
    public final void removeCaptureOptions(ArrayList arrayList) {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public final void removeRequest(XU2Request request) {
        ThreadChecks.checkMainThread();
        this.mChildrenControlSet.removeRequest(request);
    }

    @Override
    public final void updateRequest(XU2Request request) {
        ThreadChecks.checkMainThread();
        this.mChildrenControlSet.updateRequest(request);
    }
}
