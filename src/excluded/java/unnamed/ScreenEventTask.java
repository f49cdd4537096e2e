/*
 * Task that reports an activity creation to the measurement API, passing the wrapped activity, a
 * trimmed copy of its saved state and the task's timestamp.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

public final class ScreenEventTask extends MeasurementService.Task {

    public final Bundle savedState;
    public final Activity activity;
    public final MeasurementService.ActivityCallbacks callback;

    public ScreenEventTask(MeasurementService.ActivityCallbacks callback, Bundle savedState, Activity activity) {
        callback.owner.super(true);
        this.savedState = savedState;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        // A null saved state is passed on as null. Otherwise a fresh bundle keeps only the
        // screen_service entry, and only when that entry is itself a Bundle, so no other saved key
        // reaches the API.
        Bundle bundle = null;
        Bundle bundle2 = this.savedState;
        if (bundle2 != null) {
            bundle = new Bundle();
            if (bundle2.containsKey("com.google.app_measurement.screen_service")) {
                Object obj = bundle2.get("com.google.app_measurement.screen_service");
                if (obj instanceof Bundle) {
                    bundle.putBundle("com.google.app_measurement.screen_service", (Bundle) obj);
                }
            }
        }
        MeasurementApi measurementApi = this.callback.owner.api;
        Checks.checkNotNull(measurementApi);
        measurementApi.onActivityCreated(new WrappedObject<>(this.activity), bundle, timestamp);
    }

}
