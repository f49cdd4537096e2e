/*
 * A single Function0 whose behavior is picked by caseId, with data cast to the type that case
 * needs. Each caseId must be paired with data of the matching type, or invoke throws
 * ClassCastException. The cases build objects, set an image scale, set a flag, run a nested
 * function, dispatch a form action or dismiss a swipe view.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.widget.ImageView;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ActionInvoker3 implements Function0 {
    public final int caseId;
    public final Object data;

    public ActionInvoker3(int i, Object obj) {
        this.caseId = i;
        this.data = obj;
    }

    @Override
    public final Object invoke() {
        // Any caseId outside 0 to 6, negatives included, takes the default dismissal branch.
        switch (this.caseId) {
            case 0:
                return new PreferencesHolder(((ActivitySettingsHolder) this.data).getPreferences());
            case 1:
                ((ImageView) this.data).setScaleType(ImageView.ScaleType.CENTER_CROP);
                return Unit.INSTANCE;
            case 2:
                // The lazy value is read on every call, so the result reflects the provider's
                // state at call time.
                return ((StateProvider) ((LazyStateHolder) this.data).lazyValue.getValue()).getResultState();
            case 3:
                ((AtomicBoolean) this.data).set(true);
                return Unit.INSTANCE;
            case 4:
                TelemetryInitializer telemetryInitializer = (TelemetryInitializer) this.data;
                return new CrashReporter(telemetryInitializer.appName, telemetryInitializer.sdkProvider);
            case 5:
                ((Function0) this.data).invoke();
                return Unit.INSTANCE;
            case 6:
                ProfileFormDispatcher.Actions.dispatchAction((ProfileEditView) this.data, ProfileFormAction.ClearFirstNameError.INSTANCE);
                return Unit.INSTANCE;
            default:
                SwipeDismissHolder swipeDismissHolder = (SwipeDismissHolder) this.data;
                // The view is removed from its parent before onDismiss runs.
                swipeDismissHolder.parent.removeView(swipeDismissHolder.view);
                swipeDismissHolder.listeners.callback.onDismiss();
                return Unit.INSTANCE;
        }
    }
}
