/*
 * Reports the result of copying splits for one SplitTask. onSuccess and onFailure each post a
 * SplitStatusUpdate to the registry's handler, with status 5 or 6; on failure the error code goes
 * with it. sendVerificationBroadcast sends the intent only if it is not yet marked, marking it
 * first.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class SplitCopyCallback implements SplitCopyListener {
    public final SplitInstallRegistry installer;
    public final SplitTask splitTask;
    public final Intent intent;
    public final Context context;

    public SplitCopyCallback(SplitInstallRegistry splitInstallSupervisor, SplitTask splitCoordinator, Intent intent, Context context2) {
        this.installer = splitInstallSupervisor;
        this.splitTask = splitCoordinator;
        this.intent = intent;
        this.context = context2;
    }

    @Override
    public final void onSuccess() {
        SplitInstallRegistry splitInstallSupervisor = this.installer;
        splitInstallSupervisor.handler.post(new SplitStatusUpdate(splitInstallSupervisor, this.splitTask, 5, 0));
    }

    @Override
    public final void onFailure(int errorCode) {
        SplitInstallRegistry splitInstallSupervisor = this.installer;
        splitInstallSupervisor.handler.post(new SplitStatusUpdate(splitInstallSupervisor, this.splitTask, 6, errorCode));
    }

    @Override
    public final void sendVerificationBroadcast() {
        Intent obj = this.intent;
        // The extra is set on this same Intent before sending, so it travels with the broadcast
        // and a later call on this instance finds it and only logs an error.
        if (!obj.getBooleanExtra("triggered_from_app_after_verification", false)) {
            obj.putExtra("triggered_from_app_after_verification", true);
            this.context.sendBroadcast(obj);
            return;
        }
        this.installer.logger.error("Splits copied and verified more than once.");
    }
}
