// Waits (tried in this pass): CatalogSession, ClassKey, NullChecks, ResourceRef, State3 and the members enabled, imageLoaderProperties, metadata in no file; PointRegistry pending.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import kotlin.Unit;
import android.view.View;

import com.ixratia.app.design.BottomSheet;
import com.ixratia.app.obj.User2;

/**
 * Kotlin Function0 whose invoke switches on kind to run one of five unrelated actions, casting
 * receiver and argument to whatever types that case needs.
 */
public final class DeferredAction7 implements Function0 {
    public final Object argument;
    public final Object receiver;
    public final int kind;

    public DeferredAction7(Object obj, int i, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        Object obj = this.argument;
        Object obj2 = this.receiver;
        switch (this.kind) {
            // Binds the argument, cast to BottomSheetViewModel, to the receiver cast to
            // BottomSheet.
            case 0:
                KProperty<Object>[] kPropertyArr = BottomSheet.imageLoaderProperties;
                ((BottomSheet) obj2).bind((BottomSheetViewModel) obj);
                return Unit.INSTANCE;
            // Removes the catalog session from the registry's store after passing it to NullChecks
            // under the name pointType.
            case 1:
                PointRegistry registry = (PointRegistry) obj2;
                CatalogSession catalogSession = (CatalogSession) obj;
                NullChecks.checkNotNull(catalogSession, "pointType");
                registry.store.remove(catalogSession);
                return Unit.INSTANCE;
            // Builds an OpenPaymentMethod event from the order user's phone, or null when there is
            // no order user, together with the AddCard action's context.
            case 2:
                RideContext context = ((ErrandsAction.AddCard) obj2).context;
                User2 orderUser = OrderStateKt.getOrderUser((AppState) obj);
                NullChecks.checkNotNull(context, "context");
                return new CheckoutEvent.OpenPaymentMethod(
                        orderUser != null ? orderUser.getPhone() : null, context);
            // Returns a new ReduxStore built from the receiver state, MapStateReducer, the class
            // handle for MapState and the argument resource.
            case 3:
                return new ReduxStore((State3) obj2,
                        MapStateReducer.INSTANCE,
                        ReflectionAccess.FACTORY.classOf(MapState.class), (ResourceRef) obj);
            // Any kind outside 0 to 3 treats the receiver as a View and removes the argument from
            // its layout change listeners.
            default:
                ((View) obj2).removeOnLayoutChangeListener((View.OnLayoutChangeListener) obj);
                return Unit.INSTANCE;
        }
    }
}
