/*
 * Forwards an activity-start notice to the owner's measurement API, wrapping the activity in an
 * ObjectWrapper and passing the timestamp this task inherits from its stub.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class ActivityStartTask extends MeasurementService.MeasurementServiceStub {
    public final Activity activity;
    public final MeasurementService.Owner owner;

    public ActivityStartTask(MeasurementService.Owner owner, Activity activity) {
        owner.this$0.super(true);
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    public final void doStart() throws RemoteException {
        MeasurementApi api = this.owner.this$0.api;
        Checks.checkNotNull(api);
        api.onActivityStarted(new ObjectWrapper(this.activity), this.timestamp);
    }
}
