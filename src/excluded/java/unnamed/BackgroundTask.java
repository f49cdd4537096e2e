/*
 * Runnable whose work is chosen by an integer code fixed at construction. Code 0 only reads the
 * static field AlarmManagerSchedulerBroadcastReceiver.C. Any other value calls
 * DefaultInAppMessageViewWrapper.Z().
 */
package unnamed;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class BackgroundTask implements Runnable {
    public final int taskType;

    public BackgroundTask(int i) {
        this.taskType = i;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                {
                    int i = AlarmManagerSchedulerBroadcastReceiver.C;
                    return;
                }
            default:
                DefaultInAppMessageViewWrapper.Z();
                return;
        }
    }
}
