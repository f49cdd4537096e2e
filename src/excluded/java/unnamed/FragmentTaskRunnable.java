/*
 * Runnable whose action is chosen by the type code given to the constructor, with owner and
 * argument cast differently in each branch. Type 0 calls C() on the transition info and may log
 * that the operation completed. Type 1 passes the same operation to remove on the controller's
 * Code and Z fields. Any other type runs a wrapped command and then calls scheduleNext on a
 * SerialTaskExecutor.
 */
package unnamed;

import android.util.Log;

public final class FragmentTaskRunnable implements Runnable {
    public final int type;
    public final Object owner;
    public final Object argument;

    public FragmentTaskRunnable(Object owner, int i, Object argument) {
        this.type = i;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                androidx.fragment.app.CoM3.com9 transitionInfo = (androidx.fragment.app.CoM3.lPt7) owner;
                androidx.fragment.app.lPt5.com9 operation = (androidx.fragment.app.lPt5.com9) argument;
                Intrinsics.checkNotNullParameter(transitionInfo, "$transitionInfo");
                Intrinsics.checkNotNullParameter(operation, "$operation");
                transitionInfo.C();
                // The message string is built only when isLoggable reports the FragmentManager tag
                // enabled at the checked level.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                    return;
                }
                return;
            case 1:
                androidx.fragment.app.lPt5 controller = (androidx.fragment.app.lPt5) owner;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                androidx.fragment.app.lPt5.cON stateOperation = (androidx.fragment.app.lPt5.cON) argument;
                controller.Code.remove(stateOperation);
                controller.Z.remove(stateOperation);
                return;
            default:
                Runnable runnable = (Runnable) owner;
                SerialTaskExecutor executor = (SerialTaskExecutor) argument;
                Intrinsics.checkNotNullParameter(runnable, "$command");
                Intrinsics.checkNotNullParameter(executor, "this$0");
                try {
                    runnable.run();
                    return;
                } finally {
                    executor.scheduleNext();
                }
        }
    }
}
