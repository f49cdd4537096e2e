package unnamed;

import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;
import com.ixratia.app.AppModule.AnalyticsInitializerArgs;
import com.ixratia.app.AppModule.AnalyticsInitializerProvider;
import com.ixratia.app.AppModule.ContextConstructorArgs;
import com.ixratia.app.AppModule.ContextConstructorRef;
import com.ixratia.app.AppModule.ContextFactoryArgs;
import com.ixratia.app.AppModule.ContextSupplierArgs;
import com.ixratia.app.AppModule.StoreLazyArgAdapter;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KTypeProjection;
import kotlin.sequences.Sequence;

// Cases moved out of AppModule2 (src/main/java once the registry comes in): nothing constructs these indices, and each needs
// a name no file holds (PreferencesState; SelectPaymentMethodSheet is pending). They wait here, unchanged; when their names are found, they go back into AppModule2.
public final class AppModule2 implements kotlin.jvm.functions.Function1 {
    // the rest of AppModule2: only these cases
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 8:
                {
                    PreferencesState it = (PreferencesState) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Case 8 is an identity selector over PreferencesState.
                    return it;
                }
            case 9:
                {
                    ViewGroup it = (ViewGroup) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Case 9 builds a payment method sheet inside the given parent view group.
                    return new SelectPaymentMethodSheet(it);
                }
        }
        return null;
    }
}
