/*
 * Runs one of two deferred actions chosen by kind; each returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogSheet;
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointAction;
import com.ixratia.coreandroid.viewstackcontroller.ViewStackFrameLayout;

public final class LambdaAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public LambdaAction(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 reads the sheet's ride context, rejects a null one, and dispatches
                // DragStarted with that context and the CatalogSession argument.
                CatalogSheet catalogSheet = (CatalogSheet) this.target;
                RideContext rideContext = catalogSheet.rideContext;
                NullChecks.checkNotNullParameter(rideContext, "rideContext");
                CatalogSession catalogSession = (CatalogSession) this.argument;
                catalogSheet.dispatch(new RoutePointAction.DragStarted(rideContext, catalogSession));
                return Unit.INSTANCE;
            // Every other kind removes the stored LayoutChangeHandler from the
            // ViewStackFrameLayout target; target and argument must match the kind, or the casts
            // fail.
            default:
                ((ViewStackFrameLayout) this.target).removeOnLayoutChangeListener((LayoutChangeHandler) this.argument);
                return Unit.INSTANCE;
        }
    }
}
