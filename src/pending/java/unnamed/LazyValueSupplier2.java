/*
 * Function with no arguments whose kind picks one of six jobs on target: read an image request,
 * find the sheet frame view, wrap screen params or a ride context, restart a session's monitor, or
 * read a held value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

public final class LazyValueSupplier2 implements Function0 {

  public final int kind;
  public final Object target;

  public LazyValueSupplier2(int i, Object obj) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final Object invoke() {
    int i = this.kind;
    if (i == 0) {
      return (ImageRequest) ((ImageContainer) this.target).imageRequest.getValue();
    } else if (i == 1) {
      View findViewById = ((ModalBottomSheet) this.target).requireRootView().findViewById(com.ixratia.wheely.R.id.modal_bottom_sheet_frame);
      // Kotlin's null check throws with this message if the root view has no frame view.
      Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
      return (ViewGroup) findViewById;
    } else if (i == 2) {
      return new ScreenParamsHolder(((ScreenConfig) this.target).params);
    } else if (i == 3) {
      return new RideContextHolder((RideContext) this.target);
    } else if (i == 4) {
      SessionController controller = (SessionController) this.target;
      // If the current session state has a job, it is cancelled before the monitor is touched.
      Job job = ((SessionState) controller.sessionState.getValue()).job;
      if (job != null) {
        job.cancel(null);
      }
      MonitorHolder holder = controller.monitorHolder;
      Monitor monitor = holder.monitor;
      if (monitor != null) {
        monitor.stop();
      }
      // After stop, the monitor is read again and started with a new callback bound to the
      // controller.
      Monitor restartedMonitor = holder.monitor;
      if (restartedMonitor != null) {
        restartedMonitor.start(new MonitorCallback(19, controller));
      }
      return Unit.INSTANCE;
    } else {
      // Any kind other than 0 to 4 reads the target's held value.
      return ((ValueHolder) this.target).value;
    }
  }
}
