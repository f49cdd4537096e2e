package unnamed;

import android.content.Context;
import com.ixratia.app.android.SingleScreenActivity;
import com.ixratia.app.AppModule.ApplicationStoreArgs;
import com.ixratia.app.AppModule.ApplicationStoreProvider;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KTypeProjection;

// Cases moved out of ServiceModuleFunction: nothing constructs these indices, and each needs a selector no file holds
// (OrderStateKt.getFlowState, whose value the pending selector classes read as a TextProvider, and getPickupLocation,
// which CatalogStateCollector reads as the current pickup location). They wait here, unchanged, and go back into
// ServiceModuleFunction when those are written.
public final class ServiceModuleFunction implements kotlin.jvm.functions.Function1 {
    // the rest of ServiceModuleFunction: only these cases
    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 6: {
                AppState appState = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState, "it");
                return OrderStateKt.getFlowState(appState);
            }
            case 7: {
                AppState appState = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState, "it");
                return OrderStateKt.getPickupLocation(appState);
            }
        }
        return null;
    }
}
