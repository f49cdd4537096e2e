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

// A case moved out of ServiceModuleFunction: nothing constructs this index, and it needs a selector no file holds
// (OrderStateKt.getFlowState, whose value the pending selector classes read as a TextProvider with getText(); what
// flow it reads, no caller shows). It waits here, unchanged, and goes back into ServiceModuleFunction when written
// (case 7, getPickupLocation, is back in).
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
        }
        return null;
    }
}
