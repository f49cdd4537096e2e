/*
 * Runnable that performs one of four actions on its stored object, chosen by the id given at
 * construction.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.ScheduledFuture;

public final class TaskRunner8 implements Runnable {
    public final int $r8$classId;
    public final Object f$0;

    public TaskRunner8(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void run() {
        // Id 0 finishes the activity, 1 cancels the future and interrupts it if it is running, and
        // 2 calls A on the motion layout. Any other id invalidates the toolbar menu, and f$0 must
        // have the type its id expects.
        switch (this.$r8$classId) {
            case 0:
                BaseActivity2.finishActivity((BaseActivity2) this.f$0);
                break;
            case 1:
                ((ScheduledFuture) this.f$0).cancel(true);
                break;
            case 2:
                ((ServicePickerView) this.f$0).motionLayout.A();
                break;
            default:
                ((Toolbar) this.f$0).invalidateMenu();
                break;
        }
    }
}
