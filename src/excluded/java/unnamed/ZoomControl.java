/*
 * Sets up zoom for a camera. It picks a zoom implementation from the camera characteristics and
 * builds the initial zoom state from that implementation's limits. That state is published through
 * a LiveValue snapshot. A capture-result listener is registered that forwards every result to the
 * chosen implementation.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Range;

public final class ZoomControl {
    /**
     * Returns false after forwarding, so the registry's removal pass never drops it and it keeps
     * receiving every capture result.
     */
    public final Releasable.Callback captureListener;
    public final Releasable camera;
    public boolean pendingUpdate = false;
    public final LiveValue<Object> zoomLiveData;
    public final ZoomState zoomState;
    public final ZoomImpl zoomImpl;

    public interface ZoomImpl {
        void applyToBuilder(CaptureConfig.Builder builder);

        float getMaxZoom();

        float getMinZoom();

        void onCaptureResult(TotalCaptureResult totalCaptureResult);

        void reset();
    }

    public ZoomControl(Releasable releasable, CameraCharacteristicsWrapper characteristics, CameraExecutor executor) {
        Range range;
        Releasable.Callback callback = new Releasable.Callback() {
            @Override
            public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
                ZoomControl.this.zoomImpl.onCaptureResult(totalCaptureResult);
                return false;
            }
        };
        this.captureListener = callback;
        this.camera = releasable;
        // An AssertionError from the characteristics lookup is treated like an absent range and
        // leads to the crop-based implementation.
        try {
            range = characteristics.getCharacteristic(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
        } catch (AssertionError e) {
            Logger3.warnWithThrowable("ZoomControl", "AssertionError, fail to get camera characteristic.", e);
            range = null;
        }
        // ZoomRatioImpl is used when CONTROL_ZOOM_RATIO_RANGE is reported; otherwise CropZoomImpl
        // is used.
        this.zoomImpl = range != null ? new ZoomRatioImpl(characteristics) : new CropZoomImpl(characteristics);
        // The ZoomState constructor takes the maximum first, then the minimum.
        this.zoomState = new ZoomState(this.zoomImpl.getMaxZoom(), this.zoomImpl.getMinZoom());
        this.zoomState.resetZoom();
        // The initial snapshot is taken after resetZoom, so observers start from the reset ratio
        // and linear zoom.
        this.zoomLiveData = new LiveValue<>(new ZoomStateSnapshot(this.zoomState.getZoomRatio(), this.zoomState.getMaxZoomRatio(), this.zoomState.getMinZoomRatio(), this.zoomState.getLinearZoom()));
        // Registration comes last: the listener dereferences zoomImpl, so a result delivered
        // before that field was assigned would hit null.
        releasable.addCaptureResultListener(callback);
    }
}
